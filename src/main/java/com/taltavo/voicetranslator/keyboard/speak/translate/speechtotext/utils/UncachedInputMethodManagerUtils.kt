package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

object UncachedInputMethodManagerUtils {

    /**
     * True when an input method of this package is in the enabled list; a null manager gives false.
     */
    fun isThisImeEnabled(context: Context, imm: InputMethodManager?): Boolean =
        imm?.enabledInputMethodList?.any { it.packageName == context.packageName } == true
}
