package com.welsalia.common.topon

import android.app.Activity

/**
 * Interstitial for the TopOn app appid behind the switch switchKey; onDone runs after it closes,
 * or at once when ads are off. The SDK stand-in needs no initialisation with the app id.
 */
object TopOnHelper {
    fun showAd(activity: Activity, appid: String, placementId: String, switchKey: String, onDone: () -> Unit) {
        // Goes through InterstitialAdHelper, so the removed-ads and switch checks apply here too.
        InterstitialAdHelper.showInterstitial(activity, placementId, switchKey, onDone)
    }
}
