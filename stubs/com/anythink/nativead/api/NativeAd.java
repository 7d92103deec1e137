// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.nativead.api.NativeAd: rendering puts a
// banner-sized placeholder (广告 and a close ×) into the ATNativeAdView; the close removes it.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.PlaceholderAd;

public class NativeAd {
    private final String placementId;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * selfRenderView is ignored here; the SDK renders the ad through it.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        View ad = PlaceholderAd.create(view.getContext(), 0xFF546E7A, "×", v -> view.removeAllViews());
        view.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        view.setVisibility(View.VISIBLE);
    }
}
