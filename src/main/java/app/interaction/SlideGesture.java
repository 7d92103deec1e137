/*
 * Recognises a slide or a tap using the event's "slideThreshold" and "slideDirection". Down stores
 * the start point; up, or a cancel after a recorded down, measures the offset from it. A release
 * within 10px fires tapData when clicks are enabled, and a zero threshold fires data on any
 * release. Otherwise data fires only when the offset along the configured direction reaches the
 * threshold.
 */
package app.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

import util.ViewUtils;

import app.widget.NodeData;
import app.widget.ActionHandler;

import org.json.JSONObject;

public class SlideGesture {
    public Context context;
    public NodeData data;
    public NodeData tapData;
    public boolean clickEnabled;
    public int threshold;
    public String direction;

    /**
     * Float.MIN_VALUE marks that no ACTION_DOWN has been seen since the last evaluated release.
     */
    public float startX = Float.MIN_VALUE, startY = Float.MIN_VALUE;

    public SlideGesture(Context context, NodeData data, boolean clickEnabled) {
        this.threshold = 0;

        this.context = context;
        this.data = data;
        this.clickEnabled = clickEnabled;

        readConfig();
    }

    public SlideGesture(Context context, NodeData data, NodeData tapData, boolean clickEnabled) {
        this.threshold = 0;

        this.context = context;
        this.data = data;
        this.tapData = tapData;
        this.clickEnabled = clickEnabled;

        readConfig();
    }

    public final void readConfig() {
        NodeData data = this.data;
        if (data == null) {
            return;
        }
        JSONObject json = data.getEvent();
        // optInt gives 0 when the key is missing, and a zero threshold makes any release fire
        // data.
        threshold = json.optInt("slideThreshold");
        direction = this.data.getEvent().optString("slideDirection");
    }

    public void resetStart() {
        startX = Float.MIN_VALUE;
        startY = Float.MIN_VALUE;
    }

    public boolean onTouch(ActionHandler handler,
                        Component runtime, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (startX == Float.MIN_VALUE
                        || startY == Float.MIN_VALUE) {
                    return false;
                }
                // a cancelled gesture with a known start is evaluated like a release
            case MotionEvent.ACTION_UP:
                float endX = event.getX();
                float endY = event.getY();
                float xOffset = endX - startX;
                float yOffset = endY - startY;
                // The tap check uses raw pixel offsets, before the pxToDp conversion applied for
                // the threshold.
                if (clickEnabled && Math.abs(xOffset) <= 10 && Math.abs(yOffset) <= 10 && handler != null) {
                    resetStart();
                    handler.onUGenEvent(tapData, runtime, runtime);
                    return true;
                }

                if (this.threshold == 0 && handler != null) {
                    resetStart();
                    handler.onUGenEvent(data, runtime, runtime);
                    return true;
                }

                xOffset = endX - startX;
                yOffset = endY - startY;
                // Offsets pass through ViewUtils.pxToDp before they are compared with the
                // threshold.
                xOffset = ViewUtils.pxToDp(context, xOffset);
                yOffset = ViewUtils.pxToDp(context, yOffset);

                double offset;
                // "up" negates y because screen y grows downward, so a 40-unit upward slide gives
                // an offset of 40. An unknown direction uses the straight-line distance: offsets
                // of 30 and 40 give 50.
                if (TextUtils.equals(direction, "up")) {
                    offset = -yOffset;
                } else if (TextUtils.equals(direction, "down")) {
                    offset = yOffset;
                } else if (TextUtils.equals(direction, "left")) {
                    offset = -xOffset;
                } else if (TextUtils.equals(direction, "right")) {
                    offset = xOffset;
                } else {
                    offset = Math.abs(Math.sqrt(Math.pow(xOffset, 2)
                            + Math.pow(yOffset, 2)));
                }

                int t = threshold;
                resetStart();

                // A slide that falls short returns false, reporting the release as not consumed.
                if (offset < t) {
                    return false;
                }

                if (handler != null) {
                    handler.onUGenEvent(data, runtime, runtime);
                    return true;
                }
                // With a null handler, a slide that passes the threshold still reaches the final
                // return true.
                break;
        }
        return true;
    }
}
