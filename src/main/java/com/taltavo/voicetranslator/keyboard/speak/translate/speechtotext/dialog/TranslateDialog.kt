/*
 * Dialog that lets the user pick a target language from a spinner and a mode from a radio group,
 * then hands both to the listener. onCreate loads a small native ad and fills listLanguages from
 * LanguagesMapper. It wires the controls and only then builds the spinner adapter, whose entries
 * are the language names in listLanguages order. Each spinner selection updates languageCode and
 * the flag image. The translate button passes true for the word option or false for the
 * description option, along with the current languageCode, and then dismisses.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.TranslateDialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.setImage
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.LanguageEntity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.LanguagesMapper

class TranslateDialog(private val context: Activity, private val listener: (isWordSelected: Boolean, languageCode: String) -> Unit) :
    Dialog(context) {
    private lateinit var binding: TranslateDialogBinding
    /**
     * This list supplies both the spinner labels and the code lookup, so its indices must stay
     * aligned with the adapter.
     */
    private val listLanguages = arrayListOf<LanguageEntity>()
    /**
     * Holds the code of the last selected spinner item and keeps its initial value until
     * onItemSelected runs.
     */
    private var languageCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TranslateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        context.loadNativeAd(
            binding.includeAdSmall.root,
            binding.includeAdSmall.adFrameSmall,
            R.layout.custom_ad_small,
            EnumAdType.Small,
            context.getString(R.string.admob_native_id_translator)
        )

        // This must be filled before setSpinner runs, because getAllLanguages reads this list to
        // build the adapter items.
        listLanguages.addAll(LanguagesMapper(context).loadAndParseLanguages())
        initViews()
        setSpinner()
    }

    private fun setSpinner() {

        val adapter = ArrayAdapter(
            context, R.layout.spinner_item, R.id.tvSpinner, getAllLanguages()
        )
        binding.spnLanguages.adapter = adapter

    }


    private fun initViews() {
        // Because the word option starts checked, the translate handler reaches its else branch
        // only if the group is cleared.
        binding.radioWord.isChecked = true
        binding.spnLanguages.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?, position: Int, l: Long
            ) {
                // The spinner position indexes listLanguages directly, which works because
                // getAllLanguages added the names in list order.
                languageCode = listLanguages[position].code
                context.setImage(listLanguages[position].name, binding.imgFlag)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        binding.imgDropdownLeft.setOnClickListener {
            // Tapping the dropdown icon opens the spinner's list as if the spinner itself were
            // tapped.
            binding.spnLanguages.performClick()
        }



        binding.finishBtn.setOnClickListener {
            this.dismiss()
        }
        binding.translateBtn.setOnClickListener {
            when (binding.radioGrp.checkedRadioButtonId) {
                binding.radioWord.id -> {
                    listener(true, languageCode)
                    dismiss()
                }

                binding.radioDescription.id -> {
                    listener(false, languageCode)
                    dismiss()
                }

                else -> {
                    context.showToast("Select Option First!")
                }
            }
        }






    }

    /**
     * Maps each LanguageEntity to its name and keeps the order; an empty list gives an empty
     * spinner.
     */
    private fun getAllLanguages(): ArrayList<String> {
        val languages = ArrayList<String>()
        for (language in listLanguages) {
            languages.add(language.name)
        }
        return languages
    }

}
