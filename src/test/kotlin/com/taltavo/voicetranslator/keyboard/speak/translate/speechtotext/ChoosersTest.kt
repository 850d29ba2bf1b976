/*
 * Robolectric test of the theme and photo choosers reached from keyboard settings. Picking a theme
 * tile must store its asset ref and index, mark the tile as chosen when the list reopens, and
 * colour a newly built keyboard view. Importing and applying a gallery photo must store a file
 * that exists and make that photo the keyboard's background.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.GalleryActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.KeyboardActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.ThemesActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.ime.text.TextKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChoosersTest : AppTest() {
    /**
     * Lazy, so one settings screen is built per test and reused by every open call.
     */
    private val keyboardSettings by lazy { Robolectric.buildActivity(KeyboardActivity::class.java).setup().get() }

    /** Starts the screen that [button] of the keyboard settings opens. */
    private fun open(button: Int, screen: Class<out Activity>): Activity {
        keyboardSettings.findViewById<View>(button).performClick()
        val intent = nextStarted(keyboardSettings)
        // The test fails here if the button starts a different screen, before that screen is
        // built.
        assertEquals(screen.name, intent.component!!.className)
        // The screen is built from the captured intent, so it gets the extras the settings screen
        // sent.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The theme tile at [position], once the list has been laid out. */
    private fun tile(themes: Activity, position: Int): View {
        val recycler = themes.findViewById<RecyclerView>(R.id.themesRecycler)
        var holder: RecyclerView.ViewHolder? = null
        // A RecyclerView binds holders only after layout, so the lookup is retried until the tile
        // at position exists.
        waitFor { holder = recycler.findViewHolderForAdapterPosition(position); holder != null }
        return holder!!.itemView
    }

    private fun savedTheme(): Int? {
        var saved: Int? = null
        var read = false
        // getInt answers through a callback, so the read flag tells waitFor that an answer
        // arrived, whatever its value.
        KoinJavaComponent.get<DataStoreDb>(DataStoreDb::class.java).getInt("SelectedTheme") { saved = it; read = true }
        waitFor { read }
        return saved
    }

    /** The keyboard's input view as it starts on a field. */
    private fun keyboardView(): View {
        val ime = Robolectric.buildService(SimpleIME::class.java).create().get()
        val view = ime.onCreateInputView()
        // The view is returned after onStartInputView, so the checks see what the keyboard shows
        // on a field rather than the freshly inflated state.
        ime.onStartInputView(EditorInfo(), false)
        return view
    }

    @Test
    fun chosenThemeAndPhotoAreStoredAndShownByTheKeyboard() {
        val themes = open(R.id.btnThemes, ThemesActivity::class.java)
        // Positions start at zero, so this is the third tile, which the next assertion expects to
        // map to gradient3.
        tile(themes, 2).findViewById<View>(R.id.mThemeItem).performClick()
        assertTrue(themes.isFinishing)
        assertEquals("assets:ime/theme/gradient3.json", Preferences.default().theme.dayThemeRef)
        // The index is checked by polling because it arrives through a callback.
        waitFor { savedTheme() == 2 }

        val reopened = open(R.id.btnThemes, ThemesActivity::class.java)
        waitFor { tile(reopened, 2).findViewById<View>(R.id.checkImage).isShown }
        assertTrue(!tile(reopened, 0).findViewById<View>(R.id.checkImage).isShown)

        var view = keyboardView()
        // These colours are the ones expected from the gradient3 theme file.
        assertEquals(Color.parseColor("#E5D367"), (view.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#7D7438"), view.findViewById<TextKeyboardView>(R.id.text_input).keyColor)

        val gallery = open(R.id.btnGallery, GalleryActivity::class.java)
        gallery.findViewById<View>(R.id.btnImport).performClick()
        val pick = shadowOf(gallery).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/photo.png")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The picked URI is backed by a real 6 by 4 PNG so the gallery screen can decode it.
        shadowOf(gallery.contentResolver).registerInputStreamSupplier(photo) { png.toByteArray().inputStream() }
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitFor { gallery.findViewById<ImageView>(R.id.mImage).drawable != null }
        gallery.findViewById<View>(R.id.apply_event).performClick()
        assertTrue(gallery.isFinishing)
        val prefs = Preferences.default().myApplicationPrefs
        assertTrue(prefs.customTheme)
        assertTrue(File(prefs.photoTheme).exists())

        view = keyboardView()
        // A width of 6 shows the background came from the imported bitmap, not from the theme
        // colour.
        assertEquals(6, (view.background as BitmapDrawable).bitmap.width)
    }
}
