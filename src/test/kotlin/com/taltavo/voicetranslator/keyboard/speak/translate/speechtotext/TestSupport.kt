package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.DictionaryServer
import standin.TranslateServer

/** Each test runs the app from its manifest; the stand-in servers answer on 127.0.0.1. */
abstract class AppTest {
    companion object {
        private val translatePort by lazy { TranslateServer.start(0) }
        private val dictionaryPort by lazy { DictionaryServer.start(0) }
    }

    @Before
    fun pointAtStandIns() {
        Constants.TranslateUrl = "http://127.0.0.1:$translatePort/"
        Constants.DictionaryUrl = "http://127.0.0.1:$dictionaryPort/api/v2/entries/"
        // FileProvider keeps each authority's folders in a static cache; every test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until [done] holds, giving background work up to [seconds]. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for the next activity that [activity] starts, and takes it off the queue. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}
