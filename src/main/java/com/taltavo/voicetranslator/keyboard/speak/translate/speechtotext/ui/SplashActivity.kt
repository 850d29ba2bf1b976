/*
 * Shows a splash screen that starts loading an interstitial ad, logs the device's Firebase Cloud
 * Messaging token, and reveals a start button only after a fixed delay. Tapping start reads a
 * stored "ISFIRST" flag. If the flag is false, it sets the flag and opens SettingActivity.
 * Otherwise it routes to a screen named by the launching intent's "frag" extra, falling back to
 * MainActivity. Each matched route starts the next activity, calls the interstitial show method
 * and finishes the splash, so Back does not return here.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.InterstitialAdUpdated
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivitySplashBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading starts here so the ad has the splash delay to load before any route calls
        // showInterstitialAdNew.
        InterstitialAdUpdated.getInstance().loadInterstitialAd( this)

        getToken()

        initViews()
    }

    /**
     * Requests the token asynchronously; the result is only logged, never stored or passed on.
     */
    private fun getToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d("test_notifications", "Fetching FCM registration token failed ${task.exception?.message}")
                    return@addOnCompleteListener
                }

                // Get the token from the task and log it
                val token: String = task.result
                Log.d("test-token", "FCM TOKEN: $token")
            }
    }

    private fun initViews() {
        // Runs once on the main looper after the delay, swapping the progress indicator for the
        // start button and privacy text.
        val myAction = Runnable {
            binding.btnStart.beVisible()
            binding.tvPrivacy.beVisible()
            binding.mProgress.beGone()
        }

        val handler = Handler(Looper.getMainLooper())
        // The runnable is posted before the hide calls below, but it runs 6000 ms later on this
        // same main thread, so the views are always hidden first and shown afterwards.
        handler.postDelayed(myAction, 6000) // 6 seconds delay
        binding.btnStart.beGone()
        binding.tvPrivacy.beGone()
        binding.mProgress.beVisible()

        binding.btnStart.setOnClickListener {

            // The stored value arrives through a callback. While it is false, the user is sent to
            // SettingActivity and the flag is saved as true, so later taps take the routing branch
            // instead.
            mDataStoreDb.getBoolean("ISFIRST"){
                Log.d("testing", "$it ")

                if (!it) {
                    mDataStoreDb.saveBoolean("ISFIRST", true)
                    startActivity(Intent(this, SettingActivity::class.java))
                    InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                    finish()
                } else {

                    // Both the intent and the extra may be absent. Either case yields null and
                    // falls through to the plain MainActivity start below.
                    val activityStartFrom = intent?.extras?.getString("frag")
                    if(activityStartFrom != null){
                        // The when has no else branch, so a "frag" value other than these five
                        // starts nothing and leaves the splash open.
                        when (activityStartFrom) {

                            "KeyboardActivity" -> {
                                startActivity(Intent(this, KeyboardActivity::class.java))
                                InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                                finish()
                            }

                            "Translator" -> {
                                val iMain = Intent(this, MainActivity::class.java)
                                // This route alone passes an extra to MainActivity, and it calls
                                // the ad show method before starting the activity rather than
                                // after.
                                iMain.putExtra("mValue","a")
                                InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                                startActivity(iMain)
                                finish()

                            }

                            "DocTranslator" -> {
                                startActivity(Intent(this, SelectDocActivity::class.java))
                                InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                                finish()

                            }

                            "Dictionary" -> {
                                startActivity(Intent(this, DictionaryActivity::class.java))
                                InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                                finish()

                            }

                            "GalleryActivity" -> {
                                startActivity(Intent(this, GalleryActivity::class.java))
                                InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                                finish()

                            }



                        }

                    }else{
                        startActivity(Intent(this,MainActivity::class.java))
                        InterstitialAdUpdated.getInstance().showInterstitialAdNew(this)
                        finish()
                    }


                }
            }

        }
    }
}
