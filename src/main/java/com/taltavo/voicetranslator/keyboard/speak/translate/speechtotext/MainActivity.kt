/*
 * Runs the dashboard screen, which guides the user to add this app's input method to the system
 * list and then make it the default, and which opens the dictionary and speak-and-translate
 * screens. checkKeyboard reads two states, whether the input method is enabled and whether it is
 * the default, and from them shows one of three buttons and sets matching texts. It runs on
 * create, on every resume, and when the input method settings screen returns with request code 0.
 * The companion object holds this instance and three of its views for other code, and onDestroy
 * clears them only when they still belong to this instance. The screen also asks for microphone
 * permission and explains the need for it when the user denies it.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.NativeAds
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dictionary.DictionaryVoiceSearch
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ime.SimpleIME
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate.SpeakAndTranslate
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.RateUsDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.AnalyticsClass
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.InputMethodChangeReceiver
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.UncachedInputMethodManagerUtils

class MainActivity : AppCompatActivity() {
    private var adCount = 0
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
     * onDestroy throws for an unregistered receiver.
     */
    private lateinit var  mReceiver : InputMethodChangeReceiver


    /**
     * Assigned in onCreate before the first checkKeyboard call, which reads it; later calls from
     * onResume and onActivityResult come after onCreate.
     */
    private lateinit var mImm: InputMethodManager
    /**
     * Connected in onCreate and disconnected in onDestroy, so its lifetime matches the activity's.
     */
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Nullable, but it is set in onCreate before any click listener can fire, which is what the !!
     * uses below rely on.
     */
    var analyticsClass : AnalyticsClass? = null
    val permission = android.Manifest.permission.RECORD_AUDIO
    private val REQUEST_CODE_PERMISSION = 1212


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.layoutDashboard).visibility = View.GONE
        // The flag is true from onCreate, onStart and onResume and false after onStop, so it is
        // true while this screen is started.
        SimpleIME.isActivity=true
        NativeAds().largeAd(this,findViewById(R.id.nativeAdLayout),resources.getString(R.string.native_id_index))
  // Track Install Referrer Source
        referrerClient=InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })

        analyticsClass = AnalyticsClass(this)
        analyticsClass!!.sendScreenAnalytics(this, "Dashboard Activity")
        // These companion fields point at this instance and its views, so they are reassigned on
        // every onCreate and cleared in onDestroy.
        activity = this
        // These must be assigned before checkKeyboard runs below, because it toggles text1 and
        // text2.
        disableKeyboardLayout = findViewById(R.id.keyboardDisable)
        text1 = findViewById(R.id.T2)
        text2 = findViewById(R.id.textView2)

        //Check Language Settings
        mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The check runs on every creation, so a user who denied the permission is asked again
        // each time the screen is recreated.
        if (!checkPermissions()) {
            requestPermissions()
        }

        mReceiver = InputMethodChangeReceiver()
        // Listens for system broadcasts sent when the current input method changes.
        registerReceiver(mReceiver,IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))


        findViewById<ImageView>(R.id.imgView_dictionary).setOnClickListener {
            startActivity(Intent(this@MainActivity, DictionaryVoiceSearch::class.java))
        }

        findViewById<ImageView>(R.id.imgView_speakTranslator).setOnClickListener {
            startActivity(Intent(this@MainActivity, SpeakAndTranslate::class.java))
        }
        // The rate button lives inside the included layout, so it is found through that view; the
        // back press passes true instead of false.
        findViewById<View>(R.id.include).findViewById<ImageView>(R.id.rateUs).setOnClickListener {
            RateUsDialog(this, false).show()
        }
        checkKeyboard()
        findViewById<ImageView>(R.id.ll_lang_setting).setOnClickListener {
            analyticsClass!!.sendEventAnalytics("Language Setting", "Tapped")
            // Request code 0 makes onActivityResult run checkKeyboard again when the user returns
            // from the settings screen.
            startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0)
        }
        findViewById<ImageView>(R.id.ll_default_keyboard).setOnClickListener {
            analyticsClass!!.sendEventAnalytics("Select Keyboard", "Tapped")
            // If this app is already the default, only the buttons are swapped; otherwise the
            // system input method picker opens.
            if (isInputMethodEnabled()){
                findViewById<ImageView>(R.id.ll_default_keyboard).visibility = View.GONE
                findViewById<ImageView>(R.id.keyboardDisable).visibility = View.VISIBLE
            }
            else
{
    selectKeyboard()
    }
        }
        findViewById<ImageView>(R.id.keyboardDisable).setOnClickListener {
            analyticsClass!!.sendEventAnalytics("Language Setting", "Tapped")
            startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0)
        }
    }

    private fun checkPermissions(): Boolean {
       return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only one permission is requested, so only the first result matters; an empty result
        // array, as when the request is interrupted, shows nothing.
        if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showDialog()
        }
    }

    /**
     * The dialog only explains the need and does not ask for the permission again.
     */
    private fun showDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage("This keyboard needs access to your microphone for voice input.")
            .setTitle("Attention").setPositiveButton("Got it",
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }).show()
    }


     fun isInputMethodEnabled(): Boolean {
         val string = Settings.Secure.getString(
             this.contentResolver,
             Settings.Secure.DEFAULT_INPUT_METHOD
         )
         // unflattenFromString expects a "package/class" form and gives null when the value has no
         // slash, in which case the comparison below is false.
         val unflattenFromString: ComponentName? = ComponentName.unflattenFromString(string)

        // ComponentName equality compares both package and class name, so only this app's
        // SimpleIME counts as the default.
        return ComponentName(this, SimpleIME::class.java) == unflattenFromString
    }
    /**
     * Maps the two input method states to one visible button. Not enabled shows ll_lang_setting
     * and the "Add..." text. Enabled but not the default shows ll_default_keyboard and text1.
     * Enabled and the default shows keyboardDisable and text2.
     */
    fun checkKeyboard(){
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm)) {

            findViewById<ImageView>(R.id.ll_lang_setting).visibility = View.GONE
            findViewById<ImageView>(R.id.ll_default_keyboard).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView).setText("Enable voice translator keyboard")
            text2?.visibility=View.GONE
            text1?.visibility=View.VISIBLE
            Log.d("LogMessage","Log1")
            // Both inner branches set every view again, so the outcome depends only on this check
            // and the outer one.
            if (isInputMethodEnabled()) {
                findViewById<ImageView>(R.id.ll_default_keyboard).visibility = View.GONE
                findViewById<ImageView>(R.id.ll_lang_setting).visibility = View.GONE
                findViewById<ImageView>(R.id.keyboardDisable).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView).text = "if you wish to disable keyboard switch your input method"
                text2?.visibility=View.VISIBLE
                text1?.visibility=View.GONE
                Log.d("LogMessage","Log2")

            } else {
                findViewById<ImageView>(R.id.ll_default_keyboard).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ll_lang_setting).visibility = View.GONE
                findViewById<ImageView>(R.id.keyboardDisable).visibility =View.GONE
                text2?.visibility=View.GONE
                text1?.visibility=View.VISIBLE
                findViewById<TextView>(R.id.textView).text = "Enable voice translator keyboard"
                Log.d("LogMessage","Log3")
            }
        } else {
            // When the input method is not enabled at all, only the settings button is offered,
            // since it can't be made the default yet.
            findViewById<ImageView>(R.id.ll_lang_setting).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView).text = "Add voice translator keyboard to your settings"
            findViewById<ImageView>(R.id.ll_default_keyboard).visibility = View.GONE
            findViewById<ImageView>(R.id.keyboardDisable).visibility = View.GONE
            text2?.visibility=View.GONE
            text1?.visibility=View.VISIBLE
            Log.d("LogMessage","Log4")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both settings launches use code 0, so a return from either one refreshes the buttons.
        if (requestCode == 0)
        {
            checkKeyboard()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        SimpleIME.isActivity=true
        // Refreshing here catches changes the user made outside the app, for example in system
        // settings or the picker.
        checkKeyboard()
    }
    fun selectKeyboard(){
        analyticsClass!!.sendEventAnalytics("Choose input Language", "Tapped")
        val imeManager = applicationContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imeManager.showInputMethodPicker()
    }
    companion object{
        var isIndexCall:Boolean=false
        /**
         * Private, so other code can only close the screen through finishActivity; when no
         * instance is stored, that call does nothing.
         */
        private var activity: Activity? = null
        fun finishActivity() {
            if (null != activity) activity!!.finish()
        }
        var adsCounter = 0
        var isActivityActive = false
        /**
         * These views are nulled in onDestroy, so any code that reads them must handle null.
         */
        var disableKeyboardLayout:ImageView?=null
        var text1:TextView?=null
        var text2:TextView?=null
    }

    override fun onDestroy() {
        unregisterReceiver(mReceiver)
        referrerClient.endConnection()
        // A newer instance may run onCreate before the older one's onDestroy; the identity check
        // keeps the older one from clearing the newer one's references.
        if (activity === this) {
            activity = null
            disableKeyboardLayout = null
            text1 = null
            text2 = null
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // onStart sets the flag back to true, so the flag follows the visible lifetime.
        SimpleIME.isActivity=false

    }
    override fun onStart() {
        super.onStart()
        SimpleIME.isActivity=true
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; it always shows the rate
        // dialog, created with true.
        RateUsDialog(this, true).show()
    }

}
