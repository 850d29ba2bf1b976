/*
 * Shows a screen where text, optionally passed in through the intent extra "ConvertedText", is
 * translated by one view-model call, and the result can be spoken, copied, shared or cleared.
 * onCreate shows a small native ad only when the active network has internet capability. It then
 * fills the input, wires the views, builds the language spinner and restores the saved spinner
 * position, in that order. Every tap goes through onClick, which routes by view id to the shared
 * conversationViewModel for translation and text-to-speech. Each action except back, and translate
 * while offline, first calls disableAllViews, which blocks the five action views for 1.5 seconds.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.showDocTransInterstitial
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityDocTranslatorBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.copyText
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.shareTexts
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for the back arrow, the translate text and the four icons;
 * onClick tells them apart by view id.
 */
class DocTranslatorActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDocTranslatorBinding
    /**
     * Read only once, in setListener; this class never assigns it, so it stays 0.
     */
    private var languagePosition = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocTranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Offline, the ad container is hidden instead of a load being attempted.
        if (isNetworkConnected()) {
            binding.includeAdSmall.root.beVisible()
            loadNativeAd(
                this,
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small,
                getString(R.string.admob_native_id_doc_translator)
            )
        } else {
            binding.includeAdSmall.root.beGone()
        }

        // Order matters: setListener gives the spinner its adapter before setDataFromDataBase
        // selects a saved position on it.
        getValuesFromBundle()
        initViews()
        setListener()
        setDataFromDataBase()
    }

    private fun getValuesFromBundle() {
        // A missing extra becomes an empty string, so the input starts blank rather than failing
        // on null.
        val text = intent.getStringExtra("ConvertedText") ?: ""
        binding.edtInput.setText(text)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the input, by hand or through the delete icon, stops any speech in
            // progress; non-empty edits do nothing here.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    // Launched on the main dispatcher in a new scope that is not tied to the
                    // activity lifecycle.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            conversationViewModel.stopTTS()
                        } catch (e: java.lang.OutOfMemoryError) {
                            Log.d("ERROR", e.message.toString())
                        }
                    }
                }
            }
        })

        binding.includeHeader.txtTitle.text = getString(R.string.doc_translator)
        binding.includeHeader.imgBack.setOnClickListener(this)
        binding.txtTranslate.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.imgVolume.setOnClickListener(this)
        binding.imgDelete.setOnClickListener(this)
        binding.imgCopy.setOnClickListener(this)


        // Keep the parent from stealing touches so the text fields can scroll
        binding.edtInput.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the EditText still handles it for
            // cursor placement and scrolling.
            false
        }

        // Lets long translations scroll inside the TextView's own bounds.
        binding.txtTranslatedText.movementMethod = ScrollingMovementMethod()
        binding.txtTranslatedText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Tapping this image opens the language spinner's dropdown, as if the spinner itself had
        // been tapped.
        binding.imageView3.setOnClickListener {
            binding.spnInput.performClick()
        }
    }

    private fun setListener() {

        // Called before getAllLanguages, so the adapter is built after loading has been requested.
        conversationViewModel.loadLanguages(this)
        //Creating the ArrayAdapter instance having the language list
        val langAdapter = ArrayAdapter(
            this,
            R.layout.doc_spinner_item,
            conversationViewModel.getAllLanguages(this)
        )
        binding.txtTranslatedText.movementMethod = ScrollingMovementMethod()
        //Getting the instance of Spinner and applying OnItemSelectedListener on it
        binding.spnInput.adapter = langAdapter
        binding.spnInput.setSelection(languagePosition)
        binding.spnInput.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // User choices reach the view model as the list index of the chosen language.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                conversationViewModel.selectInputLanguage(pos, this@DocTranslatorActivity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Runs after setListener, so this setSelection replaces the position-0 selection made there
     * and the attached listener passes the stored position to selectInputLanguage. With no saved
     * value the default is position 15.
     */
    private fun setDataFromDataBase() {
        Constants.lastInputLanguagePosition =
            SharedPreferenceData.getInt(this, "lastInputLanguageChat", 15)
        binding.spnInput.setSelection(Constants.lastInputLanguagePosition)
        // Looked up with the same restored index, so the stored name matches the position the
        // spinner was just set to.
        Constants.outputLanguageName =
            conversationViewModel.getLanguageName(Constants.lastInputLanguagePosition)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                onBackPressed()
            }

            R.id.txtTranslate -> {
                // Translation runs only with a connection; offline, a toast is shown and the
                // output area and ad are hidden.
                if (this@DocTranslatorActivity.isInternetConnected()) {
                    conversationViewModel.shutDownTTS()
                    disableAllViews()
                    // Trimmed first, so whitespace-only input such as "   " becomes "" and gets
                    // the "Enter Something" toast.
                    val input = binding.edtInput.text.toString().trim()
                    if (input.isNotEmpty() && input != " ") {
                        hideKeyboard()
                        // A null result gives the "Input String not found" toast. Otherwise the
                        // interstitial call runs, then the message fills the output, and the
                        // output area and ad are made visible.
                        conversationViewModel.translateDocData(input) {
                            if (it != null) {
                                showDocTransInterstitial(this@DocTranslatorActivity)

                                binding.txtTranslatedText.text = it.message
                                binding.translatorOutputLayout.beVisible()
                                binding.includeAdSmall.root.beVisible()

                            } else
                                showToast(this@DocTranslatorActivity, "Input String not found")
                        }
                    } else {
                        showToast(this@DocTranslatorActivity, "Enter Something to Translate!")
                    }
                } else {
                    toast(this@DocTranslatorActivity, "No Internet Connection", Toast.LENGTH_SHORT)
                    binding.includeAdSmall.root.beGone()
                    binding.translatorOutputLayout.beGone()
                }
            }

            R.id.imgShare -> {
                conversationViewModel.shutDownTTS()
                disableAllViews()

                // Neither text is trimmed and both must be non-empty; for example, input "hi" and
                // output "hola" are shared as "hi \n hola", with a line break between the spaces.
                val input = binding.edtInput.text.toString()
                val output = binding.txtTranslatedText.text.toString()
                if (input.isNotEmpty() && output.isNotEmpty()) {
                    shareTexts(this, "$input \n $output")
                } else {
                    showToast(this@DocTranslatorActivity, "No Text To Share!")
                }
            }

            R.id.imgVolume -> {
                disableAllViews()
                val output = binding.txtTranslatedText.text.toString()

                if (output.isNotEmpty()) {
                    // Nothing is spoken when there is no translated text yet. The other actions
                    // shut TTS down, so each reading starts a new engine.
                    conversationViewModel.shutDownTTS()
                    conversationViewModel.initializeTTS(this@DocTranslatorActivity)
                    // The language passed is Constants.inputLanguageCode, which this class reads
                    // but never sets.
                    conversationViewModel.speakMessage(
                        output,
                        Constants.inputLanguageCode,
                        this@DocTranslatorActivity
                    )
                }
            }

            R.id.imgDelete -> {
                conversationViewModel.shutDownTTS()
                disableAllViews()
                // Emptying the input also fires the TextWatcher, which calls stopTTS after the
                // shutdown above.
                binding.edtInput.setText("")
                binding.txtTranslatedText.text = ""
                binding.translatorOutputLayout.beGone()
            }

            R.id.imgCopy -> {
                conversationViewModel.shutDownTTS()
                disableAllViews()

                val output = binding.txtTranslatedText.text.toString()
                if (output.isNotEmpty()) {
                    // Only the translated text is copied, never the input.
                    this@DocTranslatorActivity.copyText(output)
                    showToast(this@DocTranslatorActivity, "Text Copied!")
                } else {
                    showToast(this@DocTranslatorActivity, "No Text To Copy!")
                }
            }
        }
    }

    /**
     * Called only from the delayed task that disableAllViews posts.
     */
    private fun enableAllViews() {
        binding.imgVolume.isEnabled = true
        binding.imgCopy.isEnabled = true
        binding.imgDelete.isEnabled = true
        binding.imgShare.isEnabled = true
        binding.txtTranslate.isEnabled = true
    }

    /**
     * For example, a tap at t=0 leaves these five views disabled until t=1.5 s, and disabled views
     * get no clicks in between. The back arrow, the spinner and imageView3 stay enabled
     * throughout.
     */
    private fun disableAllViews() {
        binding.imgVolume.isEnabled = false
        binding.imgCopy.isEnabled = false
        binding.imgDelete.isEnabled = false
        binding.imgShare.isEnabled = false
        binding.txtTranslate.isEnabled = false

        // Posted on the main looper, so the re-enable runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            enableAllViews()
        }, 1500)

    }
    
    /**
     * Returns false when there is no active network or no capabilities for it, because the
     * null-safe call then yields null, which is not equal to true.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
