/*
 * Each function here takes the receiver of a matching extension from Extensions.kt as its first
 * argument and simply forwards the call to it, adding no logic. This lets callers use these
 * helpers without receiver syntax.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

// Plain call forms of the extensions in Extensions.kt; same JVM signatures, so a separate file.

fun beVisible(view: View) = view.beVisible()

fun beGone(view: View) = view.beGone()

fun isInternetConnected(context: Context): Boolean = context.isInternetConnected()

fun showToast(context: Context, message: String) = context.showToast(message)

fun toast(context: Context, message: String, duration: Int) = context.toast(message, duration)

fun copyText(context: Context, text: String) = context.copyText(text)

fun shareTexts(context: Context, text: String) = context.shareTexts(text)

fun setImage(activity: Activity, name: String, view: ImageView) = activity.setImage(name, view)
