/*
 * Loads the bundled language table by reading the raw JSON resource into a string, always closing
 * the stream, then letting Gson map it onto an array of Languages that is returned as a list.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate;

import android.content.Context;

import com.google.gson.Gson;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class LanguagesHelper {


    private final Context context;


    public LanguagesHelper(Context context) {
        this.context = context;
    }

    public List<Languages> getAndParseLanguages() throws RuntimeException {
        String JSONstring = "";

        InputStream inputStream = context.getResources().openRawResource(R.raw.languages);
        try {
            JSONstring =  IOUtils.toString( inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            IOUtils.closeQuietly( inputStream);
        }

        // An IOException is only printed and leaves the string empty, so a read failure and an
        // empty resource both end in this RuntimeException.
        if (JSONstring.isEmpty()) {
            throw new RuntimeException("Failed to open resource!");
        }
        Languages[] member = new Gson().fromJson(JSONstring, Languages[].class);
        // Arrays.asList returns a fixed-size list backed by the array, so callers can read or
        // replace entries but not add or remove them.
        return Arrays.asList(member);
    }



}
