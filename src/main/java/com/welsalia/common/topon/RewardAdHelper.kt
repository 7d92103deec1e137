package com.welsalia.common.topon

import android.app.Activity
import com.welsalia.common.util.AdConfigStore
import com.welsalia.topon.module.reward.TopOnRewardAd

/**
 * Reward video behind a switch. With ads removed or the switch off there is nothing to watch and
 * onResult gets true at once; otherwise onResult gets the reward ad's result: true only when it
 * was watched to its reward.
 */
object RewardAdHelper {
    fun showRewardVideo(activity: Activity, placementId: String, switchKey: String, onResult: (Boolean) -> Unit) {
        if (AdConfigStore.isAdRemoved() || !AdConfigStore.isEnabled(switchKey)) {
            // When no ad can be shown, the reward is granted, so VIP or switched-off users are not
            // locked out of the rewarded action.
            onResult(true)
            return
        }
        TopOnRewardAd.show(activity, placementId, onResult)
    }
}
