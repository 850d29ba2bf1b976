/*
 * Full-screen white dialog that shows the loading layout over an Activity; its dismiss override
 * closes it only while it is showing and the owning Activity is not finishing, so callers can call
 * dismiss without checking either state first.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.LayoutAppOpenLoadingBinding

class AppOpenLoading(private val context: Activity) : Dialog(context) {
    private lateinit var binding: LayoutAppOpenLoadingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutAppOpenLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    /**
     * If the dialog is already hidden or the Activity is finishing, this call does nothing.
     */
    override fun dismiss() {
        if (isShowing && !context.isFinishing) super.dismiss()
    }
}
