/*
 * Turns a touch sequence into a click. A release near the press point dispatches the configured
 * action through the listener, while travel of 15 pixels or more on either axis suppresses it. The
 * press point and the moved flag persist between calls, so events must arrive in order from down
 * to up.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

public class ClickTrigger extends TriggerBase {

    /**
     * Raw screen coordinates of the last press, so the threshold does not depend on where the view
     * sits.
     */
    public float downX;
    public float downY;
    public boolean moved;

    public ClickTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean execute(Object... objects) {
        if (objects == null || objects.length <= 0) return false;
        // Only the first argument is read, and it must be a MotionEvent or the cast throws.
        MotionEvent event = (MotionEvent) objects[0];

        return handleTouch(view, event);
    }

    public boolean handleTouch(Component view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // For example, down at (100,100) and a move to (112,116) give dy 16, so the
                // gesture counts as moved.
                if (Math.abs(moveX - downX) >= 15.0F || Math.abs(moveY - downY) >= 15.0F) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A drag seen during moves ends the gesture with false and no click.
                if (moved) {
                    moved = false;
                    downX = 0;
                    downY = 0;
                    return false;
                }
                float upX = event.getRawX();
                float upY = event.getRawY();
                if (Math.abs(upX - downX) >= 15.0F || Math.abs(upY - downY) >= 15.0F) {
                    moved = false;
                    return true; //不触发点击
                }
                // Without a listener the press point is not reset, but the next down overwrites
                // it.
                if (listener != null) {
                    listener.dispatch(view, actionName, config.getHandlers());
                    downX = 0;
                    downY = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            default:
                break;
        }
        return true;
    }

}
