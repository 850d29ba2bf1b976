package hindi.chat.keyboard.ime.core

import android.content.Context
import android.content.SharedPreferences
import hindi.chat.keyboard.FlorisAppClass

/**
 * The keyboard's settings, kept in SharedPreferences.
 */
class Preferences(private val shared: SharedPreferences) {
    val myApplicationPrefs = MyApplicationPrefs()
    val theme = Theme()
    val keyboard = Keyboard()

    inner class MyApplicationPrefs {
        // When true the keyboard shows the photo at photoTheme instead of the theme's background.
        var customTheme: Boolean
            get() = shared.getBoolean("customTheme", false)
            set(value) = shared.edit().putBoolean("customTheme", value).apply()
        var photoTheme: String
            get() = shared.getString("photoTheme", "") ?: ""
            set(value) = shared.edit().putString("photoTheme", value).apply()
        var appObserverCustom: Boolean
            get() = shared.getBoolean("appObserverCustom", false)
            set(value) = shared.edit().putBoolean("appObserverCustom", value).apply()
    }

    inner class Theme {
        // "assets:<path>" of a theme JSON file in the app's assets.
        var dayThemeRef: String
            get() = shared.getString("dayThemeRef", null) ?: "assets:ime/theme/gradient1.json"
            set(value) = shared.edit().putString("dayThemeRef", value).apply()
    }

    inner class Keyboard {
        // Whether voice input is handed on to translation.
        val translation: Boolean
            get() = shared.getBoolean("translation", true)
    }

    companion object {
        fun default(): Preferences = Preferences(
            FlorisAppClass.appContext.getSharedPreferences("keyboard_prefs", Context.MODE_PRIVATE)
        )
    }
}
