/*
 * Tests how the app walks a user through enabling and choosing SimpleIME as their keyboard.
 * enableIme puts SimpleIME in the input method manager's enabled list. pickIme makes it the
 * default in secure settings and broadcasts ACTION_INPUT_METHOD_CHANGED, as the system does.
 * SettingActivity moves from asking for permissions and opening input settings, to "activate", to
 * starting MainActivity (imported as Dashboard) and finishing. MyService polls until the keyboard
 * is enabled, and KeyboardActivity shows the state through an image loaded by Glide. Two tests
 * also check that the ACTION_INPUT_METHOD_CHANGED receiver is gone after destroy.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.service.MyService
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.BackgroundActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.GalleryActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.KeyboardActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.SettingActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.ThemesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity as Dashboard

@RunWith(RobolectricTestRunner::class)
class KeyboardSetupTest : AppTest() {
    /**
     * A getter, so the application is looked up on every use rather than stored when the test is
     * constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val ime get() = ComponentName(app, SimpleIME::class.java)

    /**
     * The enabled list holds only SimpleIME, labelled "Keyboard" and with no settings activity.
     */
    private fun enableIme() = shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .setEnabledInputMethodInfoList(listOf(InputMethodInfo(ime.packageName, ime.className, "Keyboard", null)))

    /** The user picks this keyboard: it becomes the default and the system broadcasts the change. */
    private fun pickIme() {
        // flattenToString gives the "package/full.class.Name" form that the secure setting holds.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToString())
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
    }

    /**
     * Gives the resource id the drawable was created from, or null when the view has no drawable.
     */
    private fun image(view: ImageView): Int? = view.drawable?.let { shadowOf(it).createdFromResId }

    /** What Glide last loaded into [view], once it is shown. */
    private fun glided(view: ImageView): String? =
        (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.takeIf { it.isComplete }?.toString()

    @Test
    fun freshInstallEnablesThenPicksKeyboardThenOpensDashboard() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        val button = setting.findViewById<ImageView>(R.id.settingbutton)
        assertEquals(R.drawable.ic_settingopen, image(button))
        // One tap starts both the permission request and the input method settings screen in no
        // fixed order, so generateSequence drains started activities until null and compares them
        // as a set.
        button.performClick()
        assertEquals(setOf("android.content.pm.action.REQUEST_PERMISSIONS", Settings.ACTION_INPUT_METHOD_SETTINGS),
            generateSequence { shadowOf(setting).nextStartedActivity }.map { it.action }.toSet())
        // The same tap also starts MyService.
        assertEquals(MyService::class.java.name, shadowOf(setting).nextStartedService.component!!.className)

        enableIme()
        // Pausing and resuming makes the screen check the keyboard state again, which switches the
        // button to ic_activate.
        controller.pause().resume()
        assertEquals(R.drawable.ic_activate, image(button))
        button.performClick()
        // At the activate step, a tap starts no activity.
        assertNull(shadowOf(setting).nextStartedActivity)

        // Only the default-changed broadcast moves the screen on: it starts the dashboard and
        // finishes.
        pickIme()
        assertEquals(Dashboard::class.java.name, nextStarted(setting).component!!.className)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun selectedKeyboardGoesStraightToDashboard() {
        enableIme()
        pickIme()
        // With the keyboard already enabled and chosen, the screen goes straight to the dashboard
        // on setup.
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        assertEquals(Dashboard::class.java.name, nextStarted(setting).component!!.className)
        assertTrue(setting.isFinishing)
        // Resumed again, or tapped at step 3, it goes on once more without a crash.
        controller.pause().resume()
        setting.findViewById<View>(R.id.settingbutton).performClick()
        assertEquals(Dashboard::class.java.name, nextStarted(setting).component!!.className)
        controller.pause().stop().destroy()
        // After destroy no receiver for the input-method change is left registered.
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(Intent.ACTION_INPUT_METHOD_CHANGED)))
    }

    @Test
    fun serviceWaitsForKeyboardThenStartsMainActivity() {
        // The empty Intent is what onHandleIntent receives.
        val controller = Robolectric.buildService(MyService::class.java, Intent()).create()
        val service = controller.get()
        // onHandleIntent polls on the service's own thread.
        controller.startCommand(0, 1)
        // The service works on its own thread, so real time passes before checking that nothing
        // has started yet.
        Thread.sleep(300)
        assertNull(shadowOf(service).nextStartedActivity)
        enableIme()
        // The longer wait allows for the service's polling interval; stopping with id 1 marks its
        // loop as finished.
        waitFor(5) { shadowOf(service).stopSelfId == 1 }
        val next = shadowOf(service).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        controller.destroy()
    }

    @Test
    fun keyboardSettingsFollowTheKeyboardState() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        enableIme()
        val main = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        main.findViewById<View>(R.id.imgKeyboardSetting).performClick()
        val controller = Robolectric.buildActivity(KeyboardActivity::class.java, nextStarted(main)).setup()
        val keyboard = controller.get()
        val enable = keyboard.findViewById<ImageView>(R.id.btnEnable)
        // The trailing comma stops a partial match, e.g. an id of 2131230 would otherwise also
        // match a model of 21312301; enabled but not chosen shows enable_keyboard.
        waitFor { glided(enable)?.contains("model=${R.drawable.enable_keyboard},") == true }
        pickIme()
        // Once picked, the same button switches to disable_keyboard.
        waitFor { glided(enable)?.contains("model=${R.drawable.disable_keyboard},") == true }

        for ((id, screen) in listOf(R.id.btnThemes to ThemesActivity::class.java,
                R.id.btnBackgrounds to BackgroundActivity::class.java, R.id.btnGallery to GalleryActivity::class.java)) {
            keyboard.findViewById<View>(id).performClick()
            assertEquals(screen.name, nextStarted(keyboard).component!!.className)
        }
        keyboard.findViewById<View>(R.id.imgBack).performClick()
        assertEquals(Dashboard::class.java.name, nextStarted(keyboard).component!!.className)
        assertTrue(keyboard.isFinishing)
        controller.pause().stop().destroy()
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(Intent.ACTION_INPUT_METHOD_CHANGED)))
    }
}
