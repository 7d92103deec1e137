// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAd, with no
// network: load completes at once; show puts up the full-screen placeholder (广告 and 关闭) and
// reports onRewardedVideoAdPlayStart; closing it counts as watched: onReward, then
// onRewardedVideoAdClosed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlaceholderAd;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.load(placementId, () -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return PlaceholderAd.isReady(placementId);
    }

    public void show(Activity activity) {
        if (!PlaceholderAd.take(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        PlaceholderAd.showFullScreen(activity, 0xFFE65100, () -> {
            if (listener != null) {
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }
}
