/*
 * Fires a node's event once after a delay. scheduleDelayed resolves the event's "delay" value
 * through TemplateResolver, parses it as milliseconds and posts message 1001 to a main-looper
 * WeakHandler. When the message arrives, an "onAnimation" event builds an AnimatorSet from its
 * "animatorSet" config and runs it on the view of the node named by "nodeId" under the runtime's
 * root. Any other event type goes to the listener instead.
 */
package app.interaction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.core.Component;

import util.WeakHandler;

import app.widget.AnimatorSet;
import app.widget.AnimatorRunner;
import app.widget.NodeData;
import app.widget.ActionHandler;

import app.template.TemplateResolver;

import org.json.JSONObject;

public class DelayedAnimationTrigger implements WeakHandler.MessageCallback {
    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);

    public NodeData data;
    public Context context;
    public Component runtime;
    public ActionHandler listener;
    public int delayMillis;

    public DelayedAnimationTrigger(Context context, NodeData data, Component runtime) {
        this.context = context;
        this.data = data;
        this.runtime = runtime;
    }

    public void scheduleDelayed() {
        NodeData holder = data;
        if (holder == null) {
            return;
        }
        String expression = holder.getEvent().optString("delay");
        String delayExpression = TemplateResolver.evaluate(expression, runtime.getData());
        try {
            // A missing "delay" gives "" from optString, which TemplateResolver returns unchanged;
            // parseInt then throws, the trace is printed and nothing is scheduled.
            delayMillis = Integer.parseInt(delayExpression);
            handler.sendEmptyMessageDelayed(1001, delayMillis);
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
                JSONObject data = this.data.getEvent();
                if (TextUtils.equals(data.optString("type"), "onAnimation")) {
                    String nodeId = data.optString("nodeId");
                    Component root = runtime.getRoot();
                    Component findById = root.findById(nodeId);
                    AnimatorSet animatorSet = AnimatorSet.parseConfig(data.optJSONObject("animatorSet"), findById);
                    new AnimatorRunner(findById.getView(), animatorSet).start();
                } else {
                    if (listener != null) {
                        listener.onUGenEvent(this.data, runtime, runtime);
                    }
                }
                // Dropping any other pending 1001 messages means repeated scheduleDelayed calls
                // produce only one firing.
                handler.removeMessages(1001);
                break;
        }
    }
}
