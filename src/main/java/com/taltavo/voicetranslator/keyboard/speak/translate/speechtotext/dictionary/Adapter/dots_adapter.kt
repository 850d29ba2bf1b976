/*
 * Draws a row of page dots, one per index below size, with the selected one blue and the rest
 * white, and reports taps to a change_position listener. A tap hands the index to the listener,
 * stores it as selected_pos and redraws every dot so the old selection turns white.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.interfaces.change_position

class dots_adapter(
    val size: Int,
    var selected_pos: Int,
    val context: Context,
    val changePosition: change_position,
) :
    RecyclerView.Adapter<dots_adapter.MyView>() {


    class MyView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(selected_pos: Int, pos: Int) {
            // Both branches set an image so a recycled holder never keeps the previous dot's
            // colour.
            if (selected_pos == pos) {
                itemView.findViewById<ImageView>(R.id.dot_img)
                    .setImageResource(R.drawable.blue_dot)
            } else {
                itemView.findViewById<ImageView>(R.id.dot_img)
                    .setImageResource(R.drawable.white_dot)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        return MyView(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dots_adapter_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        holder.bindData(selected_pos, position)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The listener is called before selected_pos changes. The full refresh then
                // rebinds all dots: with 0 selected, tapping 2 turns dot 0 white and dot 2 blue.
                changePosition.selected_position(position)
                selected_pos = position
                notifyDataSetChanged()
            }

        }
        )
    }

    override fun getItemCount(): Int {
        return size
    }
}
