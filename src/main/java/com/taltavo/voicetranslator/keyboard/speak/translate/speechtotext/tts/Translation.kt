/*
 * Sends text to a translation service and passes the result to one registered listener.
 * runTranslation runs the request through Coroutines.ioThenMain and forwards a non-null result to
 * the listener. translate builds a JSON body, posts it with HttpURLConnection and reads back the
 * translatedText field. Register the listener before the reply arrives; a result that comes with
 * no listener set is dropped.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Coroutines
import java.net.HttpURLConnection
import java.net.URL

/**
 * Translates through the LibreTranslate API at Constants.TranslateUrl. As its callers pass them,
 * the destination code comes before the source code. A failed request delivers nothing.
 */
class Translation(context: Context) {

    /**
     * Holds one listener only; setting a new one replaces the old one.
     */
    private var translationComplete: TranslationComplete? = null

    fun runTranslation(text: String, outputCode: String, inputCode: String) {
        Coroutines.ioThenMain({
            try {
                // Argument order flips here: the input code becomes the source and the output code
                // the target.
                translate(text, inputCode, outputCode)
            } catch (e: Exception) {
                // Any failure, whether network, HTTP status or JSON shape, becomes null, and null
                // is never delivered.
                null
            }
        }) { result ->
            if (result != null) {
                // The listener receives the target code as its language, so it can tell which
                // language the text is in.
                translationComplete?.translationCompleted(result, outputCode)
            }
        }
    }

    fun setTranslationComplete(listener: TranslationComplete) {
        translationComplete = listener
    }

    private fun translate(text: String, source: String, target: String): String {
        val body = JsonObject()
        body.addProperty("q", text)
        // The API takes plain language codes: "en_GB" and "pt-BR" are sent as "en" and "pt".
        body.addProperty("source", source.substringBefore('_').substringBefore('-'))
        body.addProperty("target", target.substringBefore('_').substringBefore('-'))
        // No separator is added, so Constants.TranslateUrl must already end with a slash.
        val connection = URL(Constants.TranslateUrl + "translate").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // For an error status, HttpURLConnection throws here, and runTranslation turns that
            // into null.
            val reply = connection.inputStream.bufferedReader().use { it.readText() }
            // The reply must be a JSON object with a string translatedText; any other shape
            // throws.
            return JsonParser.parseString(reply).asJsonObject.get("translatedText").asString
        } finally {
            // Runs after both success and failure, so the connection is released either way.
            connection.disconnect()
        }
    }

    interface TranslationComplete {
        /**
         * language is the output code that was passed to runTranslation.
         */
        fun translationCompleted(translation: String, language: String)
    }
}
