package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads

import android.content.Context
import com.google.android.gms.ads.AdSize

class AdaptiveAds(private val context: Context) {

    fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.
        val display = context.resources.displayMetrics
        val adWidthPixels = display.widthPixels


        val density = display.density

        // Converts pixels to dp for the adaptive size, e.g. 1080 px / 2.75 density gives 392 dp,
        // fraction dropped.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            /* context = */ context,
            /* adWidth = */ adWidth
        )
    }
}
