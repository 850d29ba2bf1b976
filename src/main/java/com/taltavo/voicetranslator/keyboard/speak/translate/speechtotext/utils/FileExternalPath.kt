package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

object FileExternalPath {

    /**
     * The provider's display name, or the uri's last path segment when the provider gives none.
     */
    fun getFileNameByUri(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return uri.lastPathSegment
    }

    /**
     * Copies the content into the app's external files dir under fileName, replacing a file of
     * that name. Returns the copy's absolute path, or null if the content could not be read.
     */
    fun copyUriToExternalFilesDir(context: Context, uri: Uri, fileName: String): String? {
        val file = File(context.getExternalFilesDir(null), fileName)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }
}
