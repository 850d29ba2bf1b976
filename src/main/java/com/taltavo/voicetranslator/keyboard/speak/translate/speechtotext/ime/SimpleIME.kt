package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime

import hindi.chat.keyboard.ime.core.FlorisBoard

/**
 * The app's input method, declared in the manifest.
 */
class SimpleIME : FlorisBoard() {
    companion object {
        var isActivity = false
    }
}
