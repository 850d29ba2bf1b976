/*
 * Runs the keyboard as an InputMethodService. onCreateInputView inflates the layout, binds a
 * qwerty Keyboard to the TextKeyboardView and sends key events to the shared TextInputManager.
 * onStartInputView then repaints that view from the stored theme each time a field gains focus. A
 * static instance is set in onCreate and cleared in onDestroy, so other code can reach the running
 * service. uiBinding stays null until the input view exists, so theme and panel calls made before
 * that do nothing.
 */
package hindi.chat.keyboard.ime.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.ViewFlipper
import hindi.chat.keyboard.R
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.ime.text.TextKeyboardView
import org.json.JSONObject

/**
 * The keyboard's input method service: builds the input view, draws the chosen theme and gives
 * access to the field being edited.
 */
open class FlorisBoard : InputMethodService() {
    var uiBinding: UiBinding? = null

    val themeContext: Context?
        get() = this

    val activeEditorInstance: EditorInstance?
        get() = currentInputConnection?.let { EditorInstance(it) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun onCreateInputView(): View {
        val root = layoutInflater.inflate(R.layout.florisboard, null)
        val binding = UiBinding(root)
        binding.text.keyboardView.keyboard = Keyboard(this, R.xml.qwerty)
        // TextInputManager is a singleton, so every input view built shares one listener.
        binding.text.keyboardView.setOnKeyboardActionListener(TextInputManager.getInstance())
        uiBinding = binding
        return root
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // This runs on each field start, not only at creation, so a theme changed in settings
        // shows the next time the keyboard opens.
        applyTheme()
    }

    /** Shows the panel [id] and puts the mic back to its idle look. */
    fun setActiveInput(id: Int) {
        val root = uiBinding?.root ?: return
        root.findViewById<View>(id)?.visibility = View.VISIBLE
        root.findViewById<ImageView>(R.id.micIconTools)?.setImageResource(android.R.drawable.ic_btn_speak_now)
    }

    /** Colours from the theme JSON; the photo as background when a custom theme is set. */
    fun applyTheme() {
        val binding = uiBinding ?: return
        val prefs = Preferences.default()
        val theme = JSONObject(
            assets.open(prefs.theme.dayThemeRef.removePrefix("assets:")).bufferedReader().use { it.readText() }
        )
        binding.text.keyboardView.keyColor = Color.parseColor(theme.getString("keyBackground"))
        binding.text.keyboardView.keyTextColor = Color.parseColor(theme.getString("keyText"))
        // Keys are painted in onDraw from these fields, so every key must be redrawn after the
        // colours change.
        binding.text.keyboardView.invalidateAllKeys()
        binding.root.background = if (prefs.myApplicationPrefs.customTheme) {
            // photoTheme is used as a file path, and the bitmap is decoded from that file.
            BitmapDrawable(resources, prefs.myApplicationPrefs.photoTheme)
        } else {
            ColorDrawable(Color.parseColor(theme.getString("background")))
        }
    }

    class UiBinding(val root: View) {
        val text = TextBinding(root)
    }

    class TextBinding(root: View) {
        val toolsViewFlipper: ViewFlipper = root.findViewById(R.id.toolsViewFlipper)
        val keyboardView: TextKeyboardView = root.findViewById(R.id.text_input)
    }

    class EditorInstance(private val inputConnection: InputConnection) {
        fun commitText(text: String) = inputConnection.commitText(text, 1)
    }

    companion object {
        private var instance: FlorisBoard? = null

        fun getInstanceOrNull(): FlorisBoard? = instance
    }
}
