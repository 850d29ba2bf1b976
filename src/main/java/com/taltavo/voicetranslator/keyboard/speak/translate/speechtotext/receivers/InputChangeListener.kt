/*
 * Declares a single callback with no arguments; implementers get a signal and no data.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.receivers

interface InputChangeListener {
    fun onChange()
}
