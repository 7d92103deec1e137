/*
 * Ties a component to a named event channel. execute subscribes this trigger to the channel
 * registered under actionName, or registers an empty ListenerGroup under that name if none exists.
 * Each later onEvent dispatches the configured action.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import app.events.ChannelRegistry;
import app.events.Listener;
import app.events.ListenerGroup;
import app.events.Notifier;

public class CustomTrigger extends TriggerBase implements Listener {
    public Notifier callback;

    public CustomTrigger(Context context) {
        super(context);
    }

    @Override
    public void onEvent(String s) {
        listener.dispatch(view, actionName, config.getHandlers());
    }

    @Override
    public boolean execute(Object... objects) {
        ChannelRegistry r = view.getCallbackRegistry();
        if (r != null) {
            callback = r.getChannel(actionName);
            if (callback != null) {
                callback.addListener(this);
            } else {
                // In this branch the trigger is not added to the new group, so it hears events
                // only if execute runs again.
                r.register(actionName, new ListenerGroup());
            }
        }
        return false;
    }
}
