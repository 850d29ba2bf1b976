package hindi.chat.keyboard.mic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import hindi.chat.keyboard.ime.text.TextInputManager

/**
 * Voice input through the platform SpeechRecognizer; subclasses handle results, start and end of
 * speech, and errors.
 */
abstract class SpeechRecognition(context: Context) : RecognitionListener {
    private val recognizer = SpeechRecognizer.createSpeechRecognizer(context).also {
        it.setRecognitionListener(this)
    }

    /** Starts listening in the keyboard's input language; [onListening] runs once started. */
    fun listenSpeech(onListening: () -> Unit) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, TextInputManager.getInstance().inputCode)
        recognizer.startListening(intent)
        onListening()
    }

    fun stopListen() {
        recognizer.stopListening()
    }

    /** Hands the best recognized text to [onResult] when voice input is to be translated. */
    fun getResultFromBundle(
        results: Bundle,
        translation: Boolean,
        inputCode: String,
        outputCode: String,
        onResult: (String) -> Unit
    ) {
        val text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
        if (translation) onResult(text)
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
