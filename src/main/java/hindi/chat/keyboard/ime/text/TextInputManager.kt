package hindi.chat.keyboard.ime.text

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import hindi.chat.keyboard.ime.core.FlorisBoard

/**
 * Sends the keys of the text panel to the field being edited; holds the voice translation's
 * language codes (spoken language, then the language committed).
 */
class TextInputManager private constructor() : KeyboardView.OnKeyboardActionListener {
    var inputCode: String? = "en"
    var outputCode: String? = "hi"

    /** Deletes one character before the cursor. */
    fun handleDelete() {
        FlorisBoard.getInstanceOrNull()?.currentInputConnection?.deleteSurroundingText(1, 0)
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleDelete()
        } else {
            // Letters and space are committed; '\n' runs the field's editor action or sends Enter.
            FlorisBoard.getInstanceOrNull()?.sendKeyChar(primaryCode.toChar())
        }
    }

    override fun onPress(primaryCode: Int) {}
    override fun onRelease(primaryCode: Int) {}
    override fun onText(text: CharSequence?) {}
    override fun swipeLeft() {}
    override fun swipeRight() {}
    override fun swipeDown() {}
    override fun swipeUp() {}

    companion object {
        private val instance = TextInputManager()

        fun getInstance(): TextInputManager = instance
    }
}
