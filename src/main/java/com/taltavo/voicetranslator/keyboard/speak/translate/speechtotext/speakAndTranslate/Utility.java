/*
 * Keeps the two spinner positions as ints in the private SharedPreferences file
 * "SpeakAndTranslate" and declares the callback interface the activity implements. getPref returns
 * the given default when the key was never written. putPref commits with apply, which updates
 * memory at once and writes to disk in the background.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate;

import android.content.Context;
import android.content.SharedPreferences;

public class Utility {
    private final Context context;
    public static final String SOURCE_PREF = "source_pref_index",
            DEST_PREF = "dest_pref_index";

    public Utility(Context context) {
        this.context = context;
    }

    public Utility(Context context, ResponseListener listener) {
        this.context = context;
    }

    public void putPref(String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("SpeakAndTranslate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getPref(String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("SpeakAndTranslate", Context.MODE_PRIVATE);
        return pref.getInt(key, value);
    }

    public interface ResponseListener {
        void onSuccess(String content);

        void onFailure();
    }

}
