package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

class DataStoreDb(private val context: Context) {
    private val Context.dataStore by delegates.getOrPut(context.applicationContext) {
        preferencesDataStore(name = context.getString(R.string.app_name) + "Db")
    }

    private fun getRunOnDefault(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    private fun getRunOnMain(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main)
    }

    /**
     * A null value leaves any stored entry untouched rather than removing it.
     */
    fun saveString(fileName: String, value: String?) {
        val key = stringPreferencesKey(fileName)
        // Writes are fire-and-forget on a fresh IO scope, so a read issued right after may see the
        // old value.
        getRunOnDefault().launch {
            context.dataStore.edit { preferences ->
                if (value != null) {
                    preferences[key] = value
                }
            }
        }
    }

    fun getString(fileName: String, value: (String?) -> Unit) {
        val key = stringPreferencesKey(fileName)
        getRunOnMain().launch {
            // The callback runs on Main inside the edit block; a missing key yields "".
            context.dataStore.edit { preferences ->
                value(preferences[key] ?: "")
            }
        }
    }

    fun saveInt(fileName: String, value: Int?) {
        val key = intPreferencesKey(fileName)
        getRunOnDefault().launch {
            context.dataStore.edit { preferences ->
                if (value != null) {
                    preferences[key] = value
                }
            }
        }
    }

    var job: Job? = null

    // Cancels any pending read; the callback runs once the read job completes.
    fun getInt(fileName: String, value: (Int?) -> Unit) {
        val key = intPreferencesKey(fileName)
        var count: Int? = null
        // A later getInt cancels this one, and the cancelled call's callback still fires, usually
        // with null.
        job?.cancel()
        job = getRunOnMain().launch {
            context.dataStore.edit { preferences ->
                count = preferences[key] ?: -1
            }
        }
        // The completion handler runs on success and on cancellation alike, so the callback fires
        // exactly once per call.
        job?.invokeOnCompletion {
            value(count)
        }
    }

    fun saveBoolean(fileName: String, value: Boolean) {
        val key = booleanPreferencesKey(fileName)
        getRunOnDefault().launch {
            context.dataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    fun getBoolean(fileName: String, value: (Boolean) -> Unit) {
        val key = booleanPreferencesKey(fileName)
        getRunOnMain().launch {
            // A missing key yields false, never null.
            context.dataStore.edit { preferences ->
                value(preferences[key] ?: false)
            }
        }
    }

    companion object {
        // One delegate per application, so every DataStoreDb shares the one DataStore of the file.
        private val delegates = HashMap<Context, ReadOnlyProperty<Context, DataStore<Preferences>>>()
    }
}
