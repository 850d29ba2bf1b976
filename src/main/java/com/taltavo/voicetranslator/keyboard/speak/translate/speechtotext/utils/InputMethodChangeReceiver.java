/*
 * Reacts to a broadcast by reading the system's default input method ID from secure settings. When
 * that ID names this app's SimpleIME service, it changes views held on MainActivity's companion:
 * the disable-keyboard layout and the second text are shown, and the first text is hidden. When
 * the default is any other keyboard, nothing changes.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.MainActivity;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME;

public class InputMethodChangeReceiver extends BroadcastReceiver {
    MainActivity dashboardActivity=new MainActivity();
    @Override
    public void onReceive(Context context, Intent intent) {
        String currentInputMethodId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );
        ComponentName cn = new ComponentName(context, SimpleIME.class);
        // unflattenFromString parses the stored "package/class" form, and ComponentName equality
        // compares package and class, so only an exact match with SimpleIME runs the view changes.
        if (cn.equals(ComponentName.unflattenFromString(currentInputMethodId))) {
            MainActivity.Companion.getDisableKeyboardLayout().setVisibility(View.VISIBLE);
            MainActivity.Companion.getText1().setVisibility(View.GONE);
            MainActivity.Companion.getText2().setVisibility(View.VISIBLE);

        }

    }
}
