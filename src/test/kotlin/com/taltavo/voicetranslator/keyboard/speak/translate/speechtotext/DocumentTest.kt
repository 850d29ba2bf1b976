package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.speech.tts.TextToSpeech
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.OpenApp
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.DocTranslatorActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.MainActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.SelectDocActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.DocViewModel
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/** Serves the app's cache files as content://docs/<name>, typed by extension like a device's document provider. */
private class DocsProvider : ContentProvider() {
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
    /**
     * The extension picks the type, e.g. "docx" gives the Word document type; an unknown extension
     * gives null.
     */
    override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension)
    /**
     * The requested mode is ignored and the file is always opened read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Querying, inserting, updating and deleting are not supported: they return null or zero rows.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class DocumentTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun doc(name: String, write: (File) -> Unit): Uri {
        Robolectric.setupContentProvider(DocsProvider::class.java, "docs")
        write(File(app.cacheDir, name))
        return Uri.parse("content://docs/$name")
    }

    /**
     * Writes one paragraph with a single run holding text; use closes both the POI document and
     * the output stream.
     */
    private fun docx(name: String, text: String) = doc(name) { file ->
        XWPFDocument().use { d -> d.createParagraph().createRun().setText(text); FileOutputStream(file).use(d::write) }
    }

    /**
     * copyFile hands its result to a callback that may run later, so the test waits until text is
     * set before returning it.
     */
    private fun textOf(uri: Uri): String {
        var text: String? = null
        DocViewModel().copyFile(app, uri) { text = it.toString() }
        waitFor { text != null }
        return text!!
    }

    /** The device's speech engine reports itself ready. */
    private fun ttsReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also {
        // Fires the init listener of the most recently created engine with SUCCESS and returns its
        // shadow, so callers can read lastSpokenText and currentLanguage.
        it.onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun pickedDocxIsShownAndTranslated() {
        // The microphone permission is granted up front so MainActivity's start-up permission
        // request does not get in the way.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, R.id.imgDocTranslator)
        val select = Robolectric.buildActivity(SelectDocActivity::class.java, nextStarted(main)).setup().get()
        click(select, R.id.imgSelectFile)
        val pick = nextStarted(select)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The picker must offer exactly the view model's MIME list, and openAdStop stays true
        // while the picker is open.
        assertArrayEquals(DocViewModel().getAllFileMime(), pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertTrue(OpenApp.openAdStop)

        // Returning a .docx URI starts the copy, and a progress dialog stays up until the
        // translator screen is built.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, Intent().setData(docx("letter.docx", "Good morning. The house is big.")))
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        val translator = Robolectric.buildActivity(DocTranslatorActivity::class.java, nextStarted(select)).setup().get()
        assertFalse(progress.isShowing)
        // Building DocTranslatorActivity from the intent SelectDocActivity started dismisses the
        // progress dialog and clears openAdStop.
        assertFalse(OpenApp.openAdStop)
        ttsReady()
        // Extracted text ends each paragraph with "\n", so one paragraph gives the text plus a
        // single trailing newline.
        assertEquals("Good morning. The house is big.\n", translator.findViewById<EditText>(R.id.edtInput).text.toString())
        val languages = translator.findViewById<Spinner>(R.id.spnInput)
        // Catalan is the default language in the input spinner.
        assertEquals("Catalan", languages.selectedItem)

        click(translator, R.id.txtTranslate)
        val output = translator.findViewById<TextView>(R.id.txtTranslatedText)
        waitFor { output.text.isNotEmpty() }
        assertEquals("Bon dia. La casa és gran.", output.text.toString())
        click(translator, R.id.imgVolume)
        // ttsReady is called again after the volume tap, so the last engine created is initialised
        // before its spoken text and language are read.
        val tts = ttsReady()
        assertEquals("Bon dia. La casa és gran.", tts.lastSpokenText)
        assertEquals("ca", tts.currentLanguage.language)
    }

    @Test
    fun pdfAndTxtGiveTheirText() {
        val pdf = doc("carta.pdf") { file ->
            val d = com.itextpdf.text.Document()
            PdfWriter.getInstance(d, FileOutputStream(file))
            d.open(); d.add(Paragraph("buenos días. adiós.")); d.close()
        }
        // iText writes one paragraph, which comes back with one trailing newline.
        assertEquals("buenos días. adiós.\n", textOf(pdf))
        // A two-line text file keeps its line break and ends with "\n"; "3.50" inside the line is
        // left intact.
        assertEquals("It costs 3.50 euros.\namigo\n", textOf(doc("nota.txt") { it.writeText("It costs 3.50 euros.\namigo") }))
    }

    @Test
    fun mimeTypesMapToExtensions() {
        // The list order is: .doc, .docx, PDF, plain text.
        assertArrayEquals(
            arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/pdf", "text/plain"),
            DocViewModel().getAllFileMime()
        )
        // A file the picker types as application/msword is copied and read as a Word document.
        assertEquals("hola\n", textOf(docx("vieja.doc", "hola")))
        // The copy is saved as compress.docx in the tempFolder external files directory, whatever
        // the source file was named.
        assertTrue(File(app.getExternalFilesDir("tempFolder"), "compress.docx").exists())
    }

    @Test
    fun blankOrOfflineTranslateToasts() {
        val open = Intent(app, DocTranslatorActivity::class.java).putExtra("ConvertedText", "  \n ")
        val translator = Robolectric.buildActivity(DocTranslatorActivity::class.java, open).setup().get()
        click(translator, R.id.txtTranslate)
        assertEquals("Enter Something to Translate!", ShadowToast.getTextOfLatestToast())
        // Running what the first tap posted before going offline keeps the two taps apart.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The text is still blank, yet the offline toast appears, so connectivity is checked
        // before the blank-text check.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        click(translator, R.id.txtTranslate)
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
    }
}
