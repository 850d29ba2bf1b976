/*
 * Starts the app at its splash screen under Robolectric and checks which activity the start button
 * opens. tapStart builds the splash, moves the main looper's clock forward until the button shows,
 * taps it, and returns the intent of the next activity. The target depends on the stored "ISFIRST"
 * flag and on the "frag" extra. The flag is read through Koin's DataStoreDb, whose getBoolean
 * answers in a callback, so each read is polled with waitFor.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.DictionaryActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.SettingActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.SplashActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * Walks the view tree depth first and collects the text of each visible TextView, bracketed,
     * for example "[Start] ". It is only printed, as a trace of what the screen showed.
     */
    private fun shown(view: View): String = buildString {
        if (view is TextView && view.isShown) append("[").append(view.text).append("] ")
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) append(shown(view.getChildAt(i)))
    }

    /**
     * The default empty Intent carries no extras, so the splash takes its plain route; a caller
     * passes extras such as "frag" to pick another route.
     */
    private fun tapStart(intent: Intent = Intent()): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val start = splash.findViewById<View>(R.id.btnStart)
        println("Splash shows: " + shown(splash.window.decorView))
        assertTrue(!start.isShown)
        // Advances the paused main looper by 6 s and runs every task posted with a delay up to
        // then, so a delayed reveal of the button happens without real waiting.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        println("After the delay: " + shown(splash.window.decorView))
        assertTrue(start.isShown)
        start.performClick()
        val next = nextStarted(splash)
        // Every branch leaves the splash behind, so back from the next screen doesn't return here.
        assertTrue(splash.isFinishing)
        return next
    }

    private fun isFirstStored(): Boolean {
        var first: Boolean? = null
        // getBoolean hands its value to the callback, possibly later, so null here means "not
        // answered yet", not "false".
        KoinJavaComponent.get<DataStoreDb>(DataStoreDb::class.java).getBoolean("ISFIRST") { first = it }
        waitFor { first != null }
        return first!!
    }

    @Test
    fun firstStartOpensSettingThenDashboard() {
        assertEquals(SettingActivity::class.java.name, tapStart().component!!.className)
        // The flag becomes true some time after the first tap, so the second tap waits for it and
        // then takes the returning-user route to MainActivity.
        waitFor { isFirstStored() }
        assertEquals(MainActivity::class.java.name, tapStart().component!!.className)
        // A second DataStoreDb on the same file reads what the app's one stored.
        var again: Boolean? = null
        DataStoreDb(RuntimeEnvironment.getApplication()).getBoolean("ISFIRST") { again = it }
        waitFor { again != null }
        assertTrue(again!!)
    }

    @Test
    fun fragExtraOpensNamedScreen() {
        // Storing true first puts the splash on the returning-user route, where the "frag" extra
        // picks the screen.
        KoinJavaComponent.get<DataStoreDb>(DataStoreDb::class.java).saveBoolean("ISFIRST", true)
        waitFor { isFirstStored() }
        val next = tapStart(Intent().putExtra("frag", "Dictionary"))
        assertEquals(DictionaryActivity::class.java.name, next.component!!.className)
    }
}
