/*
 * Keeps one preloaded interstitial in a process-wide singleton and hands it out once.
 * loadInterstitialAd fills the slot from the ad network, and the loading flag blocks a second
 * request while one is in flight. showInterstitialAdNew empties the slot before it shows the ad.
 * The empty-slot path, the dismiss path and the failed-to-show path each run the stored Runnable
 * and then ask for the next ad. That Runnable is read when the ad ends, not when the show starts,
 * so the one set last wins.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

/**
 * One interstitial for the whole app: loaded ahead, shown on request, then loaded again. Whenever a
 * show ends without an ad on screen, or the ad is closed, the after-dismiss callback runs.
 */
public class InterstitialAdUpdated {
    private static final InterstitialAdUpdated instance = new InterstitialAdUpdated();

    /**
     * Null before the first load succeeds, and again from a show until the next load succeeds.
     */
    private InterstitialAd interstitialAd;
    private boolean loading;
    private Runnable afterAdDismiss;

    public static InterstitialAdUpdated getInstance() {
        return instance;
    }

    public void setAfterAdDismiss(Runnable afterAdDismiss) {
        this.afterAdDismiss = afterAdDismiss;
    }

    public void loadInterstitialAd(Context context) {
        // Returns at once when an ad is waiting or a request is in flight, so the many calls from
        // the show paths start at most one request at a time.
        if (interstitialAd != null || loading) return;
        loading = true;
        // The request gets the application context rather than the activity that was passed in.
        Context app = context.getApplicationContext();
        InterstitialAd.load(app, app.getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        loading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("InterstitialAdUpdated", "no interstitial: " + error.getMessage());
                        // On failure the slot stays null, so the next show call runs the callback
                        // straight away and tries the load again.
                        loading = false;
                    }
                });
    }

    public void showInterstitialAdNew(Activity activity) {
        // Read into a local so the field can be cleared before the show while this call keeps the
        // ad.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            runAfterDismiss();
            loadInterstitialAd(activity);
            return;
        }
        // Clearing the slot first means an ad instance is shown at most once; a show call made
        // while this ad is up finds null and runs the callback at once.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                runAfterDismiss();
                loadInterstitialAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                runAfterDismiss();
                loadInterstitialAd(activity);
            }
        });
        ad.show(activity);
    }

    /**
     * Package-private so the Kotlin helpers in this package can skip an ad and still continue the
     * flow; when no Runnable was set, it does nothing.
     */
    void runAfterDismiss() {
        if (afterAdDismiss != null) afterAdDismiss.run();
    }
}
