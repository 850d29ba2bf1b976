/*
 * Settings screen that shows whether this keyboard is the active input method and links to theme,
 * background and gallery screens. A native ad is loaded into its slot only when the device is
 * online. The shared stepNo field holds the state (2 or 3); onResume, onChange and the broadcast
 * receiver each recompute it and call setScreen, which swaps the enable button's image. The
 * receiver is registered in onCreate and unregistered in onDestroy, so setKeyboard must run in
 * onCreate before any destroy.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import com.bumptech.glide.Glide
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityKeyboardBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isCustomKeyboard
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.UncachedInputMethodManagerUtils
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.receivers.InputChangeListener

class KeyboardActivity : BaseActivity(), InputChangeListener {

    // 2: this keyboard is not the current input method, 3: it is
    private var stepNo = 2

    /**
     * Set in onCreate, before onResume passes it to isThisImeEnabled.
     */
    private var mImm: InputMethodManager? = null
    private lateinit var binding: ActivityKeyboardBinding
    /**
     * Initialised in setKeyboard; onDestroy unregisters it and relies on that.
     */
    private lateinit var receiver: InputMethodChangeReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paints the button synchronously on create; onResume then repaints it through Glide.
        setKeyboardStatus()
        if (isInternetConnected(this)) {
            beVisible(binding.nativeAdLayout.nativeAdView)
            binding.nativeAdLayout.apply {
                loadNativeAd(
                    activity = this@KeyboardActivity,
                    includeLayout = this.root,
                    adFrame = this.adFrameLarge,
                    bannerLayout = R.layout.custom_ad,
                    nativeAdType = EnumAdType.Large,
                    adsUnitId = getString(R.string.admob_native_id_keyboard)
                )
            }
        } else {
            beGone(binding.nativeAdLayout.nativeAdView)
        }

        binding.includeHeader.txtTitle.text = "Keyboard Settings"

        binding.includeHeader.imgBack.setOnClickListener {
            // Routed through onBackPressed so the task-root rule below also covers the header
            // arrow.
            onBackPressed()
        }



        mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setKeyboard()


    }

    private fun setKeyboard() {
        receiver = InputMethodChangeReceiver()

        // This action must match the one checked in InputMethodChangeReceiver.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))

        // Only opens the system chooser; the resulting switch comes back through the receiver,
        // which updates the button.
        binding.btnEnable.setOnClickListener {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }

        binding.btnThemes.setOnClickListener {
            startActivity(Intent(this, ThemesActivity::class.java))
        }
        binding.btnBackgrounds.setOnClickListener {
            startActivity(Intent(this, BackgroundActivity::class.java))
        }
        binding.btnGallery.setOnClickListener {
           startActivity(Intent(this, GalleryActivity::class.java))
        }

    }

    /**
     * When this input method is enabled, stepNo becomes 3 if isCustomKeyboard holds and 2
     * otherwise; when it is not enabled, stepNo keeps its last value, which starts at 2.
     */
    private fun checkKeyboardStep() {
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                this,
                mImm
            )
        ) {
            stepNo = 3
            if (!isCustomKeyboard(this)) {
                stepNo = 2
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in setKeyboard; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so the button is current after returning from the chooser or
        // system settings.
        checkKeyboardStep()
        setScreen()
    }

    private fun setScreen() {
        // stepNo is only ever 2 or 3 here, so each value picks one of the two images.
        when (stepNo) {
            2 -> {
                setupScreen2()
            }

            3 -> {
                setupScreen3()
            }
        }
    }

    private fun setupScreen2() {
        Glide.with(this).load(R.drawable.enable_keyboard).into(binding.btnEnable)
    }

    private fun setupScreen3() {
        Glide.with(this).load(R.drawable.disable_keyboard).into(binding.btnEnable)
    }

    /**
     * Uses the same 2/3 mapping as the receiver but skips the enabled check that checkKeyboardStep
     * makes.
     */
    override fun onChange() {
        stepNo = if (!isCustomKeyboard(this)) {
            2
        } else {
            3
        }
        setScreen()
    }

    private fun setKeyboardStatus() {
        if (!isCustomKeyboard(this)) {
            binding.btnEnable.setImageResource(R.drawable.enable_keyboard)
        } else {
            binding.btnEnable.setImageResource(R.drawable.disable_keyboard)
        }

    }


    override fun onBackPressed() {
        // As task root, back opens MainActivity in place of this screen, so back never leaves the
        // app from here.
        if (isTaskRoot) {
            startActivity(Intent(this@KeyboardActivity, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Inner so it can write the activity's stepNo and call setScreen; it acts only while
     * registered, from onCreate to onDestroy.
     */
    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Compared against the same action as the filter in setKeyboard; other actions are
            // ignored.
            if (action == Intent.ACTION_INPUT_METHOD_CHANGED) {

                stepNo = if (!isCustomKeyboard(this@KeyboardActivity)) {
                    2
                } else {
                    3
                }
                this@KeyboardActivity.setScreen()


            }
        }
    }
}
