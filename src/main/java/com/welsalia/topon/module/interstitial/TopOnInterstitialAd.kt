/*
 * Shows interstitials through a fresh ATInterstitial per show call, forwarding each listener event
 * to the app-wide TopOn callback when one is set before acting on it. show attaches the listener
 * before it either shows a ready ad or starts a load, so a load started here is heard by the
 * listener and ends in a show or in onClose.
 */
package com.welsalia.topon.module.interstitial

import android.app.Activity
import callback.GlobalCallBackProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType

/**
 * Loads and shows TopOn interstitials. A preloaded placement shows at once; otherwise it is
 * loaded first. onClose runs once the ad is closed, or at once when none could be loaded.
 */
object TopOnInterstitialAd {

    fun preload(activity: Activity, placementIds: Array<String>) {
        // These loaders get no listener, so neither a caller nor the global callback hears whether
        // they succeed or fail.
        placementIds.forEach { ATInterstitial(activity, it).load() }
    }

    fun show(activity: Activity, placementId: String, onClose: () -> Unit) {
        val ad = ATInterstitial(activity, placementId)
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                GlobalCallBackProvider.topOnCallBack?.onAdLoaded(AdType.INTERSTITIAL, null)
                // A finishing activity cannot host the ad, so the loaded ad is not shown and the
                // caller continues through onClose.
                if (activity.isFinishing) onClose() else ad.show(activity)
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                GlobalCallBackProvider.topOnCallBack?.onNoAdError(AdType.INTERSTITIAL, adError)
                onClose()
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                GlobalCallBackProvider.topOnCallBack?.onAdShow(AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                GlobalCallBackProvider.topOnCallBack?.onAdDismiss(AdType.INTERSTITIAL, adInfo)
                onClose()
            }
        })
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }
}
