package hindi.chat.keyboard

import android.content.Context

/**
 * Set up by the app's Application: keeps the application context for the keyboard core.
 */
class FlorisAppClass(private val context: Context) {

    fun onCreate() {
        appContext = context.applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
