package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R

/** Large native ads for the older screens: the ad fills the container, which is hidden on failure. */
class NativeAds {
    fun largeAd(activity: Activity, container: ConstraintLayout, adUnitId: String) =
        loadNativeAd(activity, container, container, R.layout.custom_ad, EnumAdType.Large, adUnitId)

    fun largeForDictionary(activity: Activity, container: ConstraintLayout, adUnitId: String) =
        largeAd(activity, container, adUnitId)
}
