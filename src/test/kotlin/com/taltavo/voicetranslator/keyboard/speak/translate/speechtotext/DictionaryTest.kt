/*
 * Robolectric tests of the voice dictionary screen opened from the dashboard. A search must fill
 * the part of speech, definition, example and synonym sections. The definition's speaker must read
 * the text aloud in US English. Blank input and unknown words produce toasts, and a voice result
 * is cut to its first word. Back opens the dashboard when nothing is beneath. The input filter
 * keeps a single word of letters. search treats the hidden progress bar as the sign that a lookup
 * has ended.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.DictionaryActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DictionaryTest : AppTest() {

    private fun openDictionary(): DictionaryActivity {
        // The permission is granted first, because without it the dictionary button only requests
        // it.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.imgVoiceDictionary).performClick()
        val next = nextStarted(main)
        assertEquals(DictionaryActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(DictionaryActivity::class.java, next).setup().get()
    }

    private fun DictionaryActivity.search(text: String) {
        findViewById<EditText>(R.id.edtInput).setText(text)
        findViewById<View>(R.id.imgSearch).performClick()
        waitFor { findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun searchShowsMeaningAndSpeaksDefinition() {
        val activity = openDictionary()
        activity.search("house")
        assertTrue(activity.findViewById<View>(R.id.recyclerDictionary).isShown)
        assertEquals("Noun", activity.findViewById<TextView>(R.id.txtPartOfSpeech).text.toString())
        val definition = activity.findViewById<View>(R.id.definationLayout).findViewById<TextView>(R.id.txtResult).text.toString()
        // The definition is passed as the failure message so a mismatch prints what was shown.
        // Each entry ends in a newline.
        assertTrue(definition, definition.contains("a dwelling that serves as living quarters for one or more families\n"))
        val example = activity.findViewById<View>(R.id.exampleLayout).findViewById<TextView>(R.id.txtResult).text.toString()
        // Examples are separated by newlines, and the text must end with one.
        assertTrue(example, example.contains("\n") && example.endsWith("\n"))
        val synonyms = activity.findViewById<View>(R.id.synonymsLayout)
        assertTrue(synonyms.isShown)
        assertTrue(synonyms.findViewById<TextView>(R.id.txtResult).text.contains("firm\n"))

        // Tapping the definition section's icon must speak exactly the text shown.
        activity.findViewById<View>(R.id.definationLayout).findViewById<View>(R.id.imageView7).performClick()
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // onInit is called by hand so the spoken text and its language can be read.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(definition, engine.lastSpokenText)
        assertEquals(Locale.US, engine.currentLanguage)
    }

    @Test
    fun unknownWordEmptyInputAndFirstWordOnly() {
        val activity = openDictionary()
        activity.search("   ")
        // Input made only of whitespace counts as empty.
        assertEquals("Write Some Word First", ShadowToast.getTextOfLatestToast())

        activity.search("qwxzv")
        assertEquals("No Word Found", ShadowToast.getTextOfLatestToast())
        // After a miss the search view stays shown and the results list is hidden.
        assertTrue(activity.findViewById<View>(R.id.searchDictionary).isShown)
        assertTrue(!activity.findViewById<View>(R.id.recyclerDictionary).isShown)

        // A voice result is looked up by its first word only.
        activity.findViewById<View>(R.id.imgMic).performClick()
        val recognize = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.intent.action)
        shadowOf(activity).receiveResult(recognize.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("run fast")))
        // The voice path starts a lookup by itself, with no search tap.
        waitFor { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals("run", activity.findViewById<EditText>(R.id.edtInput).text.toString())
        assertTrue(activity.findViewById<View>(R.id.recyclerDictionary).isShown)

        // Back, with nothing beneath this screen in its task, opens the dashboard in its place.
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inputFilterKeepsOneWordOfLetters() {
        val activity = openDictionary()
        val input = activity.findViewById<EditText>(R.id.edtInput)
        input.setText("cat")
        input.text.append("5")
        // A digit is rejected, and the text stays as it was.
        assertEquals("cat", input.text.toString())
        input.text.append("dog")
        // Appending letters leaves only the new ones, so cat plus dog gives dog.
        assertEquals("dog", input.text.toString())
        input.text.append(" ")
        // A trailing space is dropped.
        assertEquals("dog", input.text.toString())
        input.setText("house boat")
        // Setting text with two words keeps only the first word.
        assertEquals("house", input.text.toString())
    }
}
