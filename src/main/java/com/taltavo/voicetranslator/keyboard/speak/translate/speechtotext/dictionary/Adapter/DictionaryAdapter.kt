/*
 * Shows each dictionary meaning as one list row with its part of speech, definitions, examples and
 * synonyms, and lets the user tap a heading to hear that row's definitions or examples. The
 * adapter holds one TextToSpeak that every row shares. Each view holder fills its row from a
 * Meanings item. The click listeners read the text back from the row's views, not from the data.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.Definitions
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.Meanings
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.TextToSpeak

class DictionaryAdapter(
    val datalist: List<Meanings>?,
    val context: Context
) :
    RecyclerView.Adapter<DictionaryAdapter.MyView>() {
    private val speak = TextToSpeak()

    class MyView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(meaning: Meanings) {
            // The four text views are cleared first because everything after this only appends, so
            // a recycled view holder would otherwise keep the previous meaning's text.
            itemView.findViewById<TextView>(R.id.definition).text = ""
            itemView.findViewById<TextView>(R.id.example).text = ""
            itemView.findViewById<TextView>(R.id.left_syno).text = ""
            itemView.findViewById<TextView>(R.id.right_syno).text = ""
            itemView.findViewById<TextView>(R.id.part_of_speech).text =
                meaning.partOfSpeech
            // Synonyms alternate between the left and right columns
            var toLeftColumn = true

            // A null definitionList leaves only the part of speech shown; otherwise each non-null
            // definition and examples value is appended on its own line, and null ones are
            // skipped.
            meaning.definitionList?.forEach {
                it.definition?.let { it1 ->
                    itemView.findViewById<TextView>(R.id.definition).append(
                        it1 + "\n"
                    )
                }
                it.examples?.let { it1 ->
                    itemView.findViewById<TextView>(R.id.example).append(
                        it1 + "\n"
                    )
                }

                // toLeftColumn is not reset for each definition, so the left/right alternation
                // continues across every definition of this meaning.
                it.synonyms?.forEach {
                    // Example: synonyms a, b, c under one definition and d under the next put a
                    // and c on the left, and b and d on the right.
                    if (toLeftColumn) {
                        toLeftColumn = false
                        itemView.findViewById<TextView>(R.id.left_syno).append(
                            it + "\n"
                        )
                    } else {
                        toLeftColumn = true
                        itemView.findViewById<TextView>(R.id.right_syno).append(
                            it + "\n"
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dictionary_adapter_item, parent, false)
        ).apply {
            // The holder is returned unchanged; apply only runs ttsInitialization on the shared
            // speak object with the adapter's context.
            speak.ttsInitialization(context)
        }
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        // get runs only for positions below getItemCount, which is above zero only when datalist
        // is non-null; a null item leaves the row unbound but still wires the listeners.
        datalist?.get(position)?.let { holder.bindData(it) }

        holder.itemView.findViewById<TextView>(R.id.example_heading)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // A tap while the shared engine is speaking only stops it, whichever row or
                    // heading started the speech, so a second tap acts as stop.
                    if (speak.tts.isSpeaking) {
                        speak.tts.stop()
                    } else {
                        // The spoken text is whatever the row's example view shows now, with every
                        // *, ^, ! and ~ removed, passed with the "eng" code.
                        speak.forSpeak(
                            holder.itemView.findViewById<TextView>(R.id.example).text.toString()
                                .replace(
                                    "*",
                                    ""
                                ).replace("^", "").replace("!", "").replace("~", ""),
                            "eng",
                            context
                        )
                    }
                }
            })
        holder.itemView.findViewById<TextView>(R.id.definition_heading)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Same stop-or-speak toggle as the example heading, applied to the definitions
                    // text.
                    if (speak.tts.isSpeaking) {
                        speak.tts.stop()
                    } else {
                        speak.forSpeak(
                            holder.itemView.findViewById<TextView>(R.id.definition).text.toString()
                                .replace(
                                    "*",
                                    ""
                                ).replace("^", "").replace("!", "").replace("~", ""),
                            "eng",
                            context
                        )
                    }
                }
            })
    }

    /**
     * A null datalist counts as zero rows.
     */
    override fun getItemCount(): Int {
        return datalist?.size ?: 0
    }
}
