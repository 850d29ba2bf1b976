/*
 * Callback through which dots_adapter reports the index of a tapped dot.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.interfaces

interface change_position {
    fun selected_position(pos: Int)
}
