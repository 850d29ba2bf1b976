package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.service;

import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.MainActivity;

import java.util.List;

/**
 * IntentService runs onHandleIntent on a worker thread, so the polling loop below keeps the main
 * thread free.
 */
public class MyService extends IntentService {
    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Package name of this app, whose keyboard is waited for
        String name = getPackageName();
        boolean imeEnabled = false;

        // The enabled list is queried again on every pass, so the loop ends only once this app's
        // keyboard has been enabled.
        while (!imeEnabled) {
            // Get the list of all the IMEs enabled on the device
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            List<InputMethodInfo> list = imm.getEnabledInputMethodList();

            for (InputMethodInfo method : list ) {
                // Check if this app's IME is on the list of enabled IMEs
                if (method.getPackageName().equals(name)) {
                    imeEnabled = true;
                }
            }
        }

        //Bring the application to the foreground
        Intent foregroundIntent = new Intent( this, MainActivity.class );
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
        foregroundIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity( foregroundIntent );

        MainActivity.Companion.finishActivity();
    }
}
