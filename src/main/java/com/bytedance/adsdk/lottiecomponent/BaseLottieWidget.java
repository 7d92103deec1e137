/*
 * Lottie component base: setAttribute records src and loop, and initView loads the animation into
 * animView, sets its repeat count and then calls bindAnimation.
 */
package com.bytedance.adsdk.lottiecomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.adsdk.ugeno.core.Component;

import java.util.HashMap;
import java.util.Map;

/**
 * "Lottie" component base: "src" names the animation (an http(s) URL or an asset file) and
 * "loop" repeats it; after the animation is set, bindAnimation starts it.
 */
public abstract class BaseLottieWidget extends Component {
    public View animView;
    public String lottieUrl;
    public boolean loop;
    public Map<String, Bitmap> bitmapCache = new HashMap<>();

    public BaseLottieWidget(Context context) {
        super(context);
    }

    /**
     * initView calls methods on animView, so this must run before it.
     */
    public LottieAnimationView createLottieView() {
        LottieAnimationView anim = new LottieAnimationView(context);
        animView = anim;
        return anim;
    }

    public abstract void bindAnimation();

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if ("src".equals(name)) {
            lottieUrl = value;
        } else if ("loop".equals(name)) {
            // Only "true" in any case gives true; "1" or "yes" gives false.
            loop = Boolean.parseBoolean(value);
        }
    }

    @Override
    public void initView() {
        super.initView();
        LottieAnimationView anim = (LottieAnimationView) animView;
        // Any value starting with "http" loads from the network, covering https too; any other
        // non-null value is taken as an asset name, and null loads nothing.
        if (lottieUrl != null && lottieUrl.startsWith("http")) {
            anim.setAnimationFromUrl(lottieUrl);
        } else if (lottieUrl != null) {
            anim.setAnimation(lottieUrl);
        }
        // Without loop the repeat count is 0, so it plays once.
        anim.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        bindAnimation();
    }
}
