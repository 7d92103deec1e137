// Stand-in for the ad SDK's fork of Lottie's view (not served by any registry): the real
// com.airbnb.lottie view under the fork's name, with the fork's short names for play, pause and
// bitmap update. The fork's click and playback listeners are kept but never fire here.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

import org.json.JSONArray;

public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public LottieClickListener clickListener;
    public LottieAnimListener animListener;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public interface LottieClickListener {
        void onLottieClick(String key, JSONArray lel);
    }

    public interface LottieAnimListener {
        void onAnimEvent(Map<String, Object> params);

        void dq(Map<String, Object> params);
    }

    public void setLottieClicklistener(LottieClickListener listener) {
        this.clickListener = listener;
    }

    public void setLottieAnimListener(LottieAnimListener listener) {
        this.animListener = listener;
    }

    public void dq() {
        playAnimation();
    }

    public void iw() {
        pauseAnimation();
    }

    public void dq(String id, Bitmap bitmap) {
        updateBitmap(id, bitmap);
    }
}
