/*
 * Holds the chat translator's language list and drives translation, speech output and on-device
 * text recognition for the conversation screen. loadLanguages fills the list, and every
 * position-based call (getLanguageName and the two select methods) indexes into it, so it must run
 * first. The select methods copy the chosen names and codes into the app-wide Constants fields,
 * which translateData and translateDocData read later to pick the source and target. initializeTTS
 * must run before any translation call because it creates the lateinit Translation. Results arrive
 * asynchronously through a callback and are wrapped in a ChatMessages.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ChatMessages
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.LanguageEntity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.TranslateModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.TextToSpeak
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.Translation
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.LanguagesMapper
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData

class ConversationViewModel : ViewModel() {

    /**
     * Filled only by loadLanguages. A list position is the value the select methods persist and
     * later look up.
     */
    private val listLanguages: ArrayList<LanguageEntity> = ArrayList()
    /**
     * Built with the Latin-script default options, so imageToTextMl only reads Latin text.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    private val textToSpeak = TextToSpeak()
    /**
     * Assigned only in initializeTTS; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var translation: Translation

    /**
     * Releases the text recognizer when the ViewModel is discarded.
     */
    override fun onCleared() {
        recognizer.close()
        super.onCleared()
    }
    private var lastInputLanguage: String = ""
    private var lastOutputLanguage: String = ""


    fun loadLanguages(context: Context) {
        // Appends rather than replaces, so a second call adds another copy of every language.
        listLanguages.addAll(LanguagesMapper(context).loadAndParseLanguages())
    }

    /**
     * Returns a new list in listLanguages order, with every flag false, so index i here matches
     * position i in the select methods.
     */
    fun getAllLanguagesT(context: Context): ArrayList<TranslateModel> {
        val dataList: ArrayList<TranslateModel> = ArrayList()

        if (dataList.isNotEmpty()) {
            dataList.clear()
        }

        listLanguages.forEach {
            dataList.add(TranslateModel(it.name, false))
        }

        return dataList
    }

    fun getAllLanguages(context: Context): ArrayList<String> {
        val dataList: ArrayList<String> = ArrayList()

        if (dataList.isNotEmpty()) {
            dataList.clear()
        }

        listLanguages.forEach {
            dataList.add(it.name)
        }

        return dataList
    }

    fun getLanguageName(position: Int): String {
        return listLanguages[position].name
    }

    private fun getLanguageCode(position: Int): String {
        return listLanguages[position].code
    }

    /**
     * Parses the language source again on each call instead of reading listLanguages, so the
     * result does not depend on loadLanguages having run.
     */
    fun getAllLanguage(context: Context): java.util.ArrayList<LanguageEntity> {
        val dataList: java.util.ArrayList<LanguageEntity> = java.util.ArrayList()
        dataList.addAll(LanguagesMapper(context).loadAndParseLanguages())
        return dataList
    }


    /**
     * Persists the position under a chat-specific key, then copies the name and code into
     * Constants. A position outside listLanguages throws IndexOutOfBoundsException at
     * getLanguageName, after the preference and Constants.lastOutputLanguagePosition are already
     * written.
     */
    fun selectOutputLanguage(position: Int, context: Context) {
        SharedPreferenceData.putInt(context, "lastOutputLanguageChat", position)
        Constants.lastOutputLanguagePosition = position
        Constants.outputLanguageName = getLanguageName(position)
        Constants.outputLanguageCode = getLanguageCode(position)
        if (lastInputLanguage!=Constants.outputLanguageCode){
            lastInputLanguage = Constants.outputLanguageCode
        }
    }

    /**
     * Same as selectOutputLanguage, but for the input side and its own preference key.
     */
    fun selectInputLanguage(position: Int, context: Context) {
        SharedPreferenceData.putInt(context, "lastInputLanguageChat", position)
        Constants.lastInputLanguagePosition = position
        Constants.inputLanguageName = getLanguageName(position)
        Constants.inputLanguageCode = getLanguageCode(position)
        // Unlike the output side, this compares and stores the language name, not the code.
        if (lastOutputLanguage!=Constants.inputLanguageName){
            lastOutputLanguage = Constants.inputLanguageName
        }
    }

    fun initializeTTS(activity: Activity){
        textToSpeak.ttsInitialization(activity)
        translation = Translation(activity)
    }

    fun shutDownTTS(){
        // Stops any current speech before releasing the engine.
        stopTTS()
        textToSpeak.tts.shutdown()
    }

    fun stopTTS(){
        if (textToSpeak.tts.isSpeaking){
            textToSpeak.tts.stop()
        }
    }

    fun speakMessage(message:String, outputCode: String, context: Context) {
        textToSpeak.forSpeak(
            message,
            outputCode,
            context
        )
    }

    /**
     * Default view type 1 translates from the input language into the output language; any other
     * value translates output into input. Empty input starts no translation and passes null to the
     * listener.
     */
    fun translateData(
        inputString: String,
        viewType: Int = 1,
        listener: (ChatMessages?) -> Unit
    ) {
        if (inputString.isNotEmpty()) {
            // With view type 1, the text's language is the one chosen as output and the target is
            // the one chosen as input. For example, with output set to French and input to
            // English, a type-1 message goes from French to English, and any other type goes from
            // English to French.
            var inputCode: String = Constants.outputLanguageCode
            var outputCode = Constants.inputLanguageCode

            var inputLanguage: String = Constants.outputLanguageName
            var outputLanguage = Constants.inputLanguageName
            if (viewType != 1) {

                inputCode = Constants.inputLanguageCode
                outputCode = Constants.outputLanguageCode

                inputLanguage = Constants.inputLanguageName
                outputLanguage = Constants.outputLanguageName
            }
            translation.runTranslation(
                inputString,
                inputCode,
                outputCode
            )

            // The completion callback is attached after runTranslation is started. It packs the
            // translated text, the original text, both codes, both names and the view type into
            // one message.
            translation.setTranslationComplete(object : Translation.TranslationComplete {
                override fun translationCompleted(translation: String, language: String) {
                    val messages = ChatMessages(
                        translation,
                        inputString,
                        outputCode,
                        inputCode,
                        outputLanguage,
                        inputLanguage,
                        viewType
                    )
                    listener(messages)
                }
            })

        }else{
            listener(null)
        }
    }

    fun translateDocData(
        inputString: String,
        listener: (ChatMessages?) -> Unit
    ) {

        if (inputString.isNotEmpty()) {
            // Document text is always read as English and translated into the selected language,
            // and is stored as view type 1.
            val outputCode = "en_GB"
            // Constants.inputLanguageCode goes in runTranslation's second argument and en_GB in
            // its third, the same slots translateData fills with its source and target codes.
            val inputCode = Constants.inputLanguageCode

            val outputLanguage = "English"
            val inputLanguage = Constants.inputLanguageName
            translation.runTranslation(
                inputString,
                inputCode,
                outputCode
            )

            Log.e("dic_data","Code "+outputCode+" "+inputCode)

            translation.setTranslationComplete(object : Translation.TranslationComplete {
                override fun translationCompleted(translation: String, language: String) {
                    val messages = ChatMessages(
                        translation,
                        inputString,
                        outputCode,
                        inputCode,
                        outputLanguage,
                        inputLanguage,
                        1
                    )
                    listener(messages)
                }
            })

        }else{
            // Empty text starts no translation and reports null to the listener immediately.
            listener(null)
        }

    }

    /**
     * The image is passed with rotation 0, so the bitmap must already be upright. On failure the
     * listener receives an empty string, the same value an image with no text produces, so callers
     * cannot tell the two cases apart.
     */
    fun imageToTextMl(bitmap: Bitmap, listener: (text:String) -> Unit){
        recognizer.process(InputImage.fromBitmap(bitmap,0))
            .addOnSuccessListener {  visionText -> listener(visionText.text) }
            .addOnFailureListener {  listener("")}
    }

}
