package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.LanguagesMapper
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.isNetworkAvailable
import java.io.File
import java.io.IOException

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun Context.isInternetConnected(): Boolean = isNetworkAvailable()

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

fun Context.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

fun Context.shareTexts(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Shows the flag of the language with this name: the drawable named after its lower-cased code.
 * An unknown name leaves the view as it is.
 */
fun Activity.setImage(name: String, view: ImageView) {
    val code = LanguagesMapper(this).loadAndParseLanguages().firstOrNull { it.name == name }?.code ?: return
    view.setImageResource(resources.getIdentifier(code.lowercase(), "drawable", packageName))
}

fun String.hasSpecialOrDigits(): Boolean = any { !it.isLetter() && !it.isWhitespace() }

/**
 * True when SimpleIME is the current default input method, not just an enabled one.
 */
fun isCustomKeyboard(context: Context): Boolean {
    val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        ?: return false
    return ComponentName(context, SimpleIME::class.java) == ComponentName.unflattenFromString(current)
}

/**
 * The view stays disabled for a second. The main-thread handler re-enables it even if the view
 * has been detached meanwhile.
 */
fun disableMultiClick(view: View) {
    view.isEnabled = false
    Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 1000)
}

fun shareAppLink(activity: Activity) =
    activity.shareTexts("https://play.google.com/store/apps/details?id=" + activity.packageName)

fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? = try {
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
} catch (e: IOException) {
    null
}

/**
 * A content uri from this app's FileProvider, so other apps (the camera) may write to the file.
 */
fun getUriPath(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".provider", file)
