/*
 * Drives the language translator screen end to end under Robolectric, reaching it as a user does,
 * through the dashboard's translator button, so that it gets the dashboard's real intent. Views
 * are tapped by id, the main looper's clock is moved past the buttons' lockout, and background
 * work (the translation request to the server set up in AppTest, reading text out of a picture) is
 * awaited with waitFor. Results are read back from Robolectric shadows: speech output, clipboard,
 * toasts, dialogs and activities started for a result. The tests cover stored and swapped language
 * choices, speech input at the cursor, text from camera or gallery pictures, and a camera request
 * that outlives recreation.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.LanguageTranslatorActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TranslatorTest : AppTest() {
    /**
     * The Robolectric application; permission grants, the clipboard, the package manager and the
     * content resolver are all reached through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The intent that the dashboard's translator button starts. */
    private fun translatorIntent(): Intent {
        // The permission is granted before the dashboard is built. nextStarted then expects the
        // tap to start an activity, and times out after 20 s if none starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.imgLanguageTranslator).performClick()
        return nextStarted(main)
    }

    private fun openTranslator(): LanguageTranslatorActivity =
        Robolectric.buildActivity(LanguageTranslatorActivity::class.java, translatorIntent()).setup().get()

    /**
     * idleFor advances the looper clock, so a delayed re-enable of the buttons runs at once; the 2
     * s step covers the lockout, so the next tap in a test finds the buttons enabled.
     */
    private fun LanguageTranslatorActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // the buttons stay disabled for 1.5 s after a tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * The output is cleared first, so waitFor sees only the new result and not an earlier
     * translation still on screen.
     */
    private fun LanguageTranslatorActivity.translate(text: String): String {
        val output = findViewById<TextView>(R.id.txtTranslatedText)
        output.text = ""
        findViewById<EditText>(R.id.edtInput).setText(text)
        click(R.id.txtTranslate)
        waitFor { output.text.isNotEmpty() }
        return output.text.toString()
    }

    /** Taps a row of the language dialog that [spinner] opens. */
    private fun LanguageTranslatorActivity.pick(spinner: Int, position: Int) {
        click(spinner)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.languageRecycler)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun typedEnglishIsTranslatedSpokenAndCopied() {
        val screen = openTranslator()
        // A fresh install shows English to Spanish.
        assertEquals("English", text(screen, R.id.spnLeft))
        assertEquals("Spanish", text(screen, R.id.spnRight))
        assertEquals("buenos días", screen.translate("good morning"))
        assertTrue(screen.findViewById<View>(R.id.translatorOutputLayout).isShown)

        screen.click(R.id.imgVolume)
        // The TextToSpeech is created by the volume tap. The test completes its initialisation
        // with SUCCESS itself, and the spoken text is checked only after that.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("buenos días", tts.lastSpokenText)
        // The speech language follows the right-hand language, Spanish, giving Locale("es").
        assertEquals(Locale("es"), tts.currentLanguage)

        screen.click(R.id.imgCopy)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("buenos días", clipboard.primaryClip!!.getItemAt(0).text)

        screen.click(R.id.imgShare)
        // The share tap starts a chooser. The actual send intent is inside its EXTRA_INTENT, with
        // the input and the output joined by " \n ".
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("good morning \n buenos días", share.getStringExtra(Intent.EXTRA_TEXT))

        screen.click(R.id.imgDelete)
        assertEquals("", text(screen, R.id.edtInput))
        assertFalse(screen.findViewById<View>(R.id.translatorOutputLayout).isShown)
    }

    @Test
    fun emptyInputAndOfflineToast() {
        val screen = openTranslator()
        // Input of spaces only counts as empty: a toast is shown and no translation is started.
        screen.findViewById<EditText>(R.id.edtInput).setText("   ")
        screen.click(R.id.txtTranslate)
        assertEquals("Enter Something to Translate!", ShadowToast.getTextOfLatestToast())

        // With the default network inactive, the translate tap ends in the offline toast, which
        // may come after background work, hence waitFor; the output stays hidden.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        screen.findViewById<EditText>(R.id.edtInput).setText("good morning")
        screen.click(R.id.txtTranslate)
        waitFor { ShadowToast.getTextOfLatestToast() == "No Internet Connection" }
        assertFalse(screen.findViewById<View>(R.id.translatorOutputLayout).isShown)
    }

    @Test
    fun pickedLanguagesAreKeptAndSwapped() {
        var screen = openTranslator()
        // Row 8 is French, as the next line checks. Row 14 on the right turns out as English once
        // the screen is opened again.
        screen.pick(R.id.spnLeft, 8)
        assertEquals("French", text(screen, R.id.spnLeft))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        screen.pick(R.id.spnRight, 14)

        // A second screen, opened through the dashboard, shows the earlier picks, so the choices
        // are stored rather than kept only in the first screen.
        screen = openTranslator()
        assertEquals("French", text(screen, R.id.spnLeft))
        assertEquals("English", text(screen, R.id.spnRight))
        screen.pick(R.id.spnLeft, 2)
        // Trace: row 2 puts Spanish on the left and English stays on the right; the swap gives
        // English to Spanish, and the translation below confirms that the swapped pair is the one
        // used, not just the labels.
        screen.click(R.id.imgSwap)
        assertEquals("English", text(screen, R.id.spnLeft))
        assertEquals("Spanish", text(screen, R.id.spnRight))
        assertEquals("buenos días", screen.translate("good morning"))
    }

    @Test
    fun recognizedSpeechReplacesBlankInputOrGoesInAtTheCursor() {
        val screen = openTranslator()
        val input = screen.findViewById<EditText>(R.id.edtInput)
        // Taps the mic and catches the recognizer request, whose language "en" follows the
        // left-hand language. It then returns two candidates, of which the assertions show only
        // the first is used.
        fun speak(said: String) {
            screen.click(R.id.imgMic)
            val asked = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals("en", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(said, "other")))
        }
        // Blank input ("  ") is replaced whole by the recognized text instead of being kept around
        // it.
        input.setText("  ")
        speak("morning")
        assertEquals("morning", input.text.toString())
        // With the cursor at 0, "good " is inserted before "morning", giving "good morning".
        input.setSelection(0)
        speak("good ")
        assertEquals("good morning", input.text.toString())
    }

    @Test
    fun textInAPictureGoesIntoTheInput() {
        val screen = openTranslator()
        val input = screen.findViewById<EditText>(R.id.edtInput)
        /** Hands a picture of [words] to the translator: from the gallery, or written by a camera app. */
        fun choose(words: String, fromCamera: Boolean = false) {
            // Large black bold 96-point text on a white 900 × 250 picture, with its baseline at y
            // 160, so the words sit well inside the frame.
            val picture = BufferedImage(900, 250, BufferedImage.TYPE_INT_RGB)
            picture.createGraphics().apply {
                color = Color.WHITE
                fillRect(0, 0, 900, 250)
                color = Color.BLACK
                font = Font(Font.SANS_SERIF, Font.BOLD, 96)
                drawString(words, 40, 160)
                dispose()
            }

            screen.click(R.id.btnCamera)
            // The translator's camera button opens a chooser dialog, whose own btnCamera and
            // btnGallery choose the source.
            val source = ShadowDialog.getLatestDialog().findViewById<View>(if (fromCamera) R.id.btnCamera else R.id.btnGallery)
            source.performClick()
            val asked = shadowOf(screen).nextStartedActivityForResult.intent
            if (fromCamera) {
                // The camera route: the app supplies a content Uri in EXTRA_OUTPUT, and the test
                // writes the PNG there as a camera app would. The result carries no data, so the
                // app has to know the Uri itself.
                val photo = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                assertEquals("content", photo.scheme)
                app.contentResolver.openOutputStream(photo)!!.use { ImageIO.write(picture, "png", it) }
                shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null)
            } else {
                // The gallery route: the picture's file Uri comes back as the result's data.
                val file = File.createTempFile("picture", ".png", app.cacheDir)
                ImageIO.write(picture, "png", file)
                shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            // Both routes lead to a cropping activity started for a result, before any text is
            // read.
            val cropping = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(CropImageActivity::class.java.name, cropping.component!!.className)
            val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropping).setup().get()
            // Clicking the first child of the cropper's layout ends the cropper, as isFinishing
            // checks. Its result code and intent are then handed back to the translator.
            val layout = cropper.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
            layout.getChildAt(0).performClick()
            assertTrue(cropper.isFinishing)
            shadowOf(screen).receiveResult(cropping, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        }
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the camera intent resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        choose("THANK YOU", fromCamera = true)
        // Reading text out of the picture can take long, so the wait allows 60 s.
        waitFor(60) { input.text.isNotEmpty() }
        assertEquals("THANK YOU", input.text.toString())

        choose("HELLO WORLD")
        waitFor(60) { input.text.isNotEmpty() }
        assertEquals("HELLO WORLD", input.text.toString())

        // A picture with no words ends in the "No Text Found!" toast, and the input ends up empty,
        // so the earlier "HELLO WORLD" does not survive it.
        choose("")
        waitFor(60) { ShadowToast.getTextOfLatestToast() == "No Text Found!" }
        assertEquals("", input.text.toString())
    }

    @Test
    fun cameraChooserAndPhotoOutliveRecreation() {
        // The same intent is reused for the restored activity below, as the system would reuse it.
        val opened = translatorIntent()
        val controller = Robolectric.buildActivity(LanguageTranslatorActivity::class.java, opened).setup()
        val screen = controller.get()
        screen.click(R.id.btnCamera)
        ShadowDialog.getLatestDialog().dismiss()
        // The user leaves and comes back: the fragment's view is made anew, then the chooser opens again.
        val fragment = screen.supportFragmentManager.fragments.single()
        // Detaching removes the fragment's view and attaching builds it again, while the fragment
        // instance stays; the chooser must still work afterwards.
        screen.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        screen.click(R.id.btnCamera)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCamera).performClick()
        // The request code is kept so that the result can be delivered to the restored activity,
        // which never started the request itself.
        val asked = shadowOf(screen).nextStartedActivityForResult
        val photo = asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // The process dies while the camera is in front; the restored screen gets the photo.
        val state = android.os.Bundle()
        // Saving the state and then destroying the activity, before building a new one from that
        // state, imitates the process being killed and restored.
        controller.saveInstanceState(state).pause().stop().destroy()
        val restored = Robolectric.buildActivity(LanguageTranslatorActivity::class.java, opened).setup(state).get()
        // The result has no data, so the restored screen can find the photo only through its saved
        // state; the crop source must equal the Uri given to the camera.
        shadowOf(restored).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, null)
        val cropping = shadowOf(restored).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, cropping.component!!.className)
        assertEquals(photo, cropping.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
            .getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
    }
}
