// Stand-in for the ad SDK's fork of Lottie's view (not served by any registry): the real
// com.airbnb.lottie view under the fork's name, with the fork's short names for play, pause and
// bitmap update. The fork's click and playback listeners are kept but never fire here.
package com.bytedance.adsdk.lottie;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

import org.json.JSONArray;

public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public Oooo0_2 clickListener;
    public o000oOoO_2 animListener;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public interface Oooo0_2 {
        void OooO00o(String key, JSONArray lel);
    }

    public interface o000oOoO_2 {
        void OooO00o(Map<String, Object> params);

        void dq(Map<String, Object> params);
    }

    public void setLottieClicklistener(Oooo0_2 listener) {
        this.clickListener = listener;
    }

    public void setLottieAnimListener(o000oOoO_2 listener) {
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
