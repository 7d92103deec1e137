// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.nativead.api.ATNative, with no network: a
// request completes at once and getNativeAd hands out the cached placeholder ad.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.PlaceholderAd;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        PlaceholderAd.load(placementId, () -> {
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        return PlaceholderAd.take(placementId) ? new NativeAd(placementId) : null;
    }
}
