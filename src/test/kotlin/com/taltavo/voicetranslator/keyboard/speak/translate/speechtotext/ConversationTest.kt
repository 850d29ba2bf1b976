/*
 * Robolectric tests of the conversation screen. A mic tap must ask the recognizer for that side's
 * language. The recognition result must then appear as a new top bubble with both texts and flags,
 * which text-to-speech reads in the target language. Speaking on the output side builds the
 * mirrored bubble type. The item menu copies the translation to the clipboard and deletes the
 * bubble.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.adapter.ChatAdaptor
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.LanguageTranslatorActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.fragment.ConversationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ConversationTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun openConversation(): LanguageTranslatorActivity {
        // The permission is granted before the dashboard is built. Without it, the tap asks for
        // permission instead of opening the screen, as DashboardTest checks.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.imgConversationBtn).performClick()
        return Robolectric.buildActivity(LanguageTranslatorActivity::class.java, nextStarted(main)).setup().get()
    }

    /** Taps a mic, checks the recognizer's language, answers with [said] and waits for the new top bubble. */
    private fun LanguageTranslatorActivity.speak(mic: Int, language: String, said: String): RecyclerView.ViewHolder {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // The count is taken before the tap so the wait below can tell a new bubble from existing
        // ones.
        val before = list.adapter!!.itemCount
        findViewById<View>(mic).performClick()
        val asked = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(language, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(this).receiveResult(asked, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(said)))
        // The newest bubble is expected at position 0. The count must grow and that holder must be
        // bound before it is returned.
        waitFor { list.adapter!!.itemCount > before && list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!
    }

    private fun text(holder: RecyclerView.ViewHolder, id: Int) = holder.itemView.findViewById<TextView>(id).text.toString()

    private fun flag(holder: RecyclerView.ViewHolder, id: Int, drawable: Int) =
        holder.itemView.findViewById<ImageView>(id).drawable.constantState == ContextCompat.getDrawable(app, drawable)!!.constantState

    /** The engine reports ready, as a device's would; returns what it spoke and in which language. */
    private fun spoken(): Pair<String?, Locale?> {
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        return tts.lastSpokenText to tts.currentLanguage
    }

    /** Opens the item's options menu and taps its entry at [position]. */
    private fun LanguageTranslatorActivity.menu(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.imgOptions).performClick()
        // Idling the main looper lets the posted popup show before its state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (supportFragmentManager.findFragmentById(R.id.fragContainer) as ConversationFragment).powerMenu!!
        assertTrue(menu.isShowing)
        // Item 0 is copy and item 3 is delete, as the test below relies on.
        menu.menuListView.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun englishSpeechBecomesASpanishBubbleThatIsReadAloud() {
        val screen = openConversation()
        assertTrue(screen.findViewById<View>(R.id.noConversation).isShown)
        val bubble = screen.speak(R.id.fabInputLang, "en", "good morning")
        // Input-side speech builds a left bubble and output-side speech builds a right one.
        assertTrue(bubble is ChatAdaptor.ChatLeftHolder)
        assertEquals("good morning", text(bubble, R.id.txtInput))
        assertEquals("buenos días", text(bubble, R.id.txtOutput))
        assertTrue(flag(bubble, R.id.imgInputFlag, R.drawable.en))
        assertTrue(flag(bubble, R.id.imgOutputFlag, R.drawable.es))
        assertFalse(screen.findViewById<View>(R.id.noConversation).isShown)
        // Both the spoken text and its locale come from the target-language side.
        assertEquals("buenos días" to Locale("es"), spoken())
    }

    @Test
    fun outputSideSpeechTranslatesTheOtherWay() {
        val screen = openConversation()
        screen.speak(R.id.fabInputLang, "en", "good morning")
        // The output mic asks for Spanish and translates back into English.
        val bubble = screen.speak(R.id.fabOutputLang, "es", "buenos días")
        assertTrue(bubble is ChatAdaptor.ChatRightHolder)
        assertEquals("good morning", text(bubble, R.id.txtOutput))
        assertEquals("good morning" to Locale("en"), spoken())
    }

    @Test
    fun itemMenuCopiesAndDeletes() {
        val screen = openConversation()
        val bubble = screen.speak(R.id.fabInputLang, "en", "good morning")
        screen.menu(bubble, 0)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // Copy puts the translation, not the spoken text, on the clipboard.
        assertEquals("buenos días", clipboard.primaryClip!!.getItemAt(0).text)

        screen.menu(bubble, 3)
        // Deleting the only bubble empties the list and brings back the empty-state view.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(screen.findViewById<View>(R.id.noConversation).isShown)
    }
}
