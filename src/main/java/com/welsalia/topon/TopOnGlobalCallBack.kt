package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * App-wide listener of every ad the TopOn helpers load and show, told which kind of ad it was.
 */
interface TopOnGlobalCallBack {

    enum class AdType { SPLASH, INTERSTITIAL, REWARD, NATIVE }

    /**
     * The shown helpers always pass null adInfo here, so implementations must accept null.
     */
    fun onAdLoaded(adType: AdType, adInfo: ATAdInfo?)

    fun onNoAdError(adType: AdType, adError: AdError?)

    fun onAdShow(adType: AdType, adInfo: ATAdInfo?)

    fun onAdClick(adType: AdType, adInfo: ATAdInfo?)

    fun onAdDismiss(adType: AdType, adInfo: ATAdInfo?)
}
