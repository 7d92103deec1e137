/*
 * Takes node events together with a completion callback and a marker, and widget events that carry
 * a target string and a trigger action.
 */
package app.widget;

import com.bytedance.adsdk.ugeno.core.Component;

import app.gestures.Trigger;

public interface ActionHandler {

    void onUGenEvent(NodeData uGenEvent, ActionHandler.Callback callback, Marker marker);


    void onWidgetEvent(Component widget, String target, Trigger.Action action);

    interface Marker {

    }

    interface Callback {
        void onEvent(NodeData uGenEvent);
    }
}
