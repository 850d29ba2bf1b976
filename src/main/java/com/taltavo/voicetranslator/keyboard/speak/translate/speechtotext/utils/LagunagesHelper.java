/*
 * Reads the raw languages JSON resource once in the constructor and deserializes it with Gson into
 * a Languages array. It then builds a names array in the same order, so index i of getName()
 * describes the entry at index i of getLanguages(). Both arrays are built before the constructor
 * returns.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate.Languages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class LagunagesHelper {

    private final Reader rd;
    private Languages[] languages = null;

    private Context context;
    private String[] names;

    public LagunagesHelper(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        InputStream raw = resources.openRawResource(R.raw.languages);
        rd = new BufferedReader(new InputStreamReader(raw));

        // Parsing has to happen before close, because Gson reads straight from the open reader; a
        // failed close is ignored since the data has already been parsed by then.
        parseFileToObject();
        try {
            rd.close();
        } catch (IOException ignored) {
        }

    }

    private void parseFileToObject() {
        Gson gson = new Gson();
        languages = gson.fromJson(rd, Languages[].class);

        // For example, a JSON array of three objects gives three Languages entries, and this array
        // then gets their three names at the same positions.
        names = new String[languages.length];
        int i = 0;
        for (Languages L : languages) {
            names[i] = L.getName();
            i++;
        }
        System.out.println(languages.length);
    }

    public Languages[] getLanguages() {
        return languages;
    }


    public String[] getName() {
        return names;
    }

}
