/*
 * Bottom sheet shown on exit that may hold a native ad and offers cancel and exit buttons. In
 * onCreate, the NativeAd passed to the constructor decides whether the ad slot is filled through
 * setnativeads or the ad view is passed to beGone. Cancel only closes the sheet. Exit closes it,
 * calls Constant.setForegrounded(false) and then finishes the Activity together with the
 * activities below it in its task.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.setnativeads
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ExitDialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import hindi.chat.keyboard.util.Constant

class ExitDialog(private val context: Activity, private val exitNativeAd: NativeAd?) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
    private lateinit var binding: ExitDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExitDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The width fills the screen and the height follows the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // When the ad is null, nothing fills the slot and the ad view goes to beGone instead.
        if (exitNativeAd != null) {
            setnativeads(
                context,
                EnumAdType.Large,
                exitNativeAd,
                binding.nativeAdLayout.adFrameSmall,
                R.layout.custom_ad_small
            )


        } else {
            binding.nativeAdLayout.nativeAdView.beGone()
        }
        binding.cancel.setOnClickListener {
            this.dismiss()
        }
        binding.exit.setOnClickListener {
            this.dismiss()
            // This runs before finishAffinity, so it is called while the Activity is still alive.
            Constant.setForegrounded(false)
            context.finishAffinity()
        }
    }
}
