/*
 * Walks the user through turning on this app's keyboard in three steps: enable it in the system
 * input settings, select it as the current input method, then move on to MainActivity. stepNo
 * holds the current step; onResume recomputes it from the system state, and setScreen redraws the
 * button and animation images for it, while a receiver registered in onCreate updates it whenever
 * the input method changes. One button drives every step, so its click handler branches on
 * whatever stepNo is at tap time. For example, after enabling the keyboard in settings and coming
 * back, onResume yields step 2, and picking it in the chooser fires the broadcast that sets step 3
 * and launches MainActivity.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivitySettingBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isCustomKeyboard
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.service.MyService
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.UncachedInputMethodManagerUtils

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Assigned in onCreate before the first onResume, which reads it in checkKeyboardStep.
     */
    private lateinit var mImm: InputMethodManager
    /**
     * Starts at 1 but is overwritten by checkKeyboardStep on every onResume before the screen is
     * drawn.
     */
    private var stepNo: Int = 1
    private lateinit var receiver: InputMethodChangeReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isInternetConnected(this)) {
            binding.includeAdSmall.root.beVisible()
            loadNativeAd(
                this,
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small,
                getString(R.string.admob_native_id_keyboard)
            )
        } else {
            binding.includeAdSmall.root.beGone()
        }

        mImm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        setKeyboard()
    }

    private fun setKeyboard() {
        receiver = InputMethodChangeReceiver()
        // ACTION_INPUT_METHOD_CHANGED is broadcast when the selected input method changes, so the
        // screen can advance while this activity is still visible after the chooser closes.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))

        binding.settingbutton.setOnClickListener {
            when (stepNo) {
                1 -> {
                    // The permission request does not gate the rest: settings are opened and
                    // MyService is started in the same tap whether or not the check passed.
                    if (!checkPermission()) {
                        requestPermission()
                    }
                    enableKeyBoard()
                    startService(Intent(this, MyService::class.java))
                }

                2 -> {
                    val imeManager: InputMethodManager =
                        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Shows the system chooser; picking an entry fires the broadcast handled by
                    // InputMethodChangeReceiver.
                    imeManager.showInputMethodPicker()
                }

                else -> {
                    // Any step past 2 opens MainActivity and finishes this activity; onDestroy
                    // unregisters the receiver.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun enableKeyBoard() {
        // Leaving for system settings pauses this activity, so returning triggers onResume, which
        // re-reads whether the keyboard is now enabled.
        startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0)
    }

    /**
     * Steps other than 1 to 3 draw nothing; step 3 leaves the activity instead of redrawing it.
     */
    private fun setScreen() {

        when (stepNo) {
            1 -> setupScreen1()
            2 -> setupScreen2()
            3 -> setupScreen3()
        }
    }

    private fun setupScreen1() {
        binding.settingbutton.setImageResource(R.drawable.ic_settingopen)
        binding.settinganim.setImageResource(R.drawable.ic_opensetting)
    }

    private fun setupScreen2() {
        binding.settingbutton.setImageResource(R.drawable.ic_activate)
        binding.settinganim.setImageResource(R.drawable.ic_enablesetting)
    }

    private fun setupScreen3() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Must run before setScreen so the images match the system state as it is now, not as it
        // was when the activity paused.
        checkKeyboardStep()
        setScreen()
    }

    override fun onDestroy() {
        // Registered once in onCreate, so it is unregistered once here, whatever step was reached.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    // step 1: keyboard not enabled, step 2: enabled but not selected, step 3: enabled and selected
    private fun checkKeyboardStep() {
        stepNo = if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {
            if (isCustomKeyboard(this)) {
                3

            } else {
                2
            }
        } else {
            1
        }
    }


    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_INPUT_METHOD_CHANGED == action) {
                // This path only chooses between 3 and 2 and never sets step 1; a keyboard
                // disabled in the meantime is caught only by the next onResume.
                stepNo = if (isCustomKeyboard(this@SettingActivity)) {
                    3

                } else {
                    2
                }
                setScreen()

            }
        }
    }
}
