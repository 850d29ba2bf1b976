/*
 * Runs a two-sided spoken conversation screen: each side's mic button opens the system speech
 * recognizer in that side's language, and the recognized text goes to
 * conversationViewModel.translateData, with viewType marking which side spoke. Each translated
 * result is added to the chat list, and its text and language code are kept so the interstitial's
 * dismiss callback can speak it through the view model's text-to-speech. Languages are picked on
 * two spinners that share one adapter, restored from shared preferences into Constants.
 * onViewCreated wires the spinners before restoring their selections and creates chatAdaptor last,
 * so code that touches chatAdaptor must run after that.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter.ChatAdaptor
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.InterstitialAdUpdated
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.showConversationInterstitial
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseFragment
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.FragmentConversationBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.copyText
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.shareTexts
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ChatMessages
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData

class ConversationFragment : BaseFragment(), ChatAdaptor.ChatTranslatorInterface,
    View.OnClickListener {

    private lateinit var binding: FragmentConversationBinding
    /**
     * Assigned only in setRecyclerView, and only when the fragment has an activity; checkChatList
     * and the translation callback read it without checking.
     */
    private lateinit var chatAdaptor: ChatAdaptor
    /**
     * Never reassigned, so both spinners start at index 0 until setDataFromDataBase moves them to
     * the restored positions.
     */
    private var languagePosition = 0
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started; every result is routed to onRecognizeResult.
     */
    private val requestRecognize =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult -> onRecognizeResult(result) }

    /**
     * Text and language code of the latest successful translation, read by the interstitial
     * dismiss callback to speak it.
     */
    private var message: String? = null
    private var outputCode: String? = null
    /**
     * Tells translateData which side spoke: 1 after the input-language mic, 0 after the
     * output-language mic, and flipped on each swap.
     */
    private var viewType = 0
    private var adCounter = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentConversationBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (it.isInternetConnected()) {
                binding.includeAdSmall.nativeAdView.beVisible()
                loadNativeAd(activity = it,
                    includeLayout = binding.includeAdSmall.root,
                    adFrame = binding.includeAdSmall.adFrameSmall,
                    bannerLayout = R.layout.custom_ad_small,
                    nativeAdType = EnumAdType.Small,
                    adsUnitId = it.getString(R.string.admob_native_id_conversation)
                )
            } else {
                binding.includeAdSmall.nativeAdView.beGone()
            }
        }


        // Speaks only when both message and outputCode are set, so a dismissed ad before any
        // successful translation stays silent.
        InterstitialAdUpdated.getInstance().setAfterAdDismiss {
            if (message != null) {
                if (outputCode != null) {
                    readIt(message!!, outputCode!!)
                }
            }
        }
        // setListener must come before setDataFromDataBase, because setSelection on a spinner
        // without an adapter has nothing to select.
        setListener()
        setDataFromDataBase()
        clickListenersInitialization()
        setRecyclerView()
    }
    /**
     * Only shows the empty-state view; hiding it is done in the translation callback.
     */
    fun checkChatList(){
        if(chatAdaptor.itemCount==0){
            binding.noConversation.beVisible()
        }
    }

    private fun clickListenersInitialization() {
        binding.apply {
            fabInputLang.setOnClickListener(this@ConversationFragment)
            fabOutputLang.setOnClickListener(this@ConversationFragment)
            imgSwap.setOnClickListener(this@ConversationFragment)
        }
    }

    /**
     * Falls back to positions 14 and 2 when nothing is stored; if there is no context, the
     * Constants values from earlier use are applied instead.
     */
    private fun setDataFromDataBase() {
        context?.let {
            Constants.lastInputLanguagePosition =
                SharedPreferenceData.getInt(it, "lastInputLanguageChat", 14)
            Constants.lastOutputLanguagePosition =
                SharedPreferenceData.getInt(it, "lastOutputLanguageChat", 2)
        }
        binding.spnLeft.setSelection(Constants.lastInputLanguagePosition)
        binding.spnRight.setSelection(Constants.lastOutputLanguagePosition)
        Constants.inputLanguageName =
            conversationViewModel.getLanguageName(Constants.lastInputLanguagePosition)
        Constants.outputLanguageName =
            conversationViewModel.getLanguageName(Constants.lastOutputLanguagePosition)
    }

    /**
     * Both spinners get the same ArrayAdapter, so a position means the same language on either
     * side, and each selection is forwarded to the view model with the chosen index.
     */
    private fun setListener() {
        context?.let { context ->
            conversationViewModel.loadLanguages(context)
            val adapterLeft = ArrayAdapter(
                context,
                R.layout.conversation_spinner_item,
                conversationViewModel.getAllLanguages(context)
            )
            binding.imageView3.setOnClickListener { binding.spnLeft.performClick() }
            binding.imageView4.setOnClickListener { binding.spnRight.performClick() }
            binding.spnRight.adapter = adapterLeft
            binding.spnLeft.adapter = adapterLeft
            binding.spnRight.setSelection(languagePosition)
            binding.spnLeft.setSelection(languagePosition)

            binding.spnRight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    conversationViewModel.selectOutputLanguage(position, context)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
            binding.spnLeft.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    conversationViewModel.selectInputLanguage(position, context)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Both positions are copied first because the view model calls may update the Constants. For
     * example, with input 14 and output 2, the left spinner becomes 2 and the right becomes 14,
     * and the view model is told the same.
     */
    private fun swapSelection() {
        val inputTemp = Constants.lastInputLanguagePosition
        val outputTemp = Constants.lastOutputLanguagePosition
        binding.spnLeft.setSelection(outputTemp)
        binding.spnRight.setSelection(inputTemp)
        context?.let {
            conversationViewModel.selectOutputLanguage(inputTemp, it)
            conversationViewModel.selectInputLanguage(outputTemp, it)
        }
    }

    /**
     * TTS is shut down and initialized again before every message, so a message still being spoken
     * is cut off by the new one.
     */
    override fun readIt(message: String, outputCode: String) {
        Log.e("Translation", "$outputCode + $message")
        activity?.let { activity ->
            conversationViewModel.apply {
               shutDownTTS()
                initializeTTS(activity)
                speakMessage(message, outputCode, activity)
            }
        }
    }

    override fun onDelete(chatModel: ChatMessages) {
        checkChatList()

    }

    /**
     * Shows the shared powerMenu under the tapped row; if powerMenu is null, nothing appears. Menu
     * index 0 copies the message, 1 shares it, 2 speaks it, and 3 stops speech and hands the
     * empty-state view to the adapter's callback. The menu closes after any choice.
     */
    override fun onOptionClick(
        chatModel: ChatMessages,
        position: Int,
        view: View,
        listener: (View) -> Unit
    ) {
        powerMenu?.showAsDropDown(view)
        // The lambda's position is the menu item index and hides the row position parameter.
        powerMenu?.setOnMenuItemClickListener { position, _ ->
            when (position) {
                0 -> {
                    context?.apply {
                        copyText(this, chatModel.message)
                    }
                }

                1 -> {
                    context?.apply {
                        shareTexts(this, chatModel.message)
                    }
                }

                2 -> {
                    readIt(chatModel.message, chatModel.outputCode)
                }

                3 -> {
                    conversationViewModel.stopTTS()
                    listener(binding.noConversation)
                }
            }
            powerMenu?.dismiss()

        }
    }


    /**
     * Any click stops current speech first, before the recognizer or swap starts.
     */
    override fun onClick(v: View?) {
        conversationViewModel.shutDownTTS()
        when (v?.id) {
            R.id.fabInputLang -> {
                viewType = 1
                voice(Constants.inputLanguageCode)
            }

            R.id.fabOutputLang -> {
                viewType = 0
                voice(Constants.outputLanguageCode)

            }

            // The speaking side flips with the languages, so viewType 1 becomes 0 and 0 becomes 1.
            R.id.imgSwap -> {
                swapSelection()
                viewType = if (viewType == 1) 0 else 1

            }


        }

    }




    /**
     * Asks for free-form recognition in the given language code. If no recognizer can handle the
     * intent, launch throws and the user sees a toast instead.
     */
    private fun voice(languageCode: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        try {
            requestRecognize.launch(intent)
        } catch (e: java.lang.Exception) {
            context?.showToast(getString(R.string.speech_not_supported))
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled recognizer, are ignored. Only the first,
     * best-ranked candidate from EXTRA_RESULTS is translated.
     */
    private fun onRecognizeResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val spokenText =
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
            // A missing context counts as offline, so no translation is requested.
            val isInternet : Boolean = context?.isInternetConnected() ?: false
            if(isInternet){
                binding.includeAdSmall.nativeAdView.beVisible()
                // The callback hides the empty-state view even when the result is null, before
                // checking it.
                conversationViewModel.translateData(spokenText,viewType) { result ->
                    binding.noConversation.beGone()
                    if (result != null) {
                        chatAdaptor.addChat(result)
                        checkChatList()
                        message = result.message
                        outputCode = result.outputCode
                        // Showing the interstitial is left to showConversationInterstitial;
                        // speaking the result happens in the dismiss callback set in
                        // onViewCreated.
                        activity?.let {
                            showConversationInterstitial(it)
                        }


                        // Scrolls to index 0 to bring the list back to its first row after the new
                        // item is added.
                        if (chatAdaptor.itemCount > 0) {
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                    } else {
                        context?.showToast("Input String not found")
                    }

                }

            } else{
                // Offline, the native ad slot is hidden and the spoken text is dropped.
                binding.includeAdSmall.nativeAdView.beGone()
                context?.toast("No Internet Connection", Toast.LENGTH_SHORT)
            }



        }
    }

    /**
     * The adapter starts with an empty list and gets this fragment as its callback for reading,
     * deleting and option clicks. If there is no activity here, chatAdaptor stays uninitialized.
     */
    private fun setRecyclerView() {
        activity?.let {
            chatAdaptor = ChatAdaptor(ArrayList(), it, this)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(it)
                adapter = chatAdaptor
            }
        }
    }
}
