// Stand-in for the TopOn (AnyThink) ad SDK's com.anythink.splashad.api.ATSplashAd, with no network:
// a load completes at once; a show puts the plain placeholder (广告) into the container, reports
// onAdShow, counts the skip time down in one-second ticks (on the app's skip view when one is
// given) and reports onAdDismiss when the time is up or skip is pressed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.PlaceholderAd;

import java.util.Map;

public class ATSplashAd {
    public static final long SKIP_DURATION_MILLIS = 5000;
    private final String placementId;
    private ATSplashAdListener listener;

    /**
     * The context and fetchAdTimeout are ignored in this stub; the SDK gives up a load after that
     * timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    /**
     * Ignored in this stub, so no per-source events are ever reported, unlike the SDK.
     */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    /**
     * The extras are dropped in this stub; the SDK hands them on to the ad sources.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /**
     * Always succeeds with isTimeout false in this stub; the SDK can fail or time out.
     */
    public void loadAd() {
        PlaceholderAd.load(placementId, () -> {
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return PlaceholderAd.isReady(placementId);
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (container == null || !PlaceholderAd.take(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId);
        boolean[] dismissed = {false};
        View[] ad = new View[1];
        Runnable[] tick = new Runnable[1];
        Runnable dismiss = () -> {
            if (dismissed[0]) return;
            dismissed[0] = true;
            PlaceholderAd.MAIN.removeCallbacks(tick[0]);
            container.removeView(ad[0]);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_SKIP));
        };
        ad[0] = PlaceholderAd.create(activity, 0xFF3F51B5, skipInfo == null ? "跳过" : null, v -> dismiss.run());
        container.addView(ad[0], 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(info);
        if (skipInfo != null) {
            skipInfo.listener.isSupportCustomSkipView(true);
            skipInfo.skipView.setOnClickListener(v -> dismiss.run());
        }
        long[] remainder = {SKIP_DURATION_MILLIS};
        tick[0] = () -> {
            if (skipInfo != null) skipInfo.listener.onAdTick(SKIP_DURATION_MILLIS, remainder[0]);
            if (remainder[0] <= 0) {
                if (!dismissed[0]) {
                    dismissed[0] = true;
                    container.removeView(ad[0]);
                    if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER));
                }
                return;
            }
            remainder[0] -= 1000;
            PlaceholderAd.MAIN.postDelayed(tick[0], 1000);
        };
        tick[0].run();
    }
}
