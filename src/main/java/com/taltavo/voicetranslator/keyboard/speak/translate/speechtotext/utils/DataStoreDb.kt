/*
 * Stores strings, ints and booleans in a Preferences DataStore through calls that return at once.
 * Each save launches on a new IO-dispatcher scope; each read launches on a new Main-dispatcher
 * scope and passes the stored value, or a default, to a callback. Reads also go through edit, so
 * every read runs as a write transaction. Instances built from the same application context share
 * one DataStore through the companion's delegate map.
 */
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
    /**
     * Keying on the application context means each new DataStoreDb reuses the existing delegate,
     * so the file named from app_name plus "Db" gets a single DataStore.
     */
    private val Context.dataStore by delegates.getOrPut(context.applicationContext) {
        preferencesDataStore(name = context.getString(R.string.app_name) + "Db")
    }

    /**
     * Each call builds a fresh scope that nothing holds or cancels, so launched work is not tied
     * to any lifecycle.
     */
    private fun getRunOnIO(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    private fun getRunOnMain(): CoroutineScope {
        return CoroutineScope(Dispatchers.Main)
    }

    fun saveString(keyName: String, value: String?) {
        val key = stringPreferencesKey(keyName)
        getRunOnIO().launch {
            context.dataStore.edit { preferences ->
                if (value != null) {
                    preferences[key] = value
                }
            }
        }
    }

    fun getString(keyName: String, callback: (String?) -> Unit) {
        val key = stringPreferencesKey(keyName)
        getRunOnMain().launch {
            context.dataStore.edit { preferences ->
                callback(preferences[key] ?: "")
            }
        }
    }

    fun saveInt(keyName: String, value: Int?) {
        val key = intPreferencesKey(keyName)
        getRunOnIO().launch {
            context.dataStore.edit { preferences ->
                if (value != null) {
                    preferences[key] = value
                }
            }
        }
    }

    var job: Job? = null

    // Cancels any pending read; the callback runs once the read job completes.
    fun getInt(keyName: String, callback: (Int?) -> Unit) {
        val key = intPreferencesKey(keyName)
        // Holds the result for the completion handler; it stays null if the job is cancelled
        // before the edit block runs.
        var storedValue: Int? = null
        // A superseded read's completion handler still fires, so its callback may receive null.
        job?.cancel()
        job = getRunOnMain().launch {
            context.dataStore.edit { preferences ->
                storedValue = preferences[key] ?: -1
            }
        }
        // The handler runs on whichever thread completes the job, not necessarily Main; an unset
        // key reaches the callback as -1.
        job?.invokeOnCompletion {
            callback(storedValue)
        }
    }

    fun saveBoolean(keyName: String, value: Boolean) {
        val key = booleanPreferencesKey(keyName)
        getRunOnIO().launch {
            context.dataStore.edit { preferences ->
                preferences[key] = value
            }
        }
    }

    fun getBoolean(keyName: String, callback: (Boolean) -> Unit) {
        val key = booleanPreferencesKey(keyName)
        getRunOnMain().launch {
            // A missing key yields false.
            context.dataStore.edit { preferences ->
                callback(preferences[key] ?: false)
            }
        }
    }

    companion object {
        // One delegate per application, so every DataStoreDb shares the one DataStore of the file.
        private val delegates = HashMap<Context, ReadOnlyProperty<Context, DataStore<Preferences>>>()
    }
}
