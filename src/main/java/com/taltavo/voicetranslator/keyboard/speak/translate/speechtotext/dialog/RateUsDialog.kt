/*
 * Bottom-sheet rating prompt whose action button changes its label and behaviour with the star
 * value. The rating bar listener only relabels the button. The button's click handler rereads the
 * bar and acts on the same thresholds, so the label and the action agree. Both acting branches
 * store the RateUs flag as true before dismissing. isExit decides whether the finish button also
 * ends the Activity along with the ones below it in its task.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.RateUsDialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.sendEmail
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.rateUs
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData

class RateUsDialog(private val context: Activity, private val isExit: Boolean) :
    BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
    private lateinit var binding: RateUsDialogBinding
    /**
     * The threshold is exclusive. A rating of exactly 4.0 is not above it and takes the feedback
     * path, while a value above it, such as 5.0, takes the continue path.
     */
    private val minRate = 4.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RateUsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            when {
                // An unrated bar keeps the continue label, yet a click in that state only shows a
                // toast.
                rating == 0.0f -> {
                    binding.rate.text = context.getString(R.string.continued)
                }

                rating > minRate -> {
                    binding.rate.text = context.getString(R.string.continued)

                }

                else -> {
                    binding.rate.text = context.getString(R.string.feedback)
                }
            }
        }
        binding.finishBtn.setOnClickListener {
            this.dismiss()
            // finishAffinity closes this Activity and the ones below it in the same task.
            if (isExit) {
                context.finishAffinity()
            }
        }
        // Ratings above minRate open the store page, lower ones open a feedback e-mail
        binding.rate.setOnClickListener {
            when {
                // Zero means nothing has been rated, and the dialog stays open.
                binding.ratingBar.rating == 0.0f -> {
                    context.showToast("Kindly Rate Our Application")
                }

                binding.ratingBar.rating > minRate -> {
                    SharedPreferenceData.putBoolean(context, "RateUs", true)
                    context.rateUs()
                    dismiss()
                }

                else -> {
                    SharedPreferenceData.putBoolean(context, "RateUs", true)
                    context.sendEmail()
                    dismiss()
                }
            }
        }
    }

}
