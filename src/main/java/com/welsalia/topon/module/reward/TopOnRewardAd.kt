/*
 * Shows reward videos through a fresh ATRewardVideoAd per show call, forwarding each listener
 * event to the app-wide TopOn callback when one is set. The rewarded flag lives in show's scope,
 * shared by onReward and the close handler of that one ad.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import callback.GlobalCallBackProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType

/**
 * Loads and shows TopOn reward videos. onResult runs once: when the ad is closed, with true only
 * if the SDK reported the reward; with false when no ad could be loaded.
 */
object TopOnRewardAd {

    fun preload(activity: Activity, placementIds: Array<String>) {
        // These loaders get no listener, so their failures reach neither a caller nor the global
        // callback.
        placementIds.forEach { ATRewardVideoAd(activity, it).load() }
    }

    fun show(activity: Activity, placementId: String, onResult: (Boolean) -> Unit) {
        val ad = ATRewardVideoAd(activity, placementId)
        // Starts false, so a video closed before the SDK's reward event reports false.
        var rewarded = false
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                GlobalCallBackProvider.topOnCallBack?.onAdLoaded(AdType.REWARD, null)
                // A finishing activity cannot show the video, so the caller gets false at once.
                if (activity.isFinishing) onResult(false) else ad.show(activity)
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                GlobalCallBackProvider.topOnCallBack?.onNoAdError(AdType.REWARD, adError)
                onResult(false)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                GlobalCallBackProvider.topOnCallBack?.onAdShow(AdType.REWARD, adInfo)
            }

            override fun onReward(adInfo: ATAdInfo?) {
                rewarded = true
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                GlobalCallBackProvider.topOnCallBack?.onAdDismiss(AdType.REWARD, adInfo)
                onResult(rewarded)
            }
        })
        if (ad.isAdReady) ad.show(activity) else ad.load()
    }
}
