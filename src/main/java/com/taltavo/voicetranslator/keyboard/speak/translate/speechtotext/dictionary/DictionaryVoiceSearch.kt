/*
 * Looks up one word, typed or spoken, and shows its meanings as horizontal pages with a row of
 * dots beneath them. The search button and the speech result both pass a word to
 * Dictionary.response, which reports back through onSuccess or onFail on this activity. onSuccess
 * switches the screen into results mode and builds the page and dot adapters, while onFail
 * switches it to an empty state that shows the native ad instead. The pages and dots stay in step
 * through oldScrollPosition: a settled scroll moves the selected dot, and a dot tap moves the
 * list. Any speech playing through speak is stopped before a result is shown and when leaving the
 * screen.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.Dictionary
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces.ReturningResponse
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.AdaptiveAds
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.NativeAds
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.Adapter.DictionaryAdapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.Adapter.dots_adapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.interfaces.change_position
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.TextToSpeak

/**
 * The activity is itself the lookup callback, through ReturningResponse, and the dot-tap listener,
 * through change_position.
 */
class DictionaryVoiceSearch : AppCompatActivity(), ReturningResponse, change_position {

    private var dictionaryAdapter: DictionaryAdapter? = null
    private var dotsAdapter: dots_adapter? = null

    private var frameLayout: FrameLayout? = null
    /**
     * The page index that both the list and the dots treat as current; it is reset to 0 for each
     * new result and changed by dot taps and by settled scrolls.
     */
    private var oldScrollPosition = 0
    /**
     * Lets one settle update the dots only once; it is cleared again whenever a new drag or fling
     * begins.
     */
    private var actionExecuted = false
    private  var synO: TextView? = null

    private val speak = TextToSpeak()
    private var adCount = 0
    private var adMicCont = 1
    private lateinit var bannerAd: FrameLayout
    private var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dictionary_voice_search)

        // Snapping stops the horizontal list on one meaning at a time, so
        // findFirstVisibleItemPosition in the scroll listener reads the page being shown.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById(R.id.data_rv))

        speak.ttsInitialization(this)

        showAdaptiveAds()

        NativeAds().largeForDictionary(this,findViewById<ConstraintLayout>(R.id.nativeAdId),resources.getString(R.string.native_id_dictionary))
        findViewById<ImageView>(R.id.search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Failures while starting a lookup are only logged, so the user sees nothing in
                // that case.
                try {
                    val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Closes the keyboard before the check, so it is hidden even when the input
                    // turns out to be empty.
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.inputText).windowToken, 0)
                    if (findViewById<EditText>(R.id.inputText).text
                            .toString().trim().isEmpty()
                    ) {
                        Toast.makeText(applicationContext, "Write Some Word First", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // The answer arrives in onSuccess or onFail, and each of them hides the
                        // progress bar that is shown next.
                        Dictionary.response(word = findViewById<EditText>(R.id.inputText).text.toString().trim(), returningResponse = this@DictionaryVoiceSearch)
                        findViewById<ProgressBar>(R.id.progressBar).visibility =View.VISIBLE
                    }
                } catch (e: Exception) {
                    Log.e("Msg", e.message.toString())
                }

            }
        })

        findViewById<ImageView>(R.id.micButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                voice()
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    /**
     * Builds the banner in code: an AdView is created, added to the layout_bannerAD frame, sized
     * from AdaptiveAds and then loaded, and it is kept in adView so that onDestroy can release it.
     */
    private fun showAdaptiveAds() {
        val ads = AdaptiveAds(this)
        bannerAd =  findViewById(R.id.layout_bannerAD)
        adView = AdView(this)
        adView!!.adUnitId = getString(R.string.admob_banner_id)
        bannerAd.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView!!.setAdSize(ads.getAdSize())
        adView!!.loadAd(adRequest)

    }

    /**
     * Stops any speech, then opens the system recognizer in free-form mode, using the language
     * held in Constants.inputLanguageCode; the words come back in onActivityResult under
     * SPEECH_REQUEST_CODE.
     */
    private fun voice() {
        if (speak.tts.isSpeaking) {
            speak.tts.stop()
            speak.tts.shutdown()
        }
        val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Constants.inputLanguageCode)
        i.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        try {
            // When no app on the device can handle the recognizer intent, startActivityForResult
            // throws, and the user gets a toast instead of a crash.
            startActivityForResult(i, SPEECH_REQUEST_CODE)
        } catch (a: java.lang.Exception) {
            Toast.makeText(this, resources.getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The failure message is ignored; the screen shows a fixed toast and switches to its empty
     * state, with the pages, dots and banner hidden and the native ad shown on the plain
     * background.
     */
    override fun onFail(message: String?) {
        if (speak.tts.isSpeaking){
            speak.tts.stop()
            speak.tts.shutdown()
        }
        Toast.makeText(this, "No Word Found", Toast.LENGTH_SHORT).show()


        val consLayout=findViewById<ConstraintLayout>(R.id.cons_layout)
        consLayout.background=resources.getDrawable(R.drawable.background_shape)
        val mainBan=findViewById<ImageView>(R.id.main_blue_bg)
        mainBan.visibility=View.GONE
        val progressBar=findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility=View.GONE
        val respFrame=findViewById<View>(R.id.nativeAdId)
        respFrame.visibility=View.VISIBLE

        val dataRv=findViewById<RecyclerView>(R.id.data_rv)
        dataRv.visibility=View.GONE

        val dotsRv=findViewById<RecyclerView>(R.id.dots_rv)
        dotsRv.visibility=View.GONE

        val bannerAd=findViewById<FrameLayout>(R.id.layout_bannerAD)
        bannerAd.visibility=View.GONE

    }

    override fun selected_position(p: Int) {
        // Jumps the meanings list to the page of the chosen dot, which is now the page shown.
        findViewById<RecyclerView>(R.id.data_rv).scrollToPosition(p)
        oldScrollPosition = p
    }

    /**
     * Mirrors every visibility change made in onFail, so the screen can move back and forth
     * between the two states after repeated searches.
     */
    override fun onSuccess(response: List<DictionaryMainModel>?) {
        if (speak.tts.isSpeaking){
            speak.tts.stop()
            speak.tts.shutdown()
        }


        val consLayout=findViewById<ConstraintLayout>(R.id.cons_layout)
        consLayout.background=null
        val mainBan=findViewById<ImageView>(R.id.main_blue_bg)
        mainBan.visibility=View.VISIBLE
        val progressBar=findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility=View.GONE
        val respFrame=findViewById<View>(R.id.nativeAdId)
        respFrame.visibility=View.GONE

        val dataRv=findViewById<RecyclerView>(R.id.data_rv)
        dataRv.visibility=View.VISIBLE

        val dotsRv=findViewById<RecyclerView>(R.id.dots_rv)
        dotsRv.visibility=View.VISIBLE

        val bannerAd=findViewById<FrameLayout>(R.id.layout_bannerAD)
        bannerAd.visibility=View.VISIBLE


        // Only the first entry of the response is used; its meanings feed both the pages and the
        // dot count, and a null response gives the adapter null meanings.
        dictionaryAdapter = DictionaryAdapter(response?.get(0)?.meanings,this)
        findViewById<RecyclerView>(R.id.data_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.data_rv).adapter = dictionaryAdapter
        findViewById<RecyclerView>(R.id.data_rv).hasFixedSize()
        // The new list starts on its first page, as does its dots adapter below.
        oldScrollPosition = 0

        // Added with the first result only; it reads the current adapters, so it serves later ones.
        if (dotsAdapter == null) findViewById<RecyclerView>(R.id.data_rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        actionExecuted = false
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        actionExecuted = false
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Sync the selected dot with the page the list settled on
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                                // Example: after the user swipes from page 0 to page 2, the idle
                                // state finds 2, which differs from 0 while the flag is false. The
                                // flag is then set, oldScrollPosition becomes 2 and dot 2 is
                                // selected. A further idle event without a new drag changes
                                // nothing.
                                if (firstVisibleItemPosition != oldScrollPosition && !actionExecuted) {
                                    actionExecuted = true
                                    oldScrollPosition = firstVisibleItemPosition
                                    dotsAdapter?.selected_pos = oldScrollPosition
                                    dotsAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Assigned only after the null check above, so that check sees the previous result's
        // adapter and the listener is added just once; the first argument is the number of
        // meanings, or 0 when the response or its first entry is null.
        dotsAdapter = dots_adapter(
            response?.get(0)?.meanings?.size ?: 0,
            0,
            this, this
        )
        findViewById<RecyclerView>(R.id.dots_rv).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.dots_rv).adapter = dotsAdapter
        findViewById<RecyclerView>(R.id.dots_rv).hasFixedSize()
    }

    /**
     * Shuts speech down on both branches and then finishes the activity directly, without calling
     * super.
     */
    override fun onBackPressed() {
        if (speak.tts.isSpeaking){
            speak.tts.stop()
            speak.tts.shutdown()
        }else{
            speak.tts.shutdown()
        }

        finish()
    }

    override fun onDestroy() {
        // Also reached without the back press, as on rotation.
        speak.tts.shutdown()
        // Releases the banner that was created in showAdaptiveAds.
        adView?.destroy()
        super.onDestroy()
    }



    /**
     * Handles only successful results of the speech request; any other request code or a cancelled
     * result falls through to super without changing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            val results = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            // The recognizer lists its candidates in order of confidence, so only the most likely
            // transcript is used.
            val spokenText = results!![0]

            // Only the first word is looked up: "red apple" splits into ["red", "apple"], so "red"
            // fills the input and is sent to the dictionary.
            val words= spokenText.split(" ")
            // A non-empty result always splits into at least one piece, so words[0] exists here.
            if(spokenText.isNotEmpty()) {
                findViewById<EditText>(R.id.inputText).setText(words[0])
                findViewById<EditText>(R.id.inputText).setSelection(words[0].length)
                findViewById<ProgressBar>(R.id.progressBar).visibility= View.VISIBLE
                Dictionary.response(word = words[0], returningResponse = this)
                // Counts the lookups started by voice.
                adMicCont++
            } else {
                findViewById<EditText>(R.id.inputText).setText(getString(R.string.sorry))
                // spokenText is empty on this branch, so the cursor is placed at the start of the
                // sorry text.
                findViewById<EditText>(R.id.inputText).setSelection(spokenText.length)
                Toast.makeText(this,"Input String not found",Toast.LENGTH_SHORT).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Pairs the recognizer launch in voice with its result in onActivityResult.
         */
        private const val SPEECH_REQUEST_CODE = 15
    }
}
