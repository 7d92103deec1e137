// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.rewardvideo.api.ATRewardVideoListener.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoListener {
    void onRewardedVideoAdLoaded();

    /**
     * Never called here, since this stub's load always succeeds; the SDK reports failed loads
     * through it.
     */
    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(ATAdInfo adInfo);

    void onReward(ATAdInfo adInfo);

    void onRewardedVideoAdClosed(ATAdInfo adInfo);
}
