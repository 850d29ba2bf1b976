/*
 * Runs a translation screen: the user picks input and output languages from two dialog lists,
 * fills the input box by typing, by speech recognition, or by OCR of a cropped camera or gallery
 * photo, then translates, speaks, copies, shares or clears the result. A photo goes from the
 * camera or gallery launcher to cropImage, then cropPickerLauncher turns it into a bitmap for
 * conversationViewModel.imageToTextMl, whose text lands in edtInput. Language choices are
 * positions kept in SharedPreferenceData under "lastInputLanguageChat" and
 * "lastOutputLanguageChat", mirrored into Constants and the view model. onViewCreated must write
 * these preferences, load the adapters, then read them back, in that order.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter.LanguageAdaptor
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.showTranslateInterstitial
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseFragment
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ChooserdialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.FragmentTranslatorBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.LanguagedialogBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.ProgressDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.copyText
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.getBitmapFromUri
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.getUriPath
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.shareTexts
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.showToast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * Also acts as the click listener for the translate, mic, swap, volume, copy, share and delete
 * buttons, all routed through onClick by view id.
 */
class TranslatorFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentTranslatorBinding
    /**
     * Starting text for the input box, taken from the "ConvertedText" or "DictionaryWord"
     * argument; clickListenersInitialization copies it into edtInput.
     */
    private var data: String = ""
    /**
     * Defaults to "en", but on the dictionary path it becomes "" when that argument is absent.
     */
    private var dictionaryInputLanguage: String = "en"
    /**
     * While empty, selectDictionaryLanguage leaves the stored language positions untouched.
     */
    private var dictionaryOutputLanguage: String = ""
    /**
     * Lazy because requireContext only works once the fragment is attached; first touched in
     * setListener.
     */
    private val leftAdaptor by lazy { LanguageAdaptor(requireContext()) }
    private val rightAdaptor by lazy { LanguageAdaptor(requireContext()) }
    /**
     * Built lazily; initDialogs gives each dialog its content and window layout before the first
     * show.
     */
    private val leftDialog by lazy { Dialog(requireContext()) }
    private val rightDialog by lazy { Dialog(requireContext()) }
    /**
     * Inflated in onViewCreated before initDialogs and setListener use them; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var leftDialogBinding: LanguagedialogBinding
    private lateinit var rightDialogBinding: LanguagedialogBinding
    private lateinit var bottomDialog: BottomSheetDialog
    private lateinit var bottomBinding: ChooserdialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getString("ConvertedText") ?: ""
        // Kept across process death, so a photo taken meanwhile can still be found.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath") ?: ""
        // With no converted text, the screen was opened for a dictionary word and reads both
        // language codes. Otherwise the stored input position is reset to 14, the same fallback
        // that setDataFromDataBase uses.
        if (data.isEmpty()) {
            data = arguments?.getString("DictionaryWord") ?: ""
            dictionaryInputLanguage = arguments?.getString("DictionaryInputLanguage") ?: ""
            dictionaryOutputLanguage = arguments?.getString("DictionaryOutputLanguage") ?: ""
        } else {
            context?.let { SharedPreferenceData.putInt(it, "lastInputLanguageChat", 14) }
        }
    }

    /**
     * Pairs with the restore in onCreate, so requestCamera can still find the capture file after
     * the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTranslatorBinding.inflate(inflater, container, false)
        // A new sheet is made for each view, so showChooser never reuses a dialog built for an
        // older view.
        bottomDialog = BottomSheetDialog(requireContext())
        // Inflated with each view, so a recreated view gets a chooser that no old dialog holds.
        bottomBinding = ChooserdialogBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Requires both language dialog bindings to be inflated first. Each dialog spans the full
     * width, wraps its height, and gets a transparent window background so only the layout's own
     * background shows.
     */
    private fun initDialogs() {
        leftDialog.setContentView(leftDialogBinding.root)
        leftDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        leftDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        leftDialog.setCancelable(true)

        rightDialog.setContentView(rightDialogBinding.root)
        rightDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rightDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        rightDialog.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These inflations must come before initDialogs and setListener, which both read the
        // bindings.
        leftDialogBinding = LanguagedialogBinding.inflate(layoutInflater)
        rightDialogBinding = LanguagedialogBinding.inflate(layoutInflater)
        initDialogs()
        // The native ad is requested only while a connection exists; otherwise its container is
        // hidden so it takes no space.
        if (context?.let { isInternetConnected(it) } == true) {
            binding.includeAdSmall.root.visibility = View.VISIBLE
            activity?.loadNativeAd(
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small, getString(R.string.admob_native_id_translator)
            )
        } else {
            binding.includeAdSmall.root.visibility = View.GONE
        }

        binding.spnLeft.setOnClickListener {
            leftDialog.show()
        }

        binding.spnRight.setOnClickListener {
            rightDialog.show()
        }

        // The arrow images open the same dialogs as the language labels beside them.
        binding.imageView3.setOnClickListener {
            leftDialog.show()
        }

        binding.imageView4.setOnClickListener {
            rightDialog.show()
        }


        // The input is emptied first, so recognised text replaces the old text instead of mixing
        // with it.
        binding.btnCamera.setOnClickListener {
            binding.edtInput.text.clear()
            showChooser()
        }

        binding.btnCopy.setOnClickListener {
            // This local shadows the field of the same name and copies the input box, not the
            // translation.
            val data = binding.edtInput.text.toString().trim()
            if (data.isNotEmpty()) {
                context?.copyText(data)
                context?.showToast("Text Copied!")
            } else {
                context?.showToast("No Text To Copy!")
            }
        }


        // Order matters: selectDictionaryLanguage writes the preferences, setListener fills the
        // adapters, and setDataFromDataBase then reads the preferences and indexes the adapters'
        // mLanguages.
        selectDictionaryLanguage()
        setListener()
        setDataFromDataBase()
        clickListenersInitialization()

    }

    /**
     * Sets the same binding root as content on every call and reassigns both button listeners, so
     * each showing has exactly one listener per button.
     */
    private fun showChooser() {
        bottomDialog.setContentView(bottomBinding.root)
        bottomDialog.setCancelable(true)
        bottomDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bottomDialog.show()

        bottomBinding.btnCamera.setOnClickListener {
            dispatchTakePictureIntent()
            bottomDialog.dismiss()
        }

        bottomBinding.btnGallery.setOnClickListener {
            bottomDialog.dismiss()
            selectPicFromGallery()
        }
    }

    /**
     * Wraps ACTION_GET_CONTENT for any image type in a chooser, so the user can pick which app
     * supplies the picture.
     */
    private fun selectPicFromGallery() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        val chooserIntent = Intent.createChooser(photoPickerIntent, "Select Picture")
        requestGalleryImage.launch(chooserIntent)
    }

    /**
     * Registered as a field initializer, which runs during construction, as the Activity Result
     * API requires before the fragment is started. A cancelled pick or a missing URI does nothing;
     * otherwise the image goes on to cropping.
     */
    private val requestGalleryImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Uri? = result.data?.data
                data?.let {
                    cropImage(it)
                }
            }
        }

    /**
     * Receives the cropper's result, decodes the cropped URI into a bitmap and runs text
     * recognition on it. A progress dialog stays up until recognition calls back, and is also
     * closed when no bitmap could be decoded.
     */
    private val cropPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data?.getParcelableExtra<CropImage.ActivityResult>(
                    CropImage.CROP_IMAGE_EXTRA_RESULT
                ) as CropImage.ActivityResult
                val dialog = ProgressDialog(requireActivity())
                dialog.show()
                Log.e("CropModelUri", "${data.uri}")
                val bitmapFromUri = context?.let { it1 -> getBitmapFromUri(it1, data.uri) }
                if (bitmapFromUri != null) {
                    // The callback always dismisses the progress dialog; empty recognised text
                    // leaves the input box unchanged and only shows a toast.
                    conversationViewModel.imageToTextMl(bitmapFromUri) { text ->
                        dialog.dismiss()
                        Log.e("data_", text)
                        if (text.isNotEmpty()) {
                            binding.edtInput.setText(text)
                        } else {
                            context?.showToast("No Text Found!")
                        }
                    }
                } else {
                    dialog.dismiss()
                }
            }
        }

    /**
     * The camera writes into the file given as EXTRA_OUTPUT, so the result intent carries no
     * image; the file is found again through currentPhotoPath, set by createImageFile.
     */
    private val requestCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val photoUri =
                    context?.let { getUriPath(it, File(currentPhotoPath)) } ?: return@registerForActivityResult
                cropImage(photoUri)
            }
        }

    /**
     * Silently does nothing when there is no activity, no app can handle the capture intent, or
     * the file cannot be created. Otherwise the file is handed to the camera as a URI built by
     * getUriPath.
     */
    private fun dispatchTakePictureIntent() {
        val activity = activity ?: return
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(activity.packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoUri = getUriPath(activity, it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    requestCamera.launch(takePictureIntent)
                }
            }
        }
    }

    /**
     * Absolute path of the latest capture file. It is empty until the first capture, written by
     * createImageFile, read by requestCamera and saved across recreation.
     */
    private var currentPhotoPath: String = ""

    /**
     * File.createTempFile puts a generated unique part between prefix and suffix, for example
     * JPEG_Capture_ followed by digits and .jpg. It uses the system temp directory if
     * getExternalFilesDir returns null, and throws IOException when creation fails.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val imageFileName = "JPEG_Capture_"
        val storageDir: File? = context?.getExternalFilesDir("")
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Both gallery and camera images go through here. The source URI and options travel inside a
     * bundle under CROP_IMAGE_EXTRA_BUNDLE, with rotation allowed and guidelines shown, and the
     * cropped result comes back to cropPickerLauncher.
     */
    private fun cropImage(sourceUri: Uri) {
        val context = context ?: return
        val intent = Intent(context, CropImageActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, sourceUri)
        val options = CropImageOptions()
        options.allowRotation = true
        options.guidelines = CropImageView.Guidelines.ON
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options)
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
        cropPickerLauncher.launch(intent)
    }

    /**
     * Loads the language list into the view model, then gives each adapter its own copy of the
     * same list, so both dialogs offer identical positions.
     */
    private fun setListener() {
        context?.let {
            conversationViewModel.loadLanguages(it)
            leftAdaptor.setData(conversationViewModel.getAllLanguagesT(it))
            rightAdaptor.setData(conversationViewModel.getAllLanguagesT(it))
            // A pick updates the label, the view model's output language and the highlighted row,
            // then closes the dialog. The left callback below does the same for the input side.
            rightAdaptor.onLanguageClick = { languageName, position ->
                binding.spnRight.text = languageName
                conversationViewModel.selectOutputLanguage(position, it)
                rightAdaptor.onSelect(position)
                if (rightDialog.isShowing) rightDialog.dismiss()
            }
            leftAdaptor.onLanguageClick = { languageName, position ->
                binding.spnLeft.text = languageName
                conversationViewModel.selectInputLanguage(position, it)
                leftAdaptor.onSelect(position)
                if (leftDialog.isShowing) leftDialog.dismiss()
            }
            leftDialogBinding.languageRecycler.layoutManager = LinearLayoutManager(requireContext())
            leftDialogBinding.languageRecycler.adapter = leftAdaptor
            rightDialogBinding.languageRecycler.layoutManager = LinearLayoutManager(requireContext())
            rightDialogBinding.languageRecycler.adapter = rightAdaptor
        }
    }

    /**
     * Stores the list index of each dictionary language code, compared case-sensitively, so a code
     * found at index 3 stores 3. A code not found leaves its old preference, and with duplicate
     * codes the last match wins. These indices are later used against the adapters' lists, so both
     * lists must share one order.
     */
    private fun selectDictionaryLanguage() {
        val context = context
        if (context != null && dictionaryOutputLanguage.isNotEmpty()) {
            var index = 0
            conversationViewModel.getAllLanguage(context).forEach { data ->
                if (data.code.equals(dictionaryInputLanguage, false)) {
                    SharedPreferenceData.putInt(context, "lastInputLanguageChat", index)
                }
                if (data.code.equals(dictionaryOutputLanguage, false)) {
                    SharedPreferenceData.putInt(context, "lastOutputLanguageChat", index)
                }
                index++
            }
        }
    }

    /**
     * Reads the stored positions, falling back to 14 for input and 2 for output, then pushes them
     * into Constants, the view model, the labels and both adapters' highlights. A stored position
     * outside the adapter list throws when mLanguages is indexed.
     */
    private fun setDataFromDataBase() {
        context?.let {
            Constants.lastInputLanguagePosition =
                SharedPreferenceData.getInt(it, "lastInputLanguageChat", 14)
            Constants.lastOutputLanguagePosition =
                SharedPreferenceData.getInt(it, "lastOutputLanguageChat", 2)
            conversationViewModel.selectInputLanguage(Constants.lastInputLanguagePosition, it)
            conversationViewModel.selectOutputLanguage(Constants.lastOutputLanguagePosition, it)
        }

        binding.spnLeft.text =
            leftAdaptor.mLanguages[Constants.lastInputLanguagePosition].languages
        binding.spnRight.text =
            rightAdaptor.mLanguages[Constants.lastOutputLanguagePosition].languages

        leftAdaptor.onSelect(Constants.lastInputLanguagePosition)
        rightAdaptor.onSelect(Constants.lastOutputLanguagePosition)
        Constants.inputLanguageName =
            conversationViewModel.getLanguageName(Constants.lastInputLanguagePosition)
        Constants.outputLanguageName =
            conversationViewModel.getLanguageName(Constants.lastOutputLanguagePosition)
    }

    /**
     * Fills the input with the starting text before the watcher is added, so that first setText
     * does not reach afterTextChanged.
     */
    private fun clickListenersInitialization() {
        binding.edtInput.setText(data)
        binding.imgSwap.setOnClickListener(this)
        binding.imgMic.setOnClickListener(this)
        binding.txtTranslate.setOnClickListener(this)
        binding.imgVolume.setOnClickListener(this)
        binding.imgCopy.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.imgDelete.setOnClickListener(this)
        binding.edtInput.addTextChangedListener(object : TextWatcher {


            // When the input becomes empty, speech stops and the output panel hides. The work is
            // posted to a main-thread coroutine, so it runs after this callback returns.
            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isEmpty()) {

                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            conversationViewModel.stopTTS()
                            binding.translatorOutputLayout.beGone()
                        } catch (err: OutOfMemoryError) {
                            Log.d("ERROR", err.message.toString())
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Lets the translated text scroll inside its own bounds.
        binding.txtTranslatedText.movementMethod = ScrollingMovementMethod()

        // Asking the parent not to intercept touches keeps the text's scroll from being taken by
        // an outer scrolling container. Returning false lets the view still handle the event
        // itself.
        binding.txtTranslatedText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        binding.edtInput.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }


    }

    /**
     * Reads both positions from Constants before calling the view model, then crosses them. For
     * example, input 14 and output 2 make the left side show position 2 and the right side 14.
     * Only the languages are swapped, not the text.
     */
    private fun swapSelection() {
        val inputPosition: Int = Constants.lastInputLanguagePosition
        val outputPosition: Int = Constants.lastOutputLanguagePosition
        binding.spnLeft.text =
            leftAdaptor.mLanguages[outputPosition].languages
        binding.spnRight.text =
            rightAdaptor.mLanguages[inputPosition].languages
        leftAdaptor.onSelect(outputPosition)
        rightAdaptor.onSelect(inputPosition)
        context?.let {
            conversationViewModel.selectOutputLanguage(inputPosition, it)
            conversationViewModel.selectInputLanguage(outputPosition, it)
        }
    }

    override fun onClick(view: View?) {
        // Any button press first stops speech that is playing.
        conversationViewModel.stopTTS()
        when (view?.id) {
            R.id.imgSwap -> swapSelection()

            R.id.imgMic -> {
                disableAllViews()
                // Speech recognition uses Constants.inputLanguageCode, the code of the left-side
                // language.
                voice(Constants.inputLanguageCode)
            }

            // Only the translate button is disabled here, and the timer in disableTranslateBtn
            // re-enables every button after 1500 ms.
            R.id.txtTranslate -> {
                disableTranslateBtn()
                val text = binding.edtInput.text.toString().trim()
                if (text.isNotEmpty() && text != " ") {
                    hideKeyboard()
                    conversationViewModel.translateData(text) {
                        // A null result only shows a toast. For a non-null one, connectivity is
                        // checked again, and the interstitial is requested whether or not the
                        // output was shown.
                        if (it != null) {
                            if (context?.let { it1 -> isInternetConnected(it1) } == true) {
                                binding.includeAdSmall.root.beVisible()
                                binding.txtTranslatedText.text = it.message
                                binding.translatorOutputLayout.beVisible()
                            } else {
                                binding.includeAdSmall.root.beGone()
                                binding.translatorOutputLayout.beGone()
                                context?.toast("No Internet Connection", Toast.LENGTH_SHORT)
                            }
                            activity?.showTranslateInterstitial()
                        } else {
                            context?.showToast("Input String not found")
                        }
                    }

                } else {
                    context?.showToast("Enter Something to Translate!")
                }
            }

            // Speaks the translated text in Constants.outputLanguageCode; empty text is skipped
            // without a message.
            R.id.imgVolume -> {
                disableAllViews()
                val textString = binding.txtTranslatedText.text.toString()
                if (textString.isNotEmpty()) {
                    context?.let {
                        conversationViewModel.speakMessage(
                            textString, Constants.outputLanguageCode, it
                        )
                    }
                }
            }

            R.id.imgCopy -> {
                disableAllViews()
                val textString = binding.txtTranslatedText.text.toString()
                if (textString.isNotEmpty()) {
                    context?.copyText(textString)
                    context?.showToast("Text Copied!")
                } else {
                    context?.showToast("No Text To Copy!")
                }
            }

            // Sharing needs both input and translation, joined as input, a space, a newline, a
            // space, then the translation.
            R.id.imgShare -> {
                disableAllViews()
                val input = binding.edtInput.text.toString()
                val textToShare =
                    binding.txtTranslatedText.text.toString()
                if (input.isNotEmpty() && textToShare.isNotEmpty()) {
                    context?.shareTexts("$input \n $textToShare")
                } else {
                    context?.showToast("No Text To Share!")
                }
            }


            // Clearing the input also fires the watcher, which stops speech and hides the output
            // again.
            R.id.imgDelete -> {
                disableAllViews()
                conversationViewModel.stopTTS()
                binding.edtInput.setText("")
                binding.txtTranslatedText.setText("")
                binding.translatorOutputLayout.beGone()
            }
        }
    }

    /**
     * Runs from the delayed task in disableAllViews or disableTranslateBtn, turning all six action
     * buttons back on.
     */
    private fun enableAllViews() {
        binding.imgVolume.isEnabled = true
        binding.imgCopy.isEnabled = true
        binding.imgDelete.isEnabled = true
        binding.imgMic.isEnabled = true
        binding.imgShare.isEnabled = true
        binding.txtTranslate.isEnabled = true
    }

    /**
     * Blocks repeated taps: all six buttons stay disabled for 1500 ms, then a main-thread task
     * turns them back on.
     */
    private fun disableAllViews() {
        binding.imgVolume.isEnabled = false
        binding.imgCopy.isEnabled = false
        binding.imgDelete.isEnabled = false
        binding.imgMic.isEnabled = false
        binding.imgShare.isEnabled = false
        binding.txtTranslate.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            enableAllViews()
        }, 1500)
    }

    private fun disableTranslateBtn() {
        binding.txtTranslate.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({
            enableAllViews()
        }, 1500)
    }


    /**
     * Starts free-form speech recognition in the given language. The try block catches failures
     * from launch, such as ActivityNotFoundException when no recognizer app exists, and shows the
     * "not supported" string instead.
     */
    private fun voice(languageCode: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
        }
        try {
            requestRecognize.launch(intent)
        } catch (e: Exception) {
            context?.showToast(getString(R.string.speech_not_supported))
        }
    }

    /**
     * Takes the first recognition result, RecognizerIntent's most likely match. It is inserted at
     * the cursor when the box already holds non-blank text, and replaces the content otherwise,
     * whitespace included.
     */
    private val requestRecognize =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val array = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                array?.get(0)?.let {
                    if (binding.edtInput.text.toString().trim().isNotEmpty()) {
                        binding.edtInput.text.insert(binding.edtInput.selectionStart, it)
                    } else {
                        binding.edtInput.setText(it)
                    }
                }
            }
        }
}
