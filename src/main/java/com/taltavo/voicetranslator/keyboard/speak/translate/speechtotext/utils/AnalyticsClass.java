/*
 * Wraps a Firebase Analytics instance for a context to log named events and to report the current
 * screen name for an activity.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsClass {

    FirebaseAnalytics firebaseAnalytics;

    public AnalyticsClass(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The one string parameter always goes under the key "value", so every event logged here
     * carries at most that single parameter.
     */
    public void sendEventAnalytics(String event_name, String event_param) {
        Bundle bundle = new Bundle();
        bundle.putString("value", event_param);
        firebaseAnalytics.logEvent(event_name, bundle);
    }

    public void sendScreenAnalytics(Activity activity, String event_name) {
        firebaseAnalytics.setCurrentScreen(activity, event_name, null);
    }
}
