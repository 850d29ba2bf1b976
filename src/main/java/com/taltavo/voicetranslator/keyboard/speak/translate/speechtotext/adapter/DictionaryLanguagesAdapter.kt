/*
 * Lists dictionary languages as rows with one highlighted choice: a selected row gets blue text
 * and a check mark, and the others get light gray text and no check. A click moves the selection
 * through selectLang, which clears the old row, marks the new one and redraws just those two rows,
 * and then passes the language codes to the listener. lastSelectedLanguage records which row to
 * clear next, so it has to agree with the item flagged isSelected.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.SpinnerItemBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryLanguageModel

class DictionaryLanguagesAdapter(
    dictionaryLanguageList: List<DictionaryLanguageModel>?,
    private val context: Context,
    private val listener: DictionaryLanguagesInterface
) : RecyclerView.Adapter<DictionaryLanguagesAdapter.MyView>() {
    /**
     * The row the list arrives flagged as selected, or index 0 when none is, until selectLang runs.
     */
    private var lastSelectedLanguage = dictionaryLanguageList?.indexOfFirst { it.isSelected }?.coerceAtLeast(0) ?: 0
    /**
     * The cast makes no copy, so selectLang flips isSelected on the caller's own items.
     */
    private var dictionaryLanguageList: MutableList<DictionaryLanguageModel>? =
        dictionaryLanguageList as MutableList<DictionaryLanguageModel>?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(
            SpinnerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        holder.bindData(dictionaryLanguageList!![position], position)
    }

    override fun getItemCount(): Int {
        return dictionaryLanguageList?.size ?: 0
    }

    inner class MyView(private val binding: SpinnerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: DictionaryLanguageModel, position: Int) {
            // The row's look comes only from the item's flag, not from lastSelectedLanguage.
            if (item.isSelected) {
                binding.tvSpinner.setTextColor(ContextCompat.getColor(context, R.color.blue))
                binding.imageCheck.beVisible()
            } else {
                binding.tvSpinner.setTextColor(ContextCompat.getColor(context, R.color.lightgray))
                binding.imageCheck.beGone()
            }
            binding.tvSpinner.text = item.languageName
            binding.mItem.setOnClickListener {
                // The highlight moves before the listener is told; position is the value captured
                // at bind time.
                selectLang(position)
                listener.onDictionaryLanguageClick(item.languageCode, item.fullCode)
            }
        }
    }

    fun selectLang(position: Int) {
        // For example, with size 5 a position of 5 returns with nothing changed.
        if ((dictionaryLanguageList?.size ?: 0) <= position) return
        // Clearing comes before setting, so clicking the already selected row, say row 2, sets it
        // false and then true and it stays selected.
        dictionaryLanguageList!![lastSelectedLanguage].isSelected = false
        notifyItemChanged(lastSelectedLanguage)
        dictionaryLanguageList!![position].isSelected = true
        lastSelectedLanguage = position
        notifyItemChanged(position)
    }

    interface DictionaryLanguagesInterface {
        fun onDictionaryLanguageClick(langCode: String, fullCode: String)
    }
}
