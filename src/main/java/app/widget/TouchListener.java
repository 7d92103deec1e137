package app.widget;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.ox;

public interface TouchListener {

    /**
     * Receives a MotionEvent together with the widget it concerns.
     */
    void onTouch(ox widget, MotionEvent event);
}
