/*
 * Adapts an ArrayList of Country into rows for a dropdown, where each row's text is the entry's
 * countryName. Rows are recycled: getView inflates row_dialoge_list only for a null convertView
 * and caches its child views in an ItemHolder kept on the row's tag. Positions map directly to
 * list indexes and to item ids.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard.Country

class CustomDropDownOutAdapter(val context: Context, private var dataSource: ArrayList<Country>):BaseAdapter() {

    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder

        // Inflating only here keeps the view lookups out of every scroll step; recycled rows skip
        // both the inflation and findViewById.
        if (convertView == null) {
            val rowView = inflater.inflate(R.layout.row_dialoge_list, parent, false)

            // configure view holder
            holder = ItemHolder(rowView)
            rowView.tag = holder

            view = rowView
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }
        // update view
        holder.label.text = dataSource[position].countryName

        return view
    }

    private class ItemHolder(row: View?) {

        /**
         * The casts throw if the layout lacks either id, so a row without these views fails at
         * construction.
         */
        val label: TextView = row?.findViewById(R.id.textView_countryname) as TextView
        val img: ImageView = row?.findViewById(R.id.imageView_flag) as ImageView
    }
}
