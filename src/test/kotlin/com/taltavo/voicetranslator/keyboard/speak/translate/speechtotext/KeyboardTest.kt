/*
 * Drives SimpleIME against a real EditText to check typing, backspace and spoken translation.
 * startKeyboardOn creates the service and places its input view beside the field in one activity.
 * It then connects the input method to the field's InputConnection, so committed text lands in the
 * field. tap sends a down and an up event at a key's centre and runs the main looper. The test
 * types, deletes, tries the mic without and then with the permission, translates speech from "en"
 * to "es", and checks that an error resets the mic icon.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.ime.text.TextKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeyboardTest : AppTest() {

    /** Starts the input method on a text field (its own window can't be shown here, so its view sits beside the field). */
    private fun startKeyboardOn(field: EditText): View {
        val ime = Robolectric.buildService(SimpleIME::class.java).create().get()
        val view = ime.onCreateInputView()
        (field.context as Activity).setContentView(LinearLayout(field.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(view)
        })
        // Runs the pending layout work so key positions are known before any touch.
        shadowOf(Looper.getMainLooper()).idle()
        val info = EditorInfo()
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        ime.onStartInputView(info, false)
        return view
    }

    private fun tap(keys: TextKeyboardView, label: String) {
        // first throws NoSuchElementException if no key carries the label.
        val key = keys.keyboard.keys.first { it.label?.toString() == label }
        // Centre of the key, e.g. x 10 and width 40 give 30.
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        val t = SystemClock.uptimeMillis()
        keys.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Both events share down time t, and the up follows 50 ms later, so this reads as a short
        // tap.
        keys.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun keysBackspaceAndVoiceTranslationTypeIntoTheField() {
        val field = EditText(Robolectric.buildActivity(Activity::class.java).setup().get())
        val view = startKeyboardOn(field)
        val keys = view.findViewById<TextKeyboardView>(R.id.text_input)
        tap(keys, "h")
        tap(keys, "i")
        assertEquals("hi", field.text.toString())
        // Backspace removes one character, "hi" becomes "h".
        view.findViewById<View>(R.id.layoutbackSpace).performClick()
        assertEquals("h", field.text.toString())

        // The recognizer is captured before the mic taps; its results and errors are the ones
        // delivered to the keyboard.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        view.findViewById<View>(R.id.layoutMicIcon).performClick()
        assertEquals("Please Enable permission from app settings", ShadowToast.getTextOfLatestToast())
        // Without the permission the tap shows a toast and starts no recognition.
        assertNull(recognizer.lastRecognizerIntent)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Recognised English text is translated to Spanish before it is committed.
        TextInputManager.getInstance().inputCode = "en"
        TextInputManager.getInstance().outputCode = "es"
        view.findViewById<View>(R.id.layoutMicIcon).performClick()
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("good morning"))
        })
        // The field already holds "h", so a length above 1 means the translation arrived; it is
        // appended with no space added.
        waitFor { field.text.length > 1 }
        assertEquals("hbuenos días", field.text.toString())

        // A recognizer error puts the mic back to idle.
        val mic = view.findViewById<ImageView>(R.id.micIconTools)
        view.findViewById<View>(R.id.layoutMicIcon).performClick()
        // While listening, the mic shows the orange drawable.
        assertEquals(R.drawable.mic_rounded_new_orange, shadowOf(mic.drawable).createdFromResId)
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        // ERROR_NO_MATCH restores the idle speak-now icon.
        assertEquals(android.R.drawable.ic_btn_speak_now, shadowOf(mic.drawable).createdFromResId)
    }
}
