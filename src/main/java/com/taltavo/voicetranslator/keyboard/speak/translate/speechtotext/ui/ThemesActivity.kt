/*
 * Shows keyboard themes in a two-column grid, with native ad rows between them, and applies the
 * theme the user taps. In onCreate the activity starts observing the view model's theme list,
 * builds the adapter and then loads themes on an IO coroutine, calling setThemes once that job
 * ends. Each list update replaces mList, redraws the grid and restores the selection stored in
 * DataStoreDb under "SelectedTheme". A tap writes the theme's JSON reference into Preferences,
 * marks the cell, informs the view model, saves the position and leaves the screen. The inner
 * adapter reads the activity's mList directly, so both share that one list.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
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

class ThemesActivity : BaseActivity(){
    private var binding: ActivityThemesBinding?=null
    private val themeViewModel: ThemesViewModel by viewModel()
    private var mAdaptor : ThemesAdaptor?=null
    /**
     * The observer replaces this list as a whole. The adapter indexes it for view type, binding
     * and selection, so positions only hold against the current list.
     */
    private var mList : ArrayList<ThemsAndBackgroundModel> = ArrayList()
    private val mDataStore:DataStoreDb by inject()
    /**
     * This is a getter, so Preferences.default() runs again on every access instead of being
     * cached.
     */
    private val prefs: Preferences get() = Preferences.default()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.includeHeader?.txtTitle?.text="Themes"
        binding?.includeHeader?.imgBack?.setOnClickListener {
            onBackPressed()
        }

        observer()
        // The adapter is created before loading starts, so mAdaptor already exists when the loaded
        // list reaches the observer.
        initRecycler()
        loadThemes()

    }

    private fun loadThemes() {
        CoroutineScope(Dispatchers.IO).launch {
            themeViewModel.loadThemes()

        }.invokeOnCompletion {
            themeViewModel.setThemes()
        }
    }

    private fun initRecycler() {
        mAdaptor = ThemesAdaptor()
        val manager = GridLayoutManager(this, 2)
        binding?.themesRecycler?.apply {
            adapter = mAdaptor
            layoutManager = manager
        }
        // Ad rows take the full width of the two-column grid
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Type 2 rows span both columns. For example, an ad at position 4 fills a whole
                // row, and the theme at position 5 starts again in the left column.
                return if (mAdaptor?.getItemViewType(position) == 2) 2 else 1
            }
        }
        // The position is the one captured when the cell was bound. The selection, the view model
        // update and the save still run after onBackPressed has been called.
        mAdaptor?.onItemClick ={
            showToast(this, "Theme Applied")
            onBackPressed()
            it?.let { mAdaptor?.selectItem(it) }
            it?.let { themeViewModel.selectTheme(it) }
            Log.d("selectedpos", "getSelectedTheme: $it")
            saveSelectedPosition(it)

        }

    }
    private fun saveSelectedPosition(position:Int?) {
        // A null position writes nothing, so the previously stored theme stays.
        position?.let { mDataStore.saveInt("SelectedTheme", it) }
    }
    private fun observer() {
        themeViewModel.themesList.observe(this){
            if (it != null) {
                mList = it
                Log.d("sizeoflisyt", "observer: ${it.size}")
                mAdaptor?.notifyDataSetChanged()
            }
            // This runs on every emission, including a null one, and reapplies the stored
            // selection to the freshly replaced list.
            getSelectedTheme()
        }
    }
    private fun getSelectedTheme()
    {


        // The value arrives through a callback. Null or -1 means no theme has been saved, so
        // nothing is marked.
        mDataStore.getInt("SelectedTheme") { selectedTheme ->
            if (selectedTheme != null && selectedTheme != -1) {
                mAdaptor?.selectItem(selectedTheme)

                Log.d("adpaterpos", "getSelectedTheme: $selectedTheme")
                themeViewModel.selectTheme(selectedTheme)
                Log.d("themepos", "getSelectedTheme: $selectedTheme")
            }
        }
    }
    inner class ThemesAdaptor :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var onItemClick: ((position:Int?) -> Unit)? = null
        /**
         * Holds the mList index whose isSelected flag is currently true. -1 means nothing has been
         * selected yet.
         */
        private var lastPosition = -1
        fun selectItem(position: Int) {
            // On the first call only the new row is flagged and redrawn. After that, the old row
            // is cleared and redrawn before the new one is set. For example, selecting 3 and then
            // 5 clears row 3, sets row 5 and leaves lastPosition at 5.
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
        override fun getItemViewType(position: Int): Int {
            // A null or false isAd is treated as a theme cell.
            return if (mList[position].isAd == true) 2 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any type other than 1 gets the ad layout. The ad request starts here, at creation,
            // so a recycled ad holder keeps the ad it already shows.
            if (viewType == 1) {
                val binding = ThemesitemBinding.inflate(LayoutInflater.from(this@ThemesActivity), parent, false)
                return MyViewHolder(binding)
            }
            val binding = RecyclerNativeAdLargeBinding.inflate(LayoutInflater.from(this@ThemesActivity), parent, false)
            val adViewHolder=AdViewHolder(binding)
            loadAds(adViewHolder.adBinding)
            return adViewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Ad rows need no work at bind time; their content was set up in onCreateViewHolder.
            if (getItemViewType(position) == 1) {
                val myViewHolder = holder as MyViewHolder
                val model = mList[position]
                myViewHolder.themeBinding.apply {
                    Glide.with(this@ThemesActivity)
                        .load(model.file)
                        .into(mThemeItem)
                    // customTheme is cleared on every tap, but the theme is only applied and the
                    // callback only fires when the model has a jsonString.
                    mThemeItem.setOnClickListener {
                        prefs.myApplicationPrefs.customTheme = false
                        model.jsonString?.let {
                            prefs.theme.dayThemeRef = it
                            onItemClick?.invoke(position)
                        }
                    }
                    // Both branches set visibility because recycled cells may still show the
                    // marker from an earlier position.
                    if(mList[position].isSelected==true){
                        checkImage.beVisible()
                        transView.beVisible()
                    }else{
                        checkImage.beGone()
                        transView.beGone()

                    }

                }
            }
        }

        override fun getItemCount(): Int {
           return mList.size
        }
        inner class AdViewHolder(val adBinding: RecyclerNativeAdLargeBinding):RecyclerView.ViewHolder(adBinding.root)

        inner class MyViewHolder(val themeBinding: ThemesitemBinding):RecyclerView.ViewHolder(themeBinding.root)
    }
    private fun loadAds(adBinding: RecyclerNativeAdLargeBinding) {
        // When offline, no request is made and both ad containers are hidden, leaving a collapsed
        // row.
        if (isInternetConnected(this@ThemesActivity)) {
            loadNativeAd(
                this@ThemesActivity,
                adBinding.nativeAdView,
                getString(R.string.admob_native_id_doc_translator)
            ) { nativeAd: NativeAd ->
                val adView = layoutInflater.inflate(
                    R.layout.recyclercustomadview, adBinding.nativeAdView,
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
            adBinding.adFrameLarge.beGone()
        }
    }


}
