/*
 * Describes a tab by its name and optional default and selected drawables.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

import android.graphics.drawable.Drawable

data class TranslatorTabModel(
    val name: String,
    val defaultImage: Drawable?,
    val selectedImage: Drawable?
)
