/*
 * A keyboard tools strip that wires three tap targets once the view is attached: one shows the
 * first child of the tools view flipper, one starts speech recognition if microphone permission is
 * held, and one deletes text. Recognized speech is resolved with the current input and output
 * codes and the translation preference, then translated and committed to the active editor.
 * Results, end of speech and errors each switch the board back to the text input.
 */
package hindi.chat.keyboard.ime.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import hindi.chat.keyboard.R
import hindi.chat.keyboard.ime.core.FlorisBoard
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.ime.text.TextInputManager
import hindi.chat.keyboard.mic.SpeechRecognition
import hindi.chat.keyboard.mvvm.repository.Translation

class ToolsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    var speechRecognition: SpeechRecognition?=null

    /**
     * Read again on every access, so onResults uses the translation setting current at that
     * moment.
     */
    private val prefs: Preferences
        get() = Preferences.default()

    /**
     * Captured once at construction; if no board exists then, every board call below does nothing.
     */
    private val florisBoard = FlorisBoard.getInstanceOrNull()

    var textInputManager = TextInputManager.getInstance()

    init {
        initSpeechRecognition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // These ids must exist among the inflated children, since findViewById results are used
        // without null checks.
        val keyboardTools = findViewById<LinearLayout>(R.id.layoutkeyboardTools)

        keyboardTools.setOnClickListener {
            florisBoard?.uiBinding?.text?.toolsViewFlipper?.displayedChild = 0
        }


        val layoutMicIcon = findViewById<LinearLayout>(R.id.layoutMicIcon)

        layoutMicIcon.setOnClickListener {
            // Permission is only checked here, never requested; without it the user just sees the
            // toast.
            if(florisBoard?.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                // The callback passed to listenSpeech switches the mic icon to its orange
                // drawable.
                speechRecognition?.listenSpeech {
                    findViewById<ImageView>(R.id.micIconTools)
                        .setImageResource(R.drawable.mic_rounded_new_orange)
                }
            }else{
                Toast.makeText(
                    florisBoard,
                    "Please Enable permission from app settings",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        val backSpace = findViewById<LinearLayout>(R.id.layoutbackSpace)
        backSpace.setOnClickListener {
            textInputManager.handleDelete()
        }


    }

    private fun initSpeechRecognition() {
        // Construction throws if the board instance or its themeContext is null, because
        // themeContext is force-unwrapped.
        speechRecognition = object : SpeechRecognition(
            florisBoard?.themeContext!!
        ) {

            override fun onResults(results: Bundle) {
                // Nothing is committed unless both inputCode and outputCode are non-null.
                TextInputManager.getInstance().inputCode?.let { input ->
                    TextInputManager.getInstance().outputCode?.let { output ->
                        speechRecognition?.getResultFromBundle(
                            results,
                            prefs.keyboard.translation,
                            input,
                            output
                        ) { result ->
                            Translation.runTranslation(result, output, input) { translated ->
                                florisBoard?.activeEditorInstance?.commitText(translated)
                            }
                        }
                    }
                }
                // Runs whether or not text was committed.
                florisBoard?.setActiveInput(R.id.text_input)
            }


            override fun onBeginningOfSpeech() {}

            override fun onEndOfSpeech() {
                speechRecognition?.stopListen()
                florisBoard?.setActiveInput(R.id.text_input)
            }

            override fun onError(error: Int) {
                // Stops listening so the recognizer is not left active after a failure.
                speechRecognition?.stopListen()
                florisBoard?.setActiveInput(R.id.text_input)
            }
        }
    }
}
