// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.interstitial.api.ATInterstitialListener.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();

    /**
     * Never called here, since this stub's load always succeeds; the SDK calls it when a load
     * fails.
     */
    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdShow(ATAdInfo adInfo);

    void onInterstitialAdClose(ATAdInfo adInfo);
}
