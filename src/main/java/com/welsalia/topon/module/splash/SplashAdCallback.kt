package com.welsalia.topon.module.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo

/**
 * What SplashAdHelper tells its owner about the splash ad it loads and shows.
 */
interface SplashAdCallback {
    /**
     * TopOnSplashAdActivity ignores isTimeout and passes null adInfo to its own onAdLoaded.
     */
    fun onAdLoaded(isTimeout: Boolean)
    fun onAdLoadTimeout()
    fun onNoAdError(adError: AdError?)
    fun onAdShow(adInfo: ATAdInfo?)
    fun onAdClick(adInfo: ATAdInfo?)
    fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?)
}
