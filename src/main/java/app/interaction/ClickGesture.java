/*
 * Turns a raw touch sequence into a tap. Down stores the start point, and a move of 15px or more
 * on either axis marks a drag. On release, the handler gets the stored node data only when the
 * touch neither dragged nor ended 15px or more from where it started.
 */
package app.interaction;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.core.Component;

import app.widget.NodeData;
import app.widget.ActionHandler;

public class ClickGesture {
    public Context context;
    public NodeData data;
    public boolean moved;
    public float downX;
    public float downY;

    public ClickGesture(Context context, NodeData data) {
        this.context = context;
        this.data = data;
    }

    public boolean onTouch(ActionHandler handler, Component runtime, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // a move of 15px or more turns the touch into a drag
                if (Math.abs(moveX - downX) >= 15 ||
                        Math.abs(moveY - downY) >= 15) {
                    this.moved = true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                this.moved = false;
                break;
            case MotionEvent.ACTION_UP:
                // A drag ends the gesture unconsumed and clears the flag for the next touch.
                if (moved) {
                    this.moved = false;
                    return false;
                }
                float upX = event.getX();
                float upY = event.getY();
                // A quick jump without intermediate move events is caught here and swallowed
                // without firing.
                if (Math.abs(upX - downX) >= 15 ||
                        Math.abs(upY - downY) >= 15) {
                    this.moved = false;
                    return true;
                }
                if (handler != null) {
                    // The component is passed in both trailing argument slots.
                    handler.onUGenEvent(data, runtime, runtime);
                    return true;
                }
            // With a null handler, ACTION_UP falls through to here and still reports the event as
            // consumed.
            default:
                return true;
        }
        return true;
    }
}
