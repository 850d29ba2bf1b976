/*
 * The application class sets up multidex, Koin injection, mobile ads and the keyboard component
 * when the process starts. It also preloads an interstitial ad and creates the app-open ad
 * manager. It observes the process lifecycle so that Constant.foregrounded shows whether any
 * activity of the app is currently started.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.InterstitialAdUpdated
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.OpenApp
import hindi.chat.keyboard.FlorisAppClass
import hindi.chat.keyboard.util.Constant
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class AppClass : MultiDexApplication(), LifecycleObserver {
    private lateinit var appOpenManager: OpenApp

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Process-wide observer: ON_START fires when the first activity starts, and ON_STOP fires
        // after the last one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Koin must start before anything in the app asks it for view models or DataStoreDb.
        startKoin {
            androidContext(this@AppClass)
            modules(listOf(AppModule.getModule))
        }
        MobileAds.initialize(this)
        FlorisAppClass(this).onCreate()
        // Preload an interstitial ad.
        InterstitialAdUpdated.getInstance().loadInterstitialAd(this)

        // The app-open manager is built with the application and kept in a field for the life of
        // the process.
        appOpenManager = OpenApp(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Constant.foregrounded = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Constant.foregrounded = true
    }
}
