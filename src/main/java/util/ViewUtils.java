package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * dp/px conversion, template dimensions, screen size and UI-thread helpers for the template engine.
 */
public class ViewUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dipToPx(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * A template dimension is a number of dp, optionally written with a "dp" or "px" suffix;
     * anything unparsable is 0.
     */
    public static float parseDimension(Context context, String value) {
        if (TextUtils.isEmpty(value)) return 0;
        String v = value.trim();
        // A px value is used as it stands: "12px" gives 12, while "12dp" and "12" give 12 times
        // the density.
        if (v.endsWith("px")) return ParseUtils.parseFloat(v.substring(0, v.length() - 2), 0);
        if (v.endsWith("dp")) v = v.substring(0, v.length() - 2);
        return dpToPx(context, ParseUtils.parseFloat(v, 0));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread it runs synchronously, so the caller sees its effect before this
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
