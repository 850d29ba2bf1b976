/*
 * Turns the bundled languages JSON into LanguageEntity objects with Gson, reading the raw resource
 * again on each call.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import com.google.gson.Gson
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.LanguageEntity

class LanguagesMapper(private val context: Context) {

    /**
     * Parses the raw languages file anew on every call, in file order.
     */
    fun loadAndParseLanguages(): List<LanguageEntity> =
        context.resources.openRawResource(R.raw.languages).bufferedReader().use {
            // The resource must hold a top-level JSON array, and use closes the reader even when
            // parsing throws.
            Gson().fromJson(it, Array<LanguageEntity>::class.java).toList()
        }
}
