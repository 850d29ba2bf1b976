package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants

/** Loads a native ad; [onFailed] runs when none comes. */
fun getNativeAd(activity: Activity, adUnitId: String, onLoaded: (NativeAd) -> Unit, onFailed: () -> Unit = {}) {
    AdLoader.Builder(activity, adUnitId)
        .forNativeAd { onLoaded(it) }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}

/** Loads a native ad for [container]; the container is hidden when none comes. */
fun loadNativeAd(activity: Activity, container: ViewGroup, adUnitId: String, onLoaded: (NativeAd) -> Unit) =
    getNativeAd(activity, adUnitId, onLoaded) { container.visibility = View.GONE }

/** Loads a native ad into [adFrame] as [bannerLayout]; [includeLayout], the whole slot, is hidden when none comes. */
fun loadNativeAd(
    activity: Activity, includeLayout: ViewGroup, adFrame: ViewGroup, bannerLayout: Int,
    nativeAdType: EnumAdType, adsUnitId: String
) = loadNativeAd(activity, includeLayout, adsUnitId) { setnativeads(activity, nativeAdType, it, adFrame, bannerLayout) }

@JvmName("loadNativeAdOn")
fun Activity.loadNativeAd(root: ViewGroup, adFrame: ViewGroup, layoutRes: Int, adType: EnumAdType, adUnitId: String) =
    loadNativeAd(this, root, adFrame, layoutRes, adType, adUnitId)

/** Shows [nativeAd] in [adFrame], inflated from [layoutRes]. */
fun setnativeads(activity: Activity, adType: EnumAdType, nativeAd: NativeAd, adFrame: ViewGroup, layoutRes: Int) {
    val adView = activity.layoutInflater.inflate(layoutRes, adFrame, false) as NativeAdView
    if (adType == EnumAdType.Large) populateNativeAdView(nativeAd, adView) else populateNativeAdViewSmall(nativeAd, adView)
    adFrame.removeAllViews()
    adFrame.addView(adView)
}

/** Headline, body (when the layout has one) and button. */
fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    adView.findViewById<TextView>(R.id.ad_body)?.let {
        it.text = nativeAd.body
        adView.setBodyView(it)
    }
    populateNativeAdViewSmall(nativeAd, adView)
}

/** Headline and button. */
fun populateNativeAdViewSmall(nativeAd: NativeAd, adView: NativeAdView) {
    val headline = adView.findViewById<TextView>(R.id.ad_headline)
    headline.text = nativeAd.headline
    adView.setHeadlineView(headline)
    val callToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
    callToAction.text = nativeAd.callToAction
    adView.setCallToActionView(callToAction)
    adView.setNativeAd(nativeAd)
}

// Interstitials: the index one on every other tap, the screen ones on every third action. When
// it is not an ad's turn, what follows the ad runs straight away.
fun showIndexInterstitial(activity: Activity) = showOnTurn(activity, Constants.adCounterIndex++ % 2 == 0)
fun showDictionaryInterstitial(activity: Activity) = showOnTurn(activity, Constants.adCounterDictionary++ % 3 == 0)
fun showDocTransInterstitial(activity: Activity) = showOnTurn(activity, Constants.adCounterDocTrans++ % 3 == 0)
fun showConversationInterstitial(activity: Activity) = showOnTurn(activity, Constants.adCounterConversation++ % 3 == 0)
fun Activity.showTranslateInterstitial() = showOnTurn(this, Constants.adCounterTranslate++ % 3 == 0)

private fun showOnTurn(activity: Activity, turn: Boolean) {
    val ads = InterstitialAdUpdated.getInstance()
    if (turn) ads.showInterstitialAdNew(activity) else ads.runAfterDismiss()
}
