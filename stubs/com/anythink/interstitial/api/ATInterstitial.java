// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.interstitial.api.ATInterstitial, with no
// network: load completes at once; show puts up the full-screen placeholder (广告 and 关闭), reports
// onInterstitialAdShow, and onInterstitialAdClose when the placeholder is closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.PlaceholderAd;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.load(placementId, () -> {
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return PlaceholderAd.isReady(placementId);
    }

    public void show(Activity activity) {
        if (!PlaceholderAd.take(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        PlaceholderAd.showFullScreen(activity, 0xFF00897B, () -> {
            if (listener != null) listener.onInterstitialAdClose(info);
        });
        if (listener != null) listener.onInterstitialAdShow(info);
    }
}
