/*
 * Extracts plain text from a document the user picked by URI. copyFile maps the resolver's MIME
 * type to an extension, copies the stream into "compress.<ext>" in the app's external files
 * folder, then hands that path to pdfToText, wordToText or textToText. PDFs are read page by page
 * with iText. Word and text files are loaded with Aspose, saved as output.txt in the external
 * cache, and read back by readTextFile. Every call reuses these same two file paths.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import com.aspose.words.Document
import com.aspose.words.SaveFormat
import com.aspose.words.SaveOutputParameters
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Coroutines
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.InputStream

class DocViewModel : ViewModel() {
    private val pdfMimeType: String = "application/pdf"
    private val docMimeType: String = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    private val docMimeTypeNew: String = "application/msword"
    private val docExtension: String = "docx"
    private val pdfExtension: String = "pdf"
    private val txtExtension: String = "txt"

    /**
     * Holds MIME types for doc, docx, pdf and txt in that order; an entry is null when the
     * platform map has no type for that extension.
     */
    fun getAllFileMime(): Array<String?> {
        var arrayOfMimesTypes = arrayOfNulls<String>(4)

        arrayOfMimesTypes[0] = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc")

        arrayOfMimesTypes[1] = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx")

        arrayOfMimesTypes[2] = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")

        arrayOfMimesTypes[3] = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
        return arrayOfMimesTypes
    }

    private fun getMimeTypeFromUri(context: Context, uri: Uri): String {
        // getType can return null, and toString turns it into "null", which matches no constant in
        // copyFile, so such a URI takes the txt path.
        return context.contentResolver.getType(uri).toString()
    }

    /**
     * Copies in 4 KiB chunks until read returns -1, then flushes and runs complete while the
     * output stream is still open inside use.
     */
    private fun InputStream.copyFiles(file: File, complete: () -> Unit) {
        FileOutputStream(file).use { output ->
            val buffer = ByteArray(4 * 1024)
            var read: Int
            while (this.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
            complete.invoke()
        }
    }

    fun copyFile(context: Context, uri: Uri, complete: (StringBuilder) -> Unit) {
        val fileExtension: String
        // For example, "application/msword" maps to docx, and any other type, including an unknown
        // one, maps to txt.
        when (getMimeTypeFromUri(context, uri)) {
            pdfMimeType -> fileExtension = pdfExtension
            docMimeType -> fileExtension = docExtension
            docMimeTypeNew -> fileExtension = docExtension
            else -> fileExtension = txtExtension
        }
        val file = File(getTempFolderPath(context), "compress.$fileExtension")
        // FileOutputStream truncates an existing file, so content from an earlier call is
        // replaced.
        if (!file.exists()) file.createNewFile()
        // When openInputStream returns null, nothing is copied and the callback never runs.
        context.contentResolver.openInputStream(uri)
            ?.use { it.copyFiles(file = file,
                complete = {
                    if (fileExtension == pdfExtension) {
                        pdfToText(file.absolutePath, complete)
                    } else if (fileExtension == docExtension) {
                        wordToText(file.absolutePath, context, complete)
                    } else if (fileExtension == txtExtension) {
                        textToText(file.absolutePath, context, complete)
                    }
                }
            ) }
    }

    private fun getTempFolderPath(context: Context): String {
        return context.getExternalFilesDir("tempFolder").toString()
    }

    private fun getTextFile(context: Context): String {
        return "${context.externalCacheDir}/output.txt"
    }

    /**
     * Aspose loads filePath and writes its text to output.txt; readTextFile reads that file
     * afterwards.
     */
    private fun convertWordToText(context: Context, filePath: String): SaveOutputParameters {
        val doc = Document(filePath)
        val filePathTxt = getTextFile(context)
        return doc.save(filePathTxt, SaveFormat.TEXT)
    }

    internal fun pdfToText(path: String, listener: (StringBuilder) -> Unit) {
        val result = StringBuilder()
        // The second lambda receives the first lambda's StringBuilder and calls the listener only
        // when it is non-null.
        Coroutines.ioThenMain({
            result.append(convertPdfToText(path))
            result
        }, {
            it?.let {
                listener(it)
            }
        })
    }

    internal fun wordToText(path: String, context: Context, listener: (StringBuilder) -> Unit) {
        val result = StringBuilder()
        Coroutines.ioThenMain({
            convertWordToText(context, path).contentType
            result.append(readTextFile(context))
            result
        }, {
            it?.let {
                listener(it)
            }
        })
    }

    internal fun textToText(path: String, context: Context, listener: (StringBuilder) -> Unit) {
        val result = StringBuilder()
        Coroutines.ioThenMain({
            // A txt copy takes the same route as a Word file: Aspose loads it, saves it to
            // output.txt, and that file is read back.
            convertWordToText(context, path).contentType
            result.append(readTextFile(context))
            result
        }, {
            it?.let {
                listener(it)
            }
        })
    }

    private fun convertPdfToText(path: String): String {
        var reader: PdfReader? = null
        try {
            reader = PdfReader(path)
            var pdfText = ""
            // iText numbers pages from 1. Each page is trimmed of characters at or below a space,
            // then gets a newline, so pages " A " and "B" give "A\nB\n".
            for (i in 1..reader.numberOfPages) {
                pdfText += PdfTextExtractor.getTextFromPage(reader, i).trim { it <= ' ' } + '\n'
            }
            return pdfText
        } catch (e: Exception) {
            println(e.message)
        } finally {
            reader?.close()
        }
        return ""
    }

    /**
     * Rebuilds output.txt line by line with '\n' after each line, so "A" followed by "B" becomes
     * "A\nB\n".
     */
    private fun readTextFile(context: Context): StringBuilder {
        val file = File(getTextFile(context))
        val text = StringBuilder()
        val br = BufferedReader(FileReader(file))
        var line: String?
        while (br.readLine().also { line = it } != null) {
            text.append(line)
            text.append('\n')
        }
        br.close()
        return text
    }
}
