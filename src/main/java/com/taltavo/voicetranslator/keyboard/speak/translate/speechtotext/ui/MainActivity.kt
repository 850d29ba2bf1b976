/*
 * Home screen of the app: each feature tile opens its activity after a permission check and then
 * calls the interstitial helper, and a menu button opens a popup with share and privacy-policy
 * actions. onCreate sets myApplicationPrefs.appObserverCustom to true and onDestroy sets it back
 * to false, so the flag spans this activity's lifetime. When online it loads a small native ad
 * into the header slot and, if "RateUs" is stored as true, preloads a second native ad for the
 * exit dialog. Back shows RateUsDialog until "RateUs" is true, then ExitDialog with that preloaded
 * ad. Taps on the tiles disable them all for a short time.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.content.Intent
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.getNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.showIndexInterstitial
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityMainBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ExitDialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.PopupmenuBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.ExitDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.RateUsDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.disableMultiClick
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.shareAppLink
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.util.Constant

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled asynchronously by the getNativeAd callback in onCreate; ExitDialog receives whatever
     * value this holds when back is pressed, which may still be null.
     */
    private var exitNativeAd: NativeAd? = null
    private lateinit var binding: ActivityMainBinding
    private lateinit var bindingexit: ExitDialogBinding

    /**
     * Inflated once on first use and reused by every later showOptions call, so the same view
     * objects get their click listeners set again each time the menu opens.
     */
    private val popUpBinding by lazy { PopupmenuBinding.inflate(layoutInflater, binding.root, false) }

    /**
     * A getter, so every access calls Preferences.default() again rather than caching it.
     */
    private val prefs: Preferences
        get() =  Preferences.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs.myApplicationPrefs.appObserverCustom = true
        // Offline, the small ad slot is hidden and neither ad request is made.
        if (isInternetConnected(this)) {
            beVisible(binding.includeAdSmall.root)
            loadNativeAd(
                this,
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small,
                getString(R.string.admob_native_id_home)
            )

            // The exit ad is preloaded only once RateUs is set, because onBackPressed shows
            // ExitDialog only in that case. exitNativeAd stays null until the callback runs, and
            // it is never loaded when offline.
            if (SharedPreferenceData.getBoolean(this, "RateUs", false)) {
                getNativeAd(this, getString(R.string.admob_native_id_home), {
                    exitNativeAd = it
                })
            }
        } else beGone(binding.includeAdSmall.root)

        initViews()
        launchActivity()
    }

    private fun launchActivity() {
        // Any non-null "mValue" extra, whatever its content, sends the user straight to the
        // translator screen; the value itself is never read.
        val mValue: String? = intent?.extras?.getString("mValue", null)
        mValue?.let {
            // MainActivity is not finished here, so it stays beneath the translator screen and
            // back from there returns to this screen.
            startActivity(
                Intent(this, LanguageTranslatorActivity::class.java)
                    .putExtra("frag", "Translator")
            )
        }
    }

    private fun initViews() {
        // The older layout section is hidden on every start.
        binding.layoutOlderMain.beGone()
        binding.btnRate.setOnClickListener(this)
        binding.imgLanguageTranslator.setOnClickListener(this)
        binding.imgVoiceDictionary.setOnClickListener(this)
        binding.imgDocTranslator.setOnClickListener(this)
        binding.imgKeyboardSetting.setOnClickListener(this)
        binding.imgConversationBtn.setOnClickListener(this)

        binding.btnOption.setOnClickListener {
            disableMultiClick(it)
            showOptions()
            Constant.foregrounded = true
        }
    }

    private fun showOptions() {
        // A new window is built on each call, while its content view is the one lazily inflated
        // popUpBinding root.
        val window = PopupWindow(
            popUpBinding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true
        )
        if (binding.btnOption.parent != null) {
            binding.root.removeView(binding.btnOption)
        }
        window.showAsDropDown(binding.btnOption, 0, 0)
        popUpBinding.apply {
            // Listeners are set after the window is shown and replace those set by earlier calls.
            btnShare.setOnClickListener {
                disableMultiClick(it)
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // Shares a Play Store listing address built by appending this app's packageName.
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + packageName
                )
                sendIntent.type = "text/plain"
                // A null chooser title leaves the system's default title on the chooser.
                startActivity(Intent.createChooser(sendIntent, null))
            }

            btnPrivacyPolicy.setOnClickListener {
                disableMultiClick(it)
                val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacypoilicylink)))
                // resolveActivity returns null when no installed app can handle the view intent,
                // so the toast is shown instead of starting an activity that would throw
                // ActivityNotFoundException.
                if (defaultBrowser.resolveActivity(packageManager) != null) {
                    startActivity(defaultBrowser)
                } else {
                    showToast(this@MainActivity, "Web Browser Not Found")
                }
            }
        }
    }

    /**
     * Runs from the delayed callback in disableAllViews and turns the same six controls back on.
     */
    private fun enableAllViews() {
        binding.imgLanguageTranslator.isEnabled = true
        binding.imgVoiceDictionary.isEnabled = true
        binding.imgDocTranslator.isEnabled = true
        binding.imgKeyboardSetting.isEnabled = true
        binding.imgConversationBtn.isEnabled = true
        binding.btnRate.isEnabled = true
    }

    private fun disableAllViews() {
        binding.imgLanguageTranslator.isEnabled = false
        binding.imgVoiceDictionary.isEnabled = false
        binding.imgDocTranslator.isEnabled = false
        binding.imgKeyboardSetting.isEnabled = false
        binding.imgConversationBtn.isEnabled = false
        binding.btnRate.isEnabled = false

        // The buttons are re-enabled 1500 ms later. This blocks a quick double tap from
        // starting two activities or dialogs.
        Handler(mainLooper).postDelayed(
            { enableAllViews() }, 1500
        )
    }

    /**
     * Each feature tile follows one order: permission check, then disable all tiles, start the
     * target activity, and call showIndexInterstitial. Without permission only requestPermission
     * runs and nothing is disabled, so the user can tap again once it is granted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgLanguageTranslator -> {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    disableAllViews()
                    startActivity(Intent(this, LanguageTranslatorActivity::class.java).putExtra("frag", "Translator"))
                    // Called after startActivity, so this runs while the new screen is already
                    // being launched.
                    showIndexInterstitial(this)
                }
            }

            R.id.imgConversationBtn -> {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    disableAllViews()
                    startActivity(
                        Intent(
                            this, LanguageTranslatorActivity::class.java
                        ).putExtra("frag", "Conversation")
                    )
                    showIndexInterstitial(this)
                }
            }

            R.id.imgVoiceDictionary -> {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    disableAllViews()
                    startActivity(Intent(this, DictionaryActivity::class.java))
                    showIndexInterstitial(this)
                }
            }

            R.id.imgDocTranslator -> {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    disableAllViews()
                    startActivity(Intent(this, SelectDocActivity::class.java))
                    showIndexInterstitial(this)
                }
            }

            R.id.imgKeyboardSetting -> {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    disableAllViews()
                    startActivity(Intent(this, KeyboardActivity::class.java))
                    showIndexInterstitial(this)
                }
            }

            R.id.btnRate -> {
                // Needs no permission check; RateUsDialog gets false here, whereas onBackPressed
                // passes true when the user has not rated yet.
                disableAllViews()
                RateUsDialog(this, false).show()
            }

            R.id.imgShare -> {
                disableAllViews()
                shareAppLink(this)
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called here, so back does not finish this activity by
        // itself; any exit is left to the two dialogs.
        disableAllViews()
        // An unset "RateUs" reads as false and shows the rate dialog; once it is stored as true,
        // the exit dialog is shown with exitNativeAd.
        if (!SharedPreferenceData.getBoolean(this, "RateUs", false)) {
            RateUsDialog(this, true).show()
        } else {
            ExitDialog(this,exitNativeAd).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and undoes the true written in onCreate.
        prefs.myApplicationPrefs.appObserverCustom = false
    }

}
