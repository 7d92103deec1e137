/*
 * Fires a node's event after an interval, optionally over and over. scheduleFromConfig resolves
 * the event's "interval" through TemplateResolver, reads "repeat" and posts message 1001 to a
 * main-looper WeakHandler. Each delivery calls the listener and, when repeat is set, posts the
 * next message with the same interval.
 */
package app.interaction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.core.Component;

import util.WeakHandler;

import app.widget.NodeData;
import app.widget.ActionHandler;

import app.template.TemplateResolver;

import org.json.JSONObject;

public class RepeatingTrigger implements WeakHandler.MessageCallback {
    public boolean repeat;
    public int interval;

    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    public NodeData data;
    public Context context;
    public Component runtime;
    public ActionHandler listener;

    public RepeatingTrigger(Context context, NodeData data, Component runtime) {
        this.context = context;
        this.data = data;
        this.runtime = runtime;
    }

    public void scheduleFromConfig() {
        NodeData d = data;
        if (d == null) {
            return;
        }
        JSONObject config = d.getEvent();
        // The "8000" default applies only when the key is missing; a present value that resolves
        // to a non-integer fails to parse below.
        String expression = config.optString("interval", "8000");
        String computed = TemplateResolver.evaluate(expression, runtime.getData());
        try {
            interval = Integer.parseInt(computed);
            // repeat is read only after the interval parses, so a bad interval leaves both fields
            // untouched and posts nothing.
            repeat = config.optBoolean("repeat");
            handler.sendEmptyMessageDelayed(1001, interval);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(ActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                if (listener != null) {
                    listener.onUGenEvent(data, runtime, runtime);
                }
                if (repeat) {
                    handler.sendEmptyMessageDelayed(1001, interval);
                } else {
                    // Without repeat, any other pending 1001 messages are dropped, so calling
                    // scheduleFromConfig more than once still fires only once.
                    handler.removeMessages(1001);
                }
                break;
        }
    }
}
