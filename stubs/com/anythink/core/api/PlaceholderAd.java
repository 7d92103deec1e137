// Part of the stand-in for the TopOn (AnyThink) ad SDK (not an SDK class): the ad cache, keyed by
// placement id, that a load fills at once, and the plain placeholder every shown ad puts up: a
// solid view with the word 广告 and a close control.
package com.anythink.core.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class PlaceholderAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> READY = new HashSet<>();

    private PlaceholderAd() {
    }

    /** A load fills the cache of its placement at once; the listener hears of it on the main thread. */
    public static void load(String placementId, Runnable onLoaded) {
        READY.add(placementId);
        if (onLoaded != null) MAIN.post(onLoaded);
    }

    public static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    /** A show uses up the cached ad; false when nothing was loaded. */
    public static boolean take(String placementId) {
        return READY.remove(placementId);
    }

    /** The placeholder: a solid view with 广告 in the middle and a close control at the top end. */
    public static FrameLayout create(android.content.Context context, int color, String closeText, View.OnClickListener onClose) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        view.setClickable(true);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(24);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (closeText != null) {
            TextView close = new TextView(context);
            close.setText(closeText);
            close.setTag("ad_close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0x66000000);
            close.setPadding(24, 12, 24, 12);
            close.setOnClickListener(onClose);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.setMargins(24, 24, 24, 24);
            view.addView(close, lp);
        }
        return view;
    }

    /** A full-screen placeholder over the activity's content; onClose runs once it is removed. */
    public static View showFullScreen(Activity activity, int color, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] holder = new View[1];
        holder[0] = create(activity, color, "关闭", v -> {
            content.removeView(holder[0]);
            onClose.run();
        });
        content.addView(holder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder[0];
    }
}
