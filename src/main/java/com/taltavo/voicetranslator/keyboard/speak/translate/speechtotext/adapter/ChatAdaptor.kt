/*
 * Shows translated chat messages in a RecyclerView and picks a row layout from each item's
 * viewType: 0 for right-side rows, 2 for a native ad row, and 1 or any other value for left-side
 * rows. Message rows show both texts and both flags. Their options button hands the item to the
 * listener together with a callback, and that callback deletes the row, removes any ad directly
 * after it, and reports the deletion. One native ad, stored by sendNativeAd, is shared by every ad
 * row, and new chats are inserted at the top.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.populateNativeAdViewSmall
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ChatItemLeftBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ChatItemRightBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.NativeAdSmallBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.setImage
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ChatMessages

class ChatAdaptor(
    var messagesList: MutableList<ChatMessages>?,
    private val context: Activity,
    var listener: ChatTranslatorInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until sendNativeAd runs; an ad row bound while it is null leaves its frame untouched.
     */
    private var nativeAd: NativeAd? = null

    init {
        // Ids are the positions themselves (see getItemId), so after addChat inserts at index 0
        // every message gets a new id.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ChatRightHolder(
                ChatItemRightBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            2 -> MyAdViewHolder(
                NativeAdSmallBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            1 -> ChatLeftHolder(
                ChatItemLeftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ChatLeftHolder(
                ChatItemLeftBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Only reached when getItemCount is above 0, which needs a non-null list.
        return this.messagesList!![position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val modelItems = this.messagesList!![position]
        if (holder is MyAdViewHolder) {
            holder.showAds()
        } else if (holder is ChatLeftHolder) {
            holder.bindItems(modelItems, position)
        } else if (holder is ChatRightHolder) {
            holder.bindItems(modelItems, position)
        }
    }

    override fun getItemCount(): Int {
        return messagesList?.size ?: 0
    }

    fun addChat(chatItem: ChatMessages) {
        // Index 0 puts the newest chat first; notifyDataSetChanged rebinds every row, which also
        // refreshes the position each click handler captured.
        this.messagesList?.add(0, chatItem)
        notifyDataSetChanged()
    }

    fun sendNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    // Removes the ad item (view type 2) that directly follows the given position, if any.
    fun deleteAd(position: Int) {
        if (this.messagesList == null || this.messagesList!!.isEmpty()) {
            return
        }
        // For example, with size 3 and position 1 this checks index 2; with position 2 there is no
        // following item and nothing is removed.
        if (this.messagesList!!.size > position + 1) {
            if (this.messagesList!![position + 1].viewType == 2) {
                this.messagesList?.removeAt(position + 1)
                notifyItemRemoved(position + 1)
                // Rebinds from position onward so the positions captured in click handlers match
                // the shortened list.
                notifyItemRangeChanged(position, this.messagesList?.size ?: 0)
            }
        }
    }
    override fun getItemId(position: Int): Long {
        // The id follows the slot, not the message: row 3 has id 3 whatever it holds.
        return position.toLong()
    }

    inner class ChatLeftHolder(private val binding: ChatItemLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(chatMessages: ChatMessages, position: Int) {
            binding.txtOutput.text = chatMessages.message
            binding.txtInput.text = chatMessages.inputMessage

            setImage(context, chatMessages.inputFlag, binding.imgInputFlag)
            setImage(context, chatMessages.outputFlag, binding.imgOutputFlag)
            // The listener decides whether and when to run the callback; only then does deletion
            // happen.
            binding.imgOptions.setOnClickListener { v ->
                listener.onOptionClick(chatMessages, position, v) { view ->
                    deleteAd(position)
                    // The ad is removed first while position still points at this message. For
                    // example, with a message at 0 and an ad at 1, the ad goes, then index 0 is
                    // removed.
                    this@ChatAdaptor.messagesList?.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, this@ChatAdaptor.messagesList?.size ?: 0)
                    if (this@ChatAdaptor.messagesList?.isEmpty() == true) {
                        // The view supplied by the listener is shown once the last row is gone.
                        view.beVisible()
                    }
                    // onDelete gets the removed item after the list and the notifications are
                    // already updated.
                    listener.onDelete(chatMessages)
                }
            }
        }
    }

    inner class ChatRightHolder(private val binding: ChatItemRightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(chatMessages: ChatMessages, position: Int) {
            binding.txtOutput.text = chatMessages.message
            binding.txtInput.text = chatMessages.inputMessage
            setImage(context, chatMessages.inputFlag, binding.imgInputFlag)
            setImage(context, chatMessages.outputFlag, binding.imgOutputFlag)

            binding.imgOptions.setOnClickListener { v ->
                listener.onOptionClick(chatMessages, position, v) { view ->
                    deleteAd(position)
                    // Same deletion order as ChatLeftHolder: the following ad first, then this
                    // message by its bound position.
                    this@ChatAdaptor.messagesList?.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, this@ChatAdaptor.messagesList?.size ?: 0)
                    if (this@ChatAdaptor.messagesList?.isEmpty() == true) {
                        view.beVisible()
                    }
                    listener.onDelete(chatMessages)
                }
            }
        }
    }

    inner class MyAdViewHolder(private val binding: NativeAdSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun showAds() {
            // A new ad view is inflated on every bind; binding.root only supplies layout params,
            // since attaching is off.
            val adView: NativeAdView = context.layoutInflater
                .inflate(
                    R.layout.custom_ad_small, binding.root, false
                ) as NativeAdView
            if (nativeAd != null) {
                populateNativeAdViewSmall(nativeAd!!, adView)
                // Clearing the frame first leaves only one ad view in it when a recycled holder is
                // bound again.
                binding.adFrameSmall.removeAllViews()
                binding.adFrameSmall.addView(adView)
            }
        }
    }
    interface ChatTranslatorInterface {
        /**
         * The callback takes a View, which is made visible if the deletion empties the list.
         */
        fun onOptionClick(chatModel: ChatMessages, position: Int,view :View, listener: (View) -> Unit)
        fun onDelete(chatModel: ChatMessages)
        fun readIt(message: String, outputCode: String)
    }

}
