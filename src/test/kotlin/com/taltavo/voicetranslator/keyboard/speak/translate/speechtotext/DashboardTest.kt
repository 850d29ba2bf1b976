/*
 * Robolectric tests of the dashboard. They cover the launch path from the splash screen, the
 * microphone check on every feature button, and the options popup's share and privacy links. They
 * also cover the rating dialog's star bands and the back-press flow. The SharedPreferenceData flag
 * "RateUs" decides whether back shows the rating dialog or the exit dialog. ShadowLooper idling
 * moves the clock past the splash screen's wait and the buttons' re-enable delay.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.ExitDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.RateUsDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.LanguageTranslatorActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.SplashActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SharedPreferenceData
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.util.Constant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {
    /**
     * This is the action the tests expect on the intent recorded when the screen asks for a
     * runtime permission.
     */
    private val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    private fun dashboard(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun grantMicrophone() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /**
     * Returns whether the rating flow was completed, and false when the key was never written.
     */
    private fun rated() = SharedPreferenceData.getBoolean(RuntimeEnvironment.getApplication(), "RateUs", false)

    @Test
    fun launcherOpensDashboardThenTranslator() {
        val db = KoinJavaComponent.get<DataStoreDb>(DataStoreDb::class.java)
        db.saveBoolean("ISFIRST", true)
        var first = false
        // The read answers through a callback, so it repeats until the stored true comes back,
        // before the splash is built.
        waitFor { db.getBoolean("ISFIRST") { first = it }; first }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper six seconds so the splash's timed work runs before the start
        // button is tapped.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        splash.findViewById<View>(R.id.btnStart).performClick()
        // The permission is granted after the splash tap but before the dashboard, which needs it
        // to open features.
        grantMicrophone()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get()
        assertTrue(Preferences.default().myApplicationPrefs.appObserverCustom)
        // The older screen's views, which share the layout, are hidden here.
        assertFalse(main.findViewById<View>(R.id.ll_lang_setting).isShown)

        val translator = main.findViewById<View>(R.id.imgLanguageTranslator)
        translator.performClick()
        val next = nextStarted(main)
        assertEquals(LanguageTranslatorActivity::class.java.name, next.component!!.className)
        assertEquals("Translator", next.getStringExtra("frag"))
        // The button is disabled right after a tap, which blocks a second launch, and is enabled
        // again after 1.5 seconds of looper time.
        assertFalse(translator.isEnabled)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertTrue(translator.isEnabled)
    }

    @Test
    fun missingPermissionIsRequestedAndOpensNothing() {
        // A fresh dashboard for each button keeps earlier started intents out of the next check.
        for (id in listOf(R.id.imgLanguageTranslator, R.id.imgConversationBtn, R.id.imgVoiceDictionary,
                R.id.imgDocTranslator, R.id.imgKeyboardSetting)) {
            val main = dashboard()
            main.findViewById<View>(id).performClick()
            assertEquals(REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity.action)
            // After the permission request no other intent may be queued, so no feature screen was
            // opened.
            assertNull(shadowOf(main).nextStartedActivity)
        }
    }

    @Test
    fun optionsShareLinkAndOpenPolicy() {
        val main = dashboard()
        val option = main.findViewById<View>(R.id.btnOption)
        option.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.btnShare).performClick()
        // The share goes through a chooser, so the real share intent is its EXTRA_INTENT.
        val share = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))
        val policy = popup.findViewById<View>(R.id.btnPrivacyPolicy)
        policy.performClick()
        // With no app that opens web links, the user is told so and nothing is started.
        assertEquals("Web Browser Not Found", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        // Registering an activity for exactly this view intent makes a browser resolvable, so the
        // second tap must start it.
        val link = Uri.parse(main.getString(R.string.privacypoilicylink))
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, link),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        policy.performClick()
        assertEquals(link, nextStarted(main).data)
        assertTrue(option.isShown)
    }

    @Test
    fun rateDialogBands() {
        val main = dashboard()
        main.findViewById<View>(R.id.btnRate).performClick()
        var dialog = ShadowDialog.getLatestDialog() as RateUsDialog
        val rate = dialog.findViewById<TextView>(R.id.rate)!!
        // With no stars set, rate only shows a toast. The dialog stays open and nothing is stored.
        rate.performClick()
        assertEquals("Kindly Rate Our Application", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertFalse(rated())

        // Exactly four stars still asks for feedback by e-mail.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        // The button label follows the rating before any tap.
        assertEquals(main.getString(R.string.feedback), rate.text)
        rate.performClick()
        // Feedback goes out as an ACTION_SEND chooser. Sending it marks the app as rated and
        // closes the dialog.
        val mail = nextStarted(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(rated())
        assertFalse(dialog.isShowing)

        // Advances the clock 1.5 seconds before the rate button is tapped again, the same delay
        // seen on the translator button.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        main.findViewById<View>(R.id.btnRate).performClick()
        dialog = ShadowDialog.getLatestDialog() as RateUsDialog
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        assertEquals(main.getString(R.string.continued), dialog.findViewById<TextView>(R.id.rate)!!.text)
        dialog.findViewById<View>(R.id.rate)!!.performClick()
        // Five stars leads to the store page through a market URI instead of e-mail.
        assertEquals(Uri.parse("market://details?id=" + main.packageName), nextStarted(main).data)
    }

    @Test
    fun backAsksForRatingThenOffersExit() {
        var main = dashboard()
        main.onBackPressed()
        val rateDialog = ShadowDialog.getLatestDialog() as RateUsDialog
        // Without the RateUs flag, back shows the rating dialog, and its finish button closes the
        // dashboard.
        rateDialog.findViewById<View>(R.id.finishBtn)!!.performClick()
        assertTrue(main.isFinishing)

        // With the flag set, a new dashboard offers the exit dialog instead.
        SharedPreferenceData.putBoolean(main, "RateUs", true)
        main = dashboard()
        main.onBackPressed()
        var exitDialog = ShadowDialog.getLatestDialog() as ExitDialog
        exitDialog.findViewById<View>(R.id.cancel)!!.performClick()
        assertFalse(exitDialog.isShowing)
        // Cancel only dismisses the dialog.
        assertFalse(main.isFinishing)

        main.onBackPressed()
        exitDialog = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(Constant.foregrounded)
        exitDialog.findViewById<View>(R.id.exit)!!.performClick()
        // Exit clears Constant.foregrounded and finishes the dashboard.
        assertFalse(Constant.foregrounded)
        assertTrue(main.isFinishing)
    }
}
