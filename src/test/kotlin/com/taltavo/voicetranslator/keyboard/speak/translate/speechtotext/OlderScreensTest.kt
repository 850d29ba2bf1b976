/*
 * Covers the main screen opened as a new-task root, along with SpeakAndTranslate,
 * DictionaryVoiceSearch, TranslateDialog and helpers no screen calls. startRootMain builds
 * MainActivity the way the service launches it. openFromRootMain grants the mic, taps a dashboard
 * button, checks the intent it starts and builds that screen. setKeyboard sets the enabled list
 * and the default input method together, and shownIds reports which of the given views are
 * visible. The root-main test follows the keyboard rows through three states, from not enabled, to
 * enabled, to chosen. It also checks the permission dialog, the exit dialog and that the receiver
 * is gone after destroy.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.AppOpenLoading
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.RateUsDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.TranslateDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.DictionaryVoiceSearch
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.Adapter.dots_adapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard.Country
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard.adapters.CustomDropDownAdapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.keyboard.adapters.CustomDropDownOutAdapter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate.SpeakAndTranslate
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.LagunagesHelper
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.SpeechText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OlderScreensTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Root MainActivity, started with the intent service.MyService sends. */
    private fun startRootMain(): ActivityController<MainActivity> {
        // Built with FLAG_ACTIVITY_NEW_TASK like the intent MyService sends to start MainActivity.
        val intent = Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Fails unless the tap started exactly the expected screen, then returns that screen set up.
     */
    private fun <T : Activity> openFromRootMain(button: Int, screen: Class<T>): T {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = startRootMain().get()
        main.findViewById<View>(button).performClick()
        val next = nextStarted(main)
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /**
     * enabled lists only SimpleIME or nothing; default is written to secure settings unchanged, so
     * any other component string counts as another keyboard.
     */
    private fun setKeyboard(enabled: Boolean, default: String) {
        val ime = InputMethodInfo(app.packageName, SimpleIME::class.java.name, "Keyboard", null)
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(if (enabled) listOf(ime) else emptyList())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, default)
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached.
     */
    private fun Activity.shownIds(vararg ids: Int) = ids.filter { findViewById<View>(it).isShown }

    @Test
    fun rootMainFollowsKeyboardState() {
        val ours = ComponentName(app, SimpleIME::class.java).flattenToShortString()
        val settings = R.id.ll_lang_setting
        val picker = R.id.ll_default_keyboard
        val disable = R.id.keyboardDisable
        // Not enabled and another keyboard chosen: only the language-settings row is shown, and
        // the language translator entry is hidden.
        setKeyboard(false, "other.ime/.Ime")
        val controller = startRootMain()
        val main = controller.get()
        assertEquals(listOf(settings), main.shownIds(settings, picker, disable))
        assertFalse(main.findViewById<View>(R.id.imgLanguageTranslator).isShown)

        // Microphone asked for at start; a denial explains why in the "Attention" dialog.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // Request code 1212 with a denial leads to the appcompat alert titled "Attention".
        main.onRequestPermissionsResult(1212, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        val attention = ShadowDialog.getLatestDialog()
        assertTrue(attention.isShowing)
        assertEquals("Attention", attention.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        attention.dismiss()

        main.findViewById<View>(settings).performClick()
        val toSettings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, toSettings.intent.action)
        setKeyboard(true, "other.ime/.Ime")
        // Even a cancelled result makes the screen re-check: the keyboard is now enabled but not
        // chosen, so only the picker row shows.
        shadowOf(main).receiveResult(toSettings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(picker), main.shownIds(settings, picker, disable))

        // Chosen in the picker: the broadcast shows the disable button, as does the next check.
        setKeyboard(true, ours)
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        // The broadcast alone switches to the disable row; calling checkKeyboard afterwards gives
        // the same state.
        waitFor { main.findViewById<View>(disable).isShown }
        main.checkKeyboard()
        assertEquals(listOf(disable), main.shownIds(settings, picker, disable))
        assertEquals("if you wish to disable keyboard switch your input method",
            main.findViewById<TextView>(R.id.textView).text.toString())

        main.onBackPressed()
        // Back shows the rate-us dialog instead of closing at once.
        assertTrue(ShadowDialog.getLatestDialog() is RateUsDialog)
        controller.pause().stop().destroy()
        assertFalse(shadowOf(app).hasReceiverForIntent(Intent(Intent.ACTION_INPUT_METHOD_CHANGED)))
    }

    @Test
    fun speakAndTranslateTranslatesGoodMorning() {
        val screen = openFromRootMain(R.id.imgView_speakTranslator, SpeakAndTranslate::class.java)
        val source = screen.findViewById<EditText>(R.id.edit_text_source)
        val dest = screen.findViewById<EditText>(R.id.edit_text_dest)
        screen.findViewById<View>(R.id.btn_translate).performClick()
        // Translating with an empty source shows a toast.
        assertEquals("Cannot translate empty text", ShadowToast.getTextOfLatestToast())

        val spanish = 2
        screen.findViewById<Spinner>(R.id.spinner_dest).setSelection(spanish)
        // The choice is saved to the "SpeakAndTranslate" preferences under dest_pref_index, and
        // the source stays English.
        waitFor { screen.getSharedPreferences("SpeakAndTranslate", Context.MODE_PRIVATE).getInt("dest_pref_index", -1) == spanish }
        assertEquals("English", screen.findViewById<Spinner>(R.id.spinner_source).selectedItem)

        // Speech input is appended to what is typed.
        source.setText("good")
        screen.findViewById<View>(R.id.SpeakButton).performClick()
        val recognize = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(recognize.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("morning")))
        // Speech is appended to the typed text with a space, so "good" plus "morning" gives "good
        // morning".
        assertEquals("good morning", source.text.toString())

        screen.findViewById<View>(R.id.btn_translate).performClick()
        waitFor { dest.text.isNotEmpty() }
        assertEquals("buenos días", dest.text.toString())
        // The translation is also spoken aloud once it is shown.
        assertEquals("buenos días", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        screen.findViewById<View>(R.id.btn_delete_translate_dest).performClick()
        // The delete button clears the destination field.
        assertEquals("", dest.text.toString())
    }

    @Test
    fun dictionaryVoiceSearchShowsMeaningsOfHouse() {
        val screen = openFromRootMain(R.id.imgView_dictionary, DictionaryVoiceSearch::class.java)
        screen.findViewById<EditText>(R.id.inputText).setText("house")
        screen.findViewById<View>(R.id.search).performClick()
        val pages = screen.findViewById<RecyclerView>(R.id.data_rv)
        waitFor { pages.isShown && pages.childCount > 0 }
        // "house" gives two meaning pages and a matching dot for each.
        assertEquals(2, pages.adapter!!.itemCount)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.dots_rv).adapter!!.itemCount)
        val page = pages.getChildAt(0)
        assertEquals("noun", page.findViewById<TextView>(R.id.part_of_speech).text.toString())
        val definition = page.findViewById<TextView>(R.id.definition).text.toString()
        assertTrue(definition, definition.startsWith("a dwelling that serves as living quarters"))

        page.findViewById<View>(R.id.definition_heading).performClick()
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Tapping a definition heading speaks that definition once the engine reports ready.
        assertEquals(definition, engine.lastSpokenText)

        // A tapped dot turns the list to its page.
        screen.findViewById<RecyclerView>(R.id.dots_rv).getChildAt(1).performClick()
        // Tapping the second dot scrolls the list to page 1.
        waitFor { (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 1 }
        val dots = screen.findViewById<RecyclerView>(R.id.dots_rv)
        fun swipeTo(page: Int): Int {
            pages.smoothScrollToPosition(page)
            // Two seconds of looper time let the smooth scroll finish before the selected dot is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return (dots.adapter as dots_adapter).selected_pos
        }
        // The dot follows a swipe back to the page shown before the tap, and a swipe after a new search.
        assertEquals(0, swipeTo(0))
        assertEquals(1, swipeTo(1))
        val firstDots = dots.adapter
        screen.findViewById<View>(R.id.search).performClick()
        waitFor { dots.adapter !== firstDots && pages.childCount > 0 }
        // A new search replaces the dots adapter, and swipes still move the selection on the new
        // one.
        assertEquals(1, swipeTo(1))

        // A voice result is looked up by its first word.
        screen.findViewById<View>(R.id.micButton).performClick()
        val recognize = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(recognize.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("qwxzv house")))
        // Only the first recognised word, "qwxzv", is searched.
        assertEquals("qwxzv", screen.findViewById<EditText>(R.id.inputText).text.toString())
        waitFor { !pages.isShown }
        assertEquals("No Word Found", ShadowToast.getTextOfLatestToast())
        // A word with no result hides the pages, shows "No Word Found" and leaves the native ad
        // view shown.
        assertTrue(screen.findViewById<View>(R.id.nativeAdId).isShown)
    }

    @Test
    fun translateDialogHandsModeAndCodeToListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var chosen: Pair<Boolean, String>? = null
        // The listener gets whether word mode is chosen and the selected language code.
        val dialog = TranslateDialog(activity) { isWord, code -> chosen = isWord to code }
        dialog.show()
        ShadowLooper.idleMainLooper()
        // A selection reported without its row view, as the platform may do, is taken as well.
        dialog.findViewById<Spinner>(R.id.spnLanguages).setSelection(1)
        ShadowLooper.idleMainLooper()
        // The real spinner reports the selection with its row, as a device does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        try {
            dialog.findViewById<Spinner>(R.id.spnLanguages).setSelection(2)
            ShadowLooper.idleMainLooper()
        } finally {
            // Cleared in finally, so other tests keep the default spinner behaviour.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
        dialog.findViewById<RadioButton>(R.id.radioDescription).isChecked = true
        dialog.findViewById<View>(R.id.translateBtn).performClick()
        // The description radio gives isWord false, and position 2 in the spinner gives "es"; the
        // dialog closes after the button.
        assertEquals(false to "es", chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun uncalledPiecesWorkWhenCalled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = AppOpenLoading(activity)
        // The loading dialog shows and dismisses like a normal dialog.
        loading.show()
        assertTrue(loading.isShowing)
        loading.dismiss()
        assertFalse(loading.isShowing)

        val countries = arrayListOf(Country("India"), Country("Spain"))
        for (adapter in listOf(CustomDropDownAdapter(activity, countries), CustomDropDownOutAdapter(activity, countries))) {
            val row = adapter.getView(0, null, null)
            assertEquals("India", row.findViewById<TextView>(R.id.textView_countryname).text.toString())
            // A recycled row is returned as the same view and rebound, so "India" at position 0
            // becomes "Spain" at position 1.
            assertTrue(row === adapter.getView(1, row, null))
            assertEquals("Spain", row.findViewById<TextView>(R.id.textView_countryname).text.toString())
        }

        val helper = LagunagesHelper(activity)
        // languages and name are parallel lists, so a code's index gives its display name.
        assertEquals(helper.languages.size, helper.name.size)
        assertEquals("English", helper.name[helper.languages.indexOfFirst { it.code == "en" }])

        val speech = SpeechText(activity, "English")
        speech.onStart("bonjour", 1f, 1f, "French", false)
        val engine = shadowOf(speech.tts())
        assertEquals("bonjour", engine.lastSpokenText)
        // The language name "French" given to onStart sets the engine's locale to Locale.FRENCH.
        assertEquals(Locale.FRENCH, engine.currentLanguage)
    }
}
