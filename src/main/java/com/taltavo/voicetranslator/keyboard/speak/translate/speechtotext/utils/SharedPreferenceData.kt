/*
 * Wraps a private SharedPreferences file named after the app package, with boolean and int reads
 * and writes keyed by string.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPreferenceData {

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        prefs(context).getBoolean(key, default)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)
}
