/*
 * Shows a two-column grid of keyboard backgrounds, mixed with full-width native ad rows, and
 * applies the background the user taps. onCreate registers the LiveData observer, builds the
 * adapter and then starts loading on an IO coroutine; when that job ends the view model's
 * setBackgrounds runs. When backgroundList emits, the observer swaps in the new list, refreshes
 * the grid and restores the stored selection. The adapter reads the activity's mList directly, so
 * the list and its isSelected flags are shared state. A tap writes the theme reference into
 * Preferences, marks the cell, tells the view model and stores the index under
 * "SelectedBackground".
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.populateNativeAdView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityThemesBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.RecyclerNativeAdLargeBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ThemesitemBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ThemsAndBackgroundModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.mvvm.themes.ThemesViewModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import hindi.chat.keyboard.ime.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for selecting keyboard backgrounds.
 */
class BackgroundActivity : BaseActivity() {
    private var binding: ActivityThemesBinding?=null
    private var mAdaptor: ThemesAdaptor? = null
    private val themeViewModel: ThemesViewModel by viewModel()
    /**
     * Replaced as a whole on each non-null emission; the adapter indexes into whichever list was
     * assigned last.
     */
    private var mList: ArrayList<ThemsAndBackgroundModel> = ArrayList()
    private val mDataStore: DataStoreDb by inject()
    private fun getPref(): Preferences {
        return Preferences.default()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        
        binding?.includeHeader?.txtTitle?.text = "Backgrounds"
        binding?.includeHeader?.imgBack?.setOnClickListener {
            this.onBackPressed()
        }
        // initRecycler must create mAdaptor before data arrives, because the observer's mAdaptor?.
        // calls do nothing while it is null.
        observer()
        initRecycler()
        loadBackgrounds()
    }

    private fun loadBackgrounds() {
        // The completion handler runs once the IO job finishes, whether it ends normally, throws
        // or is cancelled, so setBackgrounds is still called after a failed load.
        CoroutineScope(Dispatchers.IO).launch {
            themeViewModel.loadBackgrounds()
        }.invokeOnCompletion {
            themeViewModel.setBackgrounds()
        }
    }
    private fun initRecycler() {
        mAdaptor = ThemesAdaptor()
        val manager = GridLayoutManager(this, 2)
        binding?.themesRecycler?.apply {
            adapter = mAdaptor
            layoutManager = manager
        }
        // Ad rows take the full width of the grid
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 2 marks an ad. For the list [theme, theme, ad, theme], the rows are
                // two themes, then the ad alone, then one theme in the left column.
                return if (mAdaptor?.getItemViewType(position) == 2) {
                    2
                } else {
                    1
                }
            }
        }
        // The activity is already finishing via onBackPressed when the selection, view model and
        // stored position are updated; a null position skips all three.
        mAdaptor?.onItemClick = {
            showToast(this,"Background Applied")
            onBackPressed()
            it?.let { mAdaptor?.selectItem(it) }
            it?.let { themeViewModel.selectBackground(it) }
            saveSelectedPosition(it)
        }
    }

    /**
     * Stores the adapter index, not an id, so it points to the same background on a later visit
     * only if the list keeps its order.
     */
    private fun saveSelectedPosition(it: Int?) {
        it?.let { mDataStore.saveInt("SelectedBackground", it) }
    }

    private fun observer() {
        themeViewModel.backgroundList.observe(this) {
            if (it != null) {
                mList = it
                mAdaptor?.notifyDataSetChanged()
            }
            // Runs on every emission, including null, so the stored selection is reapplied each
            // time the list changes.
            getSelectedTheme()

        }
    }

    private fun getSelectedTheme() {
        // Null or -1 means there is nothing to restore. selectItem indexes mList directly, so any
        // other stored value must be within the current list.
        mDataStore.getInt("SelectedBackground") {
            if (it != null) {
                val position = it
                if (position != -1) {
                    mAdaptor?.selectItem(it)
                    themeViewModel.selectBackground(position)
                }
            }
        }
    }

    inner class ThemesAdaptor : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * -1 means this adapter instance has not marked any item yet, so there is no earlier cell
         * to clear.
         */
        private var lastPosition = -1
        var onItemClick: ((Int?) -> Unit)? = null

        inner class MyViewHolder(val themeBinding: ThemesitemBinding) :
            RecyclerView.ViewHolder(themeBinding.root)

        inner class AdViewHolder(val adBinding: RecyclerNativeAdLargeBinding) :
            RecyclerView.ViewHolder(adBinding.root)


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            /**
             * Type 1 is a theme cell and any other type is an ad cell. The ad request starts here,
             * at creation, so a recycled ad holder keeps the ad it already loaded.
             */
            if (viewType == 1) {
                val themeBinding: ThemesitemBinding = ThemesitemBinding.inflate(
                    LayoutInflater.from(this@BackgroundActivity),
                    parent,
                    false
                )
                return MyViewHolder(themeBinding)
            } else {
                val adBinding = RecyclerNativeAdLargeBinding.inflate(
                    LayoutInflater.from(this@BackgroundActivity),
                    parent,
                    false
                )
                val adViewHolder = AdViewHolder(adBinding)
                loadAds(adViewHolder.adBinding)
                return adViewHolder
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val viewType = getItemViewType(position)
            // Ad rows need no binding; their content is filled in by loadAds.
            if (viewType == 1) {
                val myHolder = holder as MyViewHolder
                val data = mList[position]
                with(myHolder) {
                    Glide.with(this@BackgroundActivity).load(data.file).into(themeBinding.mThemeItem)

                    // The click handler captures the position from bind time. customTheme is
                    // cleared on every tap, but only an item with a non-null jsonString sets
                    // dayThemeRef and fires onItemClick.
                    themeBinding.mThemeItem.setOnClickListener {
                        getPref().myApplicationPrefs.customTheme = false
                        if (data.jsonString!=null) {
                            getPref().theme.dayThemeRef = data.jsonString?:""
                            onItemClick?.invoke(position)
                        }
                    }
                    // A null isSelected counts as not selected, which hides the check mark and the
                    // overlay.
                    if (mList[position].isSelected == true) {
                        themeBinding.checkImage.beVisible()
                        themeBinding.transView.beVisible()
                    } else {
                        themeBinding.checkImage.beGone()
                        themeBinding.transView.beGone()
                    }
                }
            }
        }

        fun selectItem(position: Int) {
            // If lastPosition is 3 and position is 5, item 3 is set false and redrawn, then item 5
            // is set true and redrawn. Choosing the same position clears it and sets it again, so
            // it stays selected.
            if (lastPosition == -1) {
                lastPosition = position
                mList[lastPosition].isSelected = true
                notifyItemChanged(lastPosition)
            } else {
                mList[lastPosition].isSelected = false
                notifyItemChanged(lastPosition)
                lastPosition = position
                mList[lastPosition].isSelected = true
                notifyItemChanged(lastPosition)
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        override fun getItemViewType(position: Int): Int {
            // A null isAd is treated as a theme cell.
            return if (mList[position].isAd==true) {
                2
            } else {
                1
            }
        }
    }

    private fun loadAds(adBinding: RecyclerNativeAdLargeBinding) {
        // Offline, the ad view is hidden and no request is made. Online, the callback inflates the
        // custom layout, fills it from the loaded ad, and replaces whatever the frame held, so the
        // frame shows only the latest ad.
        if (isInternetConnected(this)) {
            loadNativeAd(
                this,
                adBinding.nativeAdView,
                getString(R.string.admob_native_id_doc_translator)
            ) { nativeAd ->
                val adView = layoutInflater.inflate(
                    R.layout.recyclercustomadview,
                    adBinding.nativeAdView,
                    false
                ) as NativeAdView?
                if (adView != null) {
                    populateNativeAdView(nativeAd, adView)
                    adBinding.adFrameLarge.removeAllViews()
                    adBinding.adFrameLarge.addView(adView)
                }

            }

        } else {
            adBinding.nativeAdView.beGone()
        }
    }
}
