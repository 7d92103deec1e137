package com.welsalia.common.topon

import android.app.Activity
import com.welsalia.common.util.AdConfigStore
import com.welsalia.topon.module.interstitial.TopOnInterstitialAd

/**
 * Interstitial behind a switch: with ads removed or the switch off, onDone runs at once;
 * otherwise it runs after the interstitial closes.
 */
object InterstitialAdHelper {
    fun showInterstitial(activity: Activity, placementId: String, switchKey: String, onDone: () -> Unit) {
        // With ads removed or the switch off, onDone still runs, so the caller's next step never
        // waits on an ad.
        if (AdConfigStore.isAdRemoved() || !AdConfigStore.isEnabled(switchKey)) {
            onDone()
            return
        }
        TopOnInterstitialAd.show(activity, placementId, onDone)
    }
}
