/*
 * Connects the keyboard to the app's Translation class. Each call builds a new client from
 * FlorisAppClass.appContext, so FlorisAppClass.onCreate must have run first.
 */
package hindi.chat.keyboard.mvvm.repository

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.Translation as AppTranslation
import hindi.chat.keyboard.FlorisAppClass

/**
 * The keyboard's translation: hands on to the app's translation client.
 */
object Translation {
    fun runTranslation(text: String, outputCode: String, inputCode: String, onDone: (String) -> Unit) {
        val client = AppTranslation(FlorisAppClass.appContext)
        client.setTranslationComplete(object : AppTranslation.TranslationComplete {
            override fun translationCompleted(translation: String, language: String) {
                // Only the translated text reaches onDone, and the reported language is dropped.
                onDone(translation)
            }
        })
        client.runTranslation(text, outputCode, inputCode)
    }
}
