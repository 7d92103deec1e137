package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;

import callback.CallbackHolder;
import callback.CallbackListener;
import callback.CallbackRegistry;
import callback.DefaultCallbackHolder;

/**
 * Fires the configured handlers when the callback holder registered under actionName calls back
 * into this trigger.
 */
public class CustomTrigger extends TriggerBase implements CallbackListener {
    public CallbackHolder callback;

    public CustomTrigger(Context context) {
        super(context);
    }

    @Override
    public void onCallback(String s) {
        listener.dispatch(view, actionName, config.getHandlers());
    }

    @Override
    public boolean execute(Object... objects) {
        CallbackRegistry r = view.getCallbackRegistry();
        if (r != null) {
            // An existing holder gets this trigger bound. Otherwise a default holder is registered
            // under the name, and this trigger stays unbound on this call.
            callback = r.get(actionName);
            if (callback != null) {
                callback.bind(this);
            } else {
                r.put(actionName, new DefaultCallbackHolder());
            }
        }
        // Always returns false, whether or not a holder was found or bound.
        return false;
    }
}
