/*
 * Detects a swipe on a component and dispatches the configured action when the finger travels far
 * enough in the configured direction. execute reads direction and distance from params on every
 * call. It then passes the MotionEvent to handleTouch, which records the start point on down and
 * measures travel on up or cancel. Travel is converted to dp and projected onto the direction, or
 * taken as straight-line length for all.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;
import util.ParseUtils;
import util.ViewUtils;

public class SlideTrigger extends TriggerBase {
    public float startX;
    public float startY;
    public int minDistance = 0;
    public String direction = "up";

    public SlideTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean execute(Object... objects) {
        if (objects == null || objects.length <= 0) return false;
        if (params != null) {
            // The up default applies only when params is null. With params, an empty direction
            // becomes all.
            direction = TextUtils.isEmpty(params.get("direction")) ? "all" : params.get("direction");
            // A missing distance falls back to 0, which makes any release fire.
            minDistance = ParseUtils.parseInt(params.get("distance"), 0);
        }
        MotionEvent event = (MotionEvent) objects[0];
        return handleTouch(view, event);
    }

    public final boolean handleTouch(Component view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // View-relative coordinates, unlike the raw ones ClickTrigger uses.
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel is treated like a release, so an interrupted gesture can still fire.
            case MotionEvent.ACTION_UP:
                float x = ev.getX();
                float y = ev.getY();

                // Without a distance threshold any release fires the action.
                if (minDistance == 0 && listener != null) {
                    listener.dispatch(view, actionName, config.getHandlers());
                    return true;
                }

                // Pixel deltas are converted to dp, the unit of minDistance.
                int xDis = (int) ViewUtils.pxToDp(context, x - startX);
                int yDis = (int) ViewUtils.pxToDp(context, y - startY);

                int distance;
                switch (direction) {
                    case "up":
                        // Y grows downward, so an upward swipe has a negative yDis. For example, a
                        // yDis of -100 dp gives distance 100.
                        distance = -yDis;
                        break;
                    case "down":
                        distance = yDis;
                        break;
                    case "left":
                        distance = -xDis;
                        break;
                    case "right":
                        distance = xDis;
                        break;
                    case "all":
                    default:
                        // For example, xDis 30 and yDis 40 give 50. The cast drops fractions.
                        distance = (int) Math.abs(Math.sqrt(Math.pow(xDis, 2) + Math.pow(yDis, 2)));
                        break;
                }

                // A short swipe returns false and keeps the start point.
                if (distance < minDistance) {
                    return false;
                }

                if (listener != null) {
                    startX = 0;
                    startY = 0;
                    listener.dispatch(view, actionName, config.getHandlers());
                    return true;
                }
                break;
        }
        return true;
    }

}
