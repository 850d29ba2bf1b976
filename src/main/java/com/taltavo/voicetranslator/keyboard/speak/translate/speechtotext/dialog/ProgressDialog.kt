/*
 * Small centred dialog with a transparent background that shows the progress layout over an
 * Activity, sized to its content.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.LayoutProgressBinding

class ProgressDialog(context: Activity) :
    Dialog(context) {
    private lateinit var binding: LayoutProgressBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches do not close it, so whoever shows it must call dismiss
        // when the work is done.
        setCancelable(false)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


    }


}
