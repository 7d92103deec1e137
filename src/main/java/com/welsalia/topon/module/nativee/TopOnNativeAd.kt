/*
 * Requests one native ad per show call and, once it loads, renders it into the caller's view,
 * reporting load, show and failure to the app-wide TopOn callback when one is set.
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import callback.GlobalCallBackProvider
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType

/**
 * Loads a TopOn native ad and renders it into the given ATNativeAdView (used for page banners).
 */
class TopOnNativeAd(private val activity: Activity) {

    fun show(placementId: String, adView: ATNativeAdView) {
        // A lateinit local lets the listener, created inside the constructor call, reach the
        // ATNative it belongs to once the assignment has run.
        lateinit var native: ATNative
        native = ATNative(activity, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                GlobalCallBackProvider.topOnCallBack?.onAdLoaded(AdType.NATIVE, null)
                // When the SDK yields no ad despite the loaded event, nothing is rendered and no
                // show is reported.
                val ad = native.nativeAd ?: return
                ad.renderAdContainer(adView, null)
                GlobalCallBackProvider.topOnCallBack?.onAdShow(AdType.NATIVE, null)
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                GlobalCallBackProvider.topOnCallBack?.onNoAdError(AdType.NATIVE, adError)
            }
        })
        native.makeAdRequest()
    }
}
