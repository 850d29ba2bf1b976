/*
 * Shows an app-open ad whenever the process comes back to the foreground, over the activity that
 * started most recently. The activity callbacks keep currentActivity up to date, and the process
 * lifecycle's onStart decides whether to show. load keeps at most one ad cached and at most one
 * request in flight. The showing flag blocks a second show until the ad closes or fails, and
 * closed then loads the next ad.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground,
 * unless [openAdStop] is set. Without a loaded ad it only starts loading one.
 */
class OpenApp(private val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Checked on every return to the foreground; while it is true no ad is shown, and unlike
         * an empty cache, no load is started either.
         */
        var openAdStop = false
    }

    private var appOpenAd: AppOpenAd? = null
    private var loading = false
    private var showing = false
    /**
     * Cleared only when that same activity is destroyed, so a later-started activity replaces it
     * and no destroyed one stays the target.
     */
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        load()
    }

    override fun onStart(owner: LifecycleOwner) {
        // With no started activity there is nothing to show over, so this returns before the flag
        // checks and before any load.
        val activity = currentActivity ?: return
        val ad = appOpenAd
        if (openAdStop || showing) return
        // An empty cache only starts a load here; the ad that loads appears on a later return to
        // the foreground, not this one.
        if (ad == null) return load()
        // Cleared before the show so a cached ad is shown at most once; the showing flag covers
        // the time it is on screen.
        appOpenAd = null
        showing = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = closed()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = closed()
        })
        ad.show(activity)
    }

    /**
     * Both end paths of a show come here; resetting showing lets the next return to the foreground
     * show again, and load refills the now empty cache.
     */
    private fun closed() {
        showing = false
        load()
    }

    private fun load() {
        if (loading || appOpenAd != null) return
        loading = true
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id),
            AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // No retry here; the next return to the foreground with nothing cached, or the
                    // next closed ad, calls load again.
                    loading = false
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        // Every started activity becomes the target, so the ad goes over the most recently started
        // one.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
