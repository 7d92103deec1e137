/*
 * Wraps one splash ad instance for a placement. showAd either shows a ready ad in the given
 * container or starts a load, and adListener shows the loaded ad if the lifecycle owner is
 * resumed. The fields adContainer, isAdLoading and needLoadNext carry state from showAd to the
 * listener. Events are forwarded to the optional callback and to the global callback, if one is
 * set. On ON_DESTROY the listeners are detached from the ad.
 */
package com.welsalia.topon.module.splash

import callback.GlobalCallBackProvider
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import logging.AppLogger

class SplashAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    mPlacementId: String,
    mScenarioId: String? = null,
    mTimeout: Int = 5000,
    private val callback: SplashAdCallback? = null,
    private val mSkipInfo: ATSplashSkipInfo? = null,

    ) {
    companion object {

        /**
         * Loads on a separate instance with no listener, so its outcome is not reported through
         * this class. Its default timeout is 10000 ms, not the constructor's 5000.
         */
        fun preloadAd(activity: Activity, placementId: String, timeout: Int = 10000) {
            ATSplashAd(activity, placementId, null, timeout).loadAd()
        }
    }

    private val splashAd: ATSplashAd
    private var adContainer: ViewGroup? = null
    /**
     * True when the next onAdLoaded should show the ad. loadPendingAd sets it false, so a
     * follow-up load only prepares an ad.
     */
    private var isAdLoading = false
    /**
     * Set by showAd. When true, one more load starts right after the current ad is shown.
     */
    private var needLoadNext = false

    private val adListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            AppLogger.log("onAdLoaded, isTimeout: $isTimeout")
            // A timed-out load stops here, so neither callback hears of it and no pending load
            // starts.
            if (isTimeout) return

            // If the owner is below RESUMED, nothing is shown. The caller gets onAdDismiss with
            // null arguments instead of onAdLoaded.
            if (mLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // isAdLoading is false when this load came from loadPendingAd, so the ad is kept
                // for a later showAd.
                if (splashAd.isAdReady && isAdLoading) {
                    if (mSkipInfo != null) {
                        splashAd.show(mActivity, adContainer, mSkipInfo)
                    } else {
                        splashAd.show(mActivity, adContainer)
                    }
                }
                callback?.onAdLoaded(isTimeout)
            } else {
                callback?.onAdDismiss(null, null)
            }
            loadPendingAd()
            GlobalCallBackProvider.topOnCallBack?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, null)
        }

        override fun onAdLoadTimeout() {
            AppLogger.log("onAdLoadTimeout")
            callback?.onAdLoadTimeout()
        }

        override fun onNoAdError(adError: AdError?) {
            AppLogger.log("onNoAdError, adError: ${adError?.fullErrorInfo}")
            callback?.onNoAdError(adError)
            GlobalCallBackProvider.topOnCallBack?.onNoAdError(
                TopOnGlobalCallBack.AdType.SPLASH,
                adError
            )
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            AppLogger.log("onAdShow, adInfo: $adInfo")
            callback?.onAdShow(adInfo)
            GlobalCallBackProvider.topOnCallBack?.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            AppLogger.log("onAdClick, adInfo: $adInfo")
            callback?.onAdClick(adInfo)
            GlobalCallBackProvider.topOnCallBack?.onAdClick(TopOnGlobalCallBack.AdType.SPLASH, adInfo)
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
            AppLogger.log("onAdDismiss, adInfo: $adInfo, extraInfo: $extraInfo")
            // Empties the container so the ad view does not stay on screen after dismissal.
            adContainer?.removeAllViews()
            callback?.onAdDismiss(adInfo, extraInfo)
            GlobalCallBackProvider.topOnCallBack?.onAdDismiss(
                TopOnGlobalCallBack.AdType.SPLASH,
                adInfo
            )
        }
    }

    init {
        mLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    clearListeners()
                }
            }

        })

        splashAd = ATSplashAd(mActivity, mPlacementId, adListener, mTimeout)
        splashAd.setAdSourceStatusListener(SplashAdSourceStatusListener())
        ATSplashAd.entryAdScenario(mPlacementId, mScenarioId)
        // No load is started here. The flag only lets a later onAdLoaded on this instance show the
        // ad.
        isAdLoading = true
    }

    private class SplashAdSourceStatusListener : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {

        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, error: AdError?) {

        }

        override fun onAdSourceAttempt(adInfo: ATAdInfo?) {

        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {

        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo?, error: AdError?) {


        }
    }

    private fun loadPendingAd() {
        if (needLoadNext) {
            // Clearing both flags first makes this a one-shot load that will not auto-show.
            needLoadNext = false
            isAdLoading = false
            splashAd.loadAd()
        }
    }

    private fun clearListeners() {
        splashAd.setAdListener(null)
        splashAd.setAdDownloadListener(null)
        splashAd.setAdSourceStatusListener(null)
    }

    fun showAd(adContainer: ViewGroup, needLoadNext: Boolean = false, width: Int? = null, height: Int? = null) {
        this.adContainer = adContainer
        this.needLoadNext = needLoadNext

        // For example, width = null on a 1080-pixel-wide screen gives 1080.
        val adWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        // Without an explicit height, the full real screen height is used
        val adHeight = height ?: run {
            val wm = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            wm.defaultDisplay.getRealSize(size)
            size.y
        }
        // Passes the size to the ad instance before it is shown or loaded.
        splashAd.setLocalExtra(mapOf("key_width" to adWidth, "key_height" to adHeight))

        // A ready ad is shown now, and the queued load starts if one was requested. Otherwise a
        // load starts, and adListener shows the result in this container when it arrives.
        if (splashAd.isAdReady) {
            if (mSkipInfo != null) {
                splashAd.show(mActivity, adContainer, mSkipInfo)
            } else {
                splashAd.show(mActivity, adContainer)
            }
            loadPendingAd()
        } else {
            splashAd.loadAd()
            isAdLoading = true
        }
    }

}
