/*
 * Looks up one word in a dictionary and shows its definition, examples and synonyms, each of which
 * can be read aloud. A word typed in the input or taken from speech recognition goes to
 * Dictionary.response along with selectedLanguage, and this activity is passed as the
 * ReturningResponse listener. Its onSuccess fills the three result panels, and its onFail restores
 * the search view. A language dialog backed by DictionaryLanguages sets selectedLanguage through
 * onDictionaryLanguageClick, and that code is reused for lookup, recognition and speech playback.
 * A TextWatcher on the input limits it to a single word without digits or special characters,
 * undoing or trimming edits against the text it saved in beforeTextChanged.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter.DictionaryLanguagesAdapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.showDictionaryInterstitial
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.Dictionary
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces.ReturningResponse
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityDictionaryBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.LanguagedialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.DictionaryLanguages
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.hasSpecialOrDigits
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel
import java.util.ArrayList
import java.util.Locale

class DictionaryActivity : BaseActivity(), View.OnClickListener,
    DictionaryLanguagesAdapter.DictionaryLanguagesInterface,
    ReturningResponse {
    private lateinit var binding: ActivityDictionaryBinding
    private lateinit var leftDialogBinding: LanguagedialogBinding
    /**
     * Starts as "en_US" and changes only in onDictionaryLanguageClick. It is sent to
     * Dictionary.response, the recognizer's EXTRA_LANGUAGE extra and every speakMessage call.
     */
    private var selectedLanguage = "en_US"
    private var selectedLanguageFullCode = "en_US"
    private lateinit var languagesAdapter: DictionaryLanguagesAdapter
    private lateinit var leftDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionaryBinding.inflate(layoutInflater)
        leftDialogBinding = LanguagedialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        leftDialog = Dialog(this)
        // Must run after both bindings are inflated and leftDialog exists, because it puts the
        // dialog binding's root into that dialog.
        initDialogs()

        // The ad container is shown and filled only when a connection exists at creation;
        // otherwise it is hidden. The search button re-checks this on each tap.
        if (isInternetConnected(this)) {
            binding.includeAdSmall.root.beVisible()
            loadNativeAd(
                this,
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small,
                getString(R.string.admob_native_id_dictionary)
            )
        } else {
            binding.includeAdSmall.root.beGone()
        }

        initViews()
        initLanguageAdapter()
        initEditText()
    }

    private fun initDialogs() {
        leftDialog.setContentView(leftDialogBinding.root)
        // The dialog fills the screen width and wraps its content's height. The transparent window
        // background leaves only the inflated layout's own background visible.
        leftDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        leftDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        leftDialog.setCancelable(true)
    }

    private fun initViews() {
        binding.includeHeader.txtTitle.text = getString(R.string.dictionary)
        binding.includeHeader.imgBack.setOnClickListener(this)
        binding.imgMic.setOnClickListener {
            voice()
        }

        binding.imgSearch.setOnClickListener {
            // Connectivity is checked on every tap, so the ad container can be shown again even if
            // it was hidden in onCreate.
            if (isInternetConnected(this)) {
                binding.includeAdSmall.root.beVisible()
                conversationViewModel.stopTTS()
                hideKeyboard()
                // Trimming comes before the space test, so "  apple pie " becomes "apple pie" and
                // only "apple" is looked up. Surrounding spaces alone never trigger the first-word
                // branch.
                val text = binding.edtInput.text.toString().trim()
                if (text.isEmpty()) {
                    showToast(this, "Write Some Word First")
                } else if (text.contains(' ')) {
                    // Only the first word is looked up
                    Dictionary.response(
                        selectedLanguage,
                        text.substring(0, text.indexOf(' ')),
                        this
                    )
                    // The progress bar stays visible until onSuccess or onFail hides it.
                    binding.progressBar.beVisible()
                } else {
                    Dictionary.response(selectedLanguage, text, this)
                    binding.progressBar.beVisible()
                }
            } else {
                toast(this, "No Internet Connection", Toast.LENGTH_SHORT)
                binding.includeAdSmall.root.beGone()
            }
        }
    }

    private fun initLanguageAdapter() {
        languagesAdapter = DictionaryLanguagesAdapter(DictionaryLanguages.languageList, this, this)
        // Marks the first list entry as selected in the adapter. selectedLanguage keeps its
        // initial value until the user picks an entry.
        languagesAdapter.selectLang(0)
        leftDialogBinding.languageRecycler.layoutManager = LinearLayoutManager(this)
        leftDialogBinding.languageRecycler.adapter = languagesAdapter
    }

    /**
     * Stops any ongoing speech, then asks a speech recognizer for free-form input in the selected
     * language. The result comes back through requestRecognize.
     */
    private fun voice() {
        conversationViewModel.stopTTS()
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedLanguage)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        // If the launch throws, for example because no activity handles ACTION_RECOGNIZE_SPEECH,
        // the user sees a not-supported toast and nothing else changes.
        try {
            requestRecognize.launch(intent)
        } catch (e: Exception) {
            showToast(this, getString(R.string.speech_not_supported))
        }
    }

    override fun onClick(v: View?) {
        // Only the header's back image is registered with this listener, so any other id falls
        // through the when without action.
        when (v?.id) {
            R.id.imgBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Closes the dialog if it is open and stores the new codes. Results already shown are not
     * refreshed; the new language applies from the next lookup, recognition or playback.
     */
    override fun onDictionaryLanguageClick(langCode: String, fullCode: String) {
        if (leftDialog.isShowing) {
            leftDialog.dismiss()
        }
        selectedLanguage = langCode
        selectedLanguageFullCode = fullCode
    }

    /**
     * Only the first entry of the response and its first meaning are read. The three result texts
     * are cleared first because the loops below append to them, so results from an earlier search
     * would otherwise remain.
     */
    override fun onSuccess(response: List<DictionaryMainModel>?) {
        showDictionaryInterstitial(this)
        binding.progressBar.beGone()
        binding.recyclerDictionary.beVisible()
        binding.searchDictionary.beGone()
        binding.definationLayout.txtResult.text = ""
        binding.exampleLayout.txtResult.text = ""
        binding.synonymsLayout.txtResult.text = ""
        // Capitalizes the first letter of the part of speech using English rules, so "noun"
        // becomes "Noun". Text that is already capitalized is left unchanged.
        binding.txtPartOfSpeech.text =
            response?.get(0)?.meanings?.get(0)?.partOfSpeech?.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.ENGLISH
                ) else it.toString()
            }
        binding.definationLayout.txtHeading.text = "Definition"
        // Each non-null definition is added on its own line, so the text ends with a newline. The
        // definition panel is never hidden, even when nothing is added.
        response?.get(0)?.meanings?.get(0)?.definitionList?.forEach {
            if (it.definition != null) {
                binding.definationLayout.txtResult.append(it.definition + "\n")
            }
        }
        // The listener is replaced on each success and reads the panel's text when clicked, so it
        // always speaks the latest result.
        binding.definationLayout.imageView7.setOnClickListener {
            conversationViewModel.speakMessage(
                binding.definationLayout.txtResult.text.toString(),
                selectedLanguage,
                this
            )
        }
        binding.exampleLayout.txtHeading.text = "Example"
        response?.get(0)?.meanings?.get(0)?.definitionList?.forEach {
            if (it.examples != null) {
                binding.exampleLayout.txtResult.append(it.examples + "\n")
            }
        }
        // The example panel is shown only if at least one definition of the first meaning had an
        // example.
        if (binding.exampleLayout.txtResult.text.toString().isEmpty()) {
            binding.exampleLayout.mItem.beGone()
        } else {
            binding.exampleLayout.mItem.beVisible()
        }
        binding.exampleLayout.imageView7.setOnClickListener {
            conversationViewModel.speakMessage(
                binding.exampleLayout.txtResult.text.toString(),
                selectedLanguage,
                this
            )
        }
        binding.synonymsLayout.txtHeading.text = "Synonyms"
        // Synonyms from every definition are flattened into one list, one per line. A synonym
        // shared by two definitions appears twice.
        response?.get(0)?.meanings?.get(0)?.definitionList?.forEach {
            it.synonyms?.forEach { it1 ->
                binding.synonymsLayout.txtResult.append(it1 + "\n")
            }
        }
        if (binding.synonymsLayout.txtResult.text.toString().isEmpty()) {
            binding.synonymsLayout.mItem.beGone()
        } else {
            binding.synonymsLayout.mItem.beVisible()
        }
        binding.synonymsLayout.imageView7.setOnClickListener {
            conversationViewModel.speakMessage(
                binding.synonymsLayout.txtResult.text.toString(),
                selectedLanguage,
                this
            )
        }
    }

    /**
     * The failure message is ignored. Speech stops and the search view replaces the results,
     * whatever the cause.
     */
    override fun onFail(message: String?) {
        conversationViewModel.stopTTS()
        showToast(this, "No Word Found")
        binding.progressBar.beGone()
        binding.recyclerDictionary.beGone()
        binding.searchDictionary.beVisible()
    }

    private fun initEditText() {
        // Consume search and enter key presses
        binding.edtInput.setOnKeyListener { _, keyCode, event ->
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            // Snapshot of the text just before each change. onTextChanged compares against it or
            // restores it, and getTextWithoutSpaces reads it.
            var previous = ""

            override fun beforeTextChanged(txt: CharSequence?, start: Int, count: Int, after: Int) {
                txt?.let { previous = it.toString() }
            }

            // Rejects special characters and digits, strips pasted additions and keeps a single word
            override fun onTextChanged(txt: CharSequence?, start: Int, before: Int, count: Int) {
                txt?.let {
                    val input = it.toString()
                    when {
                        // setText re-enters this watcher. The nested pass sees the restored text,
                        // which has no digits or special characters, so the recursion stops there.
                        // If setting the text fails, the fallback only moves the cursor to the
                        // end.
                        input.hasSpecialOrDigits() -> {
                            try {
                                binding.edtInput.setText(previous)
                                binding.edtInput.setSelection(binding.edtInput.length())
                            } catch (e: Exception) {
                                try {
                                    Selection.setSelection(
                                        binding.edtInput.text,
                                        binding.edtInput.length()
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }

                        // Handles more than one character arriving at once, as with a paste or a
                        // suggestion. With previous "cat", the input "catdog" becomes "dog" and
                        // "dogcat" becomes "dog", while any other mix is kept whole. When previous
                        // is empty, startsWith matches and removeRange(0, 0) keeps the whole
                        // paste.
                        input.length > previous.length + 1 -> {
                            try {
                                val newText = when {
                                    input.startsWith(previous) -> {
                                        input.removeRange(0, previous.length)
                                    }

                                    input.endsWith(previous) -> {
                                        input.removeRange(
                                            input.length - previous.length,
                                            input.length
                                        )
                                    }

                                    else -> {
                                        input
                                    }
                                }
                                binding.edtInput.setText(newText)
                                binding.edtInput.setSelection(newText.length)
                            } catch (e: Exception) {
                                try {
                                    Selection.setSelection(
                                        binding.edtInput.text,
                                        binding.edtInput.text.length
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }

                        // Reached only for changes of at most one character that include a space.
                        // The nested pass caused by setText then sees text of the same length with
                        // no space, so it does nothing more.
                        input.contains(" ") -> {
                            try {
                                val formattedText = input.getTextWithoutSpaces()
                                binding.edtInput.setText(formattedText)
                                binding.edtInput.setSelection(formattedText.length)
                            } catch (e: Exception) {
                                try {
                                    Selection.setSelection(
                                        binding.edtInput.text,
                                        binding.edtInput.text.length
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            // An empty field stops playback and brings back the search view, whether it was
            // emptied by the user or by a restore.
            override fun afterTextChanged(s: Editable?) {
                if (binding.edtInput.text.toString().isEmpty()) {
                    conversationViewModel.stopTTS()
                    binding.recyclerDictionary.beGone()
                    binding.searchDictionary.beVisible()
                }
            }

            // Joins the input with its spaces removed and compares the result to previous. With
            // previous "cat", typing "cat " or "ca t" joins to "cat", so "cat" is kept and the
            // space is dropped. If the joined text differs, only the first space-separated token
            // is kept.
            private fun String.getTextWithoutSpaces(): String {
                try {
                    val txt = this.split(" ")
                    val text = StringBuilder()
                    txt.forEach { text.append(it) }
                    return if (previous == text.toString()) {
                        previous
                    } else {
                        if (txt.isNotEmpty()) {
                            txt[0]
                        } else {
                            previous
                        }
                    }
                } catch (e: StringIndexOutOfBoundsException) {
                    return previous
                }
            }
        })
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val requestRecognize = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: ArrayList<String>? =
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the top recognition result and looks up its first space-separated word, so
            // "hello world" sends "hello". The word is then written into the input with the cursor
            // at its end.
            data!![0].let {
                if (it.isNotEmpty()) {
                    val list = it.split(" ")
                    Dictionary.response(selectedLanguage, list[0], this)
                    conversationViewModel.stopTTS()
                    binding.edtInput.setText(list[0])
                    binding.edtInput.setSelection(list[0].length)
                    binding.progressBar.beVisible()
                } else {
                    showToast(this, "Input String not found")
                }
            }
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens MainActivity in place of this
        // screen instead of using the default back handling.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
