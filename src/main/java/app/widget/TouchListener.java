/*
 * Receives a MotionEvent paired with a Component.
 */
package app.widget;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

public interface TouchListener {

    void onTouch(Component widget, MotionEvent event);
}
