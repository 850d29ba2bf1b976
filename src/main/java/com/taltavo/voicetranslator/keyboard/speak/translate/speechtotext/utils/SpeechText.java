/*
 * Drives Android text-to-speech. The constructor creates a shared engine, and its asynchronous
 * onInit callback sets the progress listener and locale, then speaks any text already stored.
 * onStart stores the text, language and save flag, applies rate and pitch, and speaks at once.
 * Language names map to Locale values with English as the fallback. onStop halts current speech,
 * and destroy shuts the engine down.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SpeechText implements TextToSpeech.OnInitListener {
    /**
     * The engine is static, so constructing another SpeechText replaces the engine that every
     * instance, and tts(), uses.
     */
    public static TextToSpeech mTts;
    private String str;
    private String language;
    private Boolean fileSave = false;
    private Context context;
    File outputPath1;
    File outputPath2;
    private static final String TAG = "TTSService";

    public TextToSpeech tts() {
        return mTts;
    }

    public SpeechText(Activity activity, String language) {
        // Passing this as the listener means onInit runs later, once the engine has bound; the
        // language given here is the one applied there unless onStart changed it first.
        mTts = new TextToSpeech(activity, this);
        this.context = activity;
        this.language = language;
    }

    /**
     * Rate and pitch are multipliers where 1.0 is normal, for example a speed of 2.0 speaks twice
     * as fast. They are set on the engine before speak runs.
     */
    public void onStart(String text, float speed, float pitch, String lang, Boolean save) {
        str = text;
        language = lang;
        fileSave = save;
        mTts.setSpeechRate(speed);
        mTts.setPitch(pitch);
        speak(str);
    }

    public void onStop() {
        if (mTts != null) {
            mTts.stop();
        }
    }

    @Override
    public void onInit(int status) {
        Log.v(TAG, "oninit");
        if (status == TextToSpeech.SUCCESS) {
            mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    Log.e("start", "yes");

                }

                @Override
                public void onDone(String utteranceId) {

                }

                @Override
                public void onError(String utteranceId) {
                    Log.e("error", "error");

                }
            });

            // If the engine lacks data for the locale or doesn't support it, nothing is spoken at
            // init. Any other result speaks whatever text onStart stored before initialization
            // finished.
            int result = mTts.setLanguage(getLanguage(language));

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.v(TAG, "Language is not available.");
            } else {
                Log.v(TAG, "Running.");
                speak(str);
            }
        } else {
            Log.v(TAG, "Could not initialize TextToSpeech.");
        }

        if (status == TextToSpeech.STOPPED) {

            Log.v(TAG, "Stopped.");

        }
    }

    private void speak(String s) {
        String parentPath = context.getExternalFilesDir("/").getAbsolutePath();
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat(" dd-MMM-yyyy HH.mm.ss", Locale.getDefault());
        String formattedDate = dateFormat.format(calendar.getTime());
        Log.e("this_", formattedDate);
        // The locale is reapplied on each call, so a language passed to a later onStart takes
        // effect before speaking.
        mTts.setLanguage(getLanguage(language));
        Bundle myBundle = new Bundle();
        myBundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_FLUSH drops anything already queued or playing. Every utterance shares the ID
            // "utteranceId", so listener callbacks can't tell utterances apart. Below Lollipop
            // nothing is spoken.
            mTts.speak(s, TextToSpeech.QUEUE_FLUSH, myBundle, "utteranceId");
        }

    }

    /**
     * Asks the engine to synthesize data into the file at path name, then reports through a toast
     * or a log depending on whether that file exists when the check runs.
     */
    private void saveFile(String data, String name) {
        File file = new File(name);
        Bundle myBundle = new Bundle();
        myBundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTts.synthesizeToFile(data, myBundle, file, "utteranceId");
        }
        if (file.exists()) {
            Log.e("this_", name);
            Toast.makeText(context, "Your Audio File Saved", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "successfully created fileTTS");
        } else {
            Log.d(TAG, "failed while creating fileTTS");
        }
    }

    /**
     * Because the engine is static, shutting it down here affects every SpeechText instance that
     * still holds it.
     */
    public void destroy() {
        if (mTts != null) {
            mTts.shutdown();
        }
    }

    /**
     * Matching is exact and case-sensitive: for example, "french" or "Spanish" both fall to the
     * default and give English.
     */
    private Locale getLanguage(String s) {
        switch (s) {
            case "English":
                return Locale.ENGLISH;
            case "French":
                return Locale.FRENCH;
            case "German":
                return Locale.GERMAN;
            case "Italian":
                return Locale.ITALIAN;
            case "Japanese":
                return Locale.JAPANESE;
            case "Korean":
                return Locale.KOREAN;
            case "Chinese":
                return Locale.CHINESE;
            case "Simplified Chinese":
                return Locale.SIMPLIFIED_CHINESE;
            case "Traditional Chinese":
                return Locale.TRADITIONAL_CHINESE;

            default:
                return Locale.ENGLISH;
        }
    }
}
