/*
 * Adds Kotlin extension helpers: one turns a list of languages into their names, and two start
 * other apps from an Activity. The email helper opens a chooser for a prefilled feedback message,
 * and the rating helper opens this app's store listing, showing a toast when no app can open it.
 */
@file:JvmName("ExFuncKt")

package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate.Languages

/**
 * Keeps the list order, so index i of the result names the language at index i; an empty list
 * gives an empty list.
 */
fun List<Languages>.getStringsArray():List<String>{
    return this.map {
        it.name
    }
}

fun Activity.sendEmail(){
    val intent = Intent(Intent.ACTION_SEND)
    intent.data = Uri.parse("mailto:")
    intent.type = "text/plain"
    intent.putExtra(
        Intent.EXTRA_EMAIL,
        arrayOf("support@mail.example")
    )
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feed back Voice Translator Keyboard")
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Tell us which issues you are facing using Voice Translator Keyboard App?"
    )



    // Wrapping the intent in a chooser makes the user pick the mail app each time, titled "Send
    // Email".
    startActivity(
        Intent.createChooser(
            intent,
            "Send Email"
        )
    )
}

//Function to open Playstore App
fun Activity.rateUs(){
    // packageName is that of the running app, so the link always opens this app's own listing.
    val uri: Uri = Uri.parse(("market://details?id=$packageName"))
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // The catch covers devices with no app registered for the market: scheme; the user then gets a
    // long toast and nothing else happens.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
    }
}
