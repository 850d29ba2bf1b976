/*
 * A RecyclerView adapter that lists TranslateModel language names and styles each row by its
 * isSelect flag: blue text with a visible check image when selected, light gray text with the
 * check hidden otherwise. Callers pass the list through setData and must assign onLanguageClick
 * before a row can be tapped. A tap reports the language name and position, and onSelect moves the
 * single selection and redraws every row.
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
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.TranslateModel
import java.util.ArrayList

class LanguageAdaptor(val context: Context):RecyclerView.Adapter<LanguageAdaptor.MyViewHolder>() {

    var mLanguages:ArrayList<TranslateModel> = ArrayList()
    /**
     * Being lateinit, this must be set before the first tap, or the click listener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onLanguageClick : ((String,Int) -> Unit)

    class MyViewHolder(val binding:SpinnerItemBinding):RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding = SpinnerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(binding)
    }

    fun setData(mList:ArrayList<TranslateModel>)
    {
        this.mLanguages=mList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvSpinner.text = mLanguages[position].languages
        holder.binding.mItem.setOnClickListener {
            // The position is captured when the row is bound, so the click reports that row's
            // index.
            onLanguageClick.invoke(mLanguages[position].languages,position)
        }
        if (mLanguages[position].isSelect) {
            holder.binding.tvSpinner.setTextColor(ContextCompat.getColor(context,R.color.blue))
            holder.binding.imageCheck.beVisible()
        } else {
            holder.binding.tvSpinner.setTextColor(ContextCompat.getColor(context,R.color.lightgray))
            holder.binding.imageCheck.beGone()
        }
    }

    fun onSelect(position: Int)
    {

        // Clearing every flag first keeps at most one language selected. An out-of-range position
        // still throws at the next step, but only after all flags are cleared.
        for(i in mLanguages)
        {
            if(i.isSelect)
            {
                i.isSelect = false
            }

        }

        mLanguages[position].isSelect = true
        // A full refresh is used because both the old and the new selected rows change.
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
       return mLanguages.size
    }
}
