/*
 * Wraps an Android TextToSpeech engine so speech can be requested before the engine has finished
 * starting. ttsInitialization creates the engine; forSpeak either speaks at once or stores the
 * request until the init callback reports success.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import java.util.Locale

class TextToSpeak {

    lateinit var tts: TextToSpeech
    private var ready = false
    /**
     * Only the latest early request is kept, so a newer one replaces an older one before the
     * engine is ready.
     */
    private var pending: (() -> Unit)? = null

    fun ttsInitialization(context: Context) {
        ready = false
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // If init fails, ready stays false and a stored request never runs.
                ready = true
                pending?.invoke()
                pending = null
            }
        }
    }

    /**
     * Text asked for before the engine is ready is spoken once it is; codes like "en_GB" or
     * "pt-BR" become the locale.
     */
    fun forSpeak(message: String, languageCode: String, context: Context) {
        val speak = {
            tts.language = Locale.forLanguageTag(languageCode.replace('_', '-'))
            tts.setPitch(Constants.pitch)
            tts.setSpeechRate(Constants.speed)
            tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, "forSpeak")
        }
        // While not ready, tts is never touched, so calling this before ttsInitialization queues
        // the request instead of throwing.
        if (ready) speak() else pending = { speak() }
    }
}
