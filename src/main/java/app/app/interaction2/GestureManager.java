package app.interaction2;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.trigger.d;
import com.bytedance.adsdk.ugeno.trigger.dq;
import com.bytedance.adsdk.ugeno.trigger.p;
import com.bytedance.adsdk.ugeno.core.ox;

import action.ActionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureManager implements ActionListener {

    public Map<String, dq> modules;
    public ox host;
    public boolean consumed;

    public GestureManager(ox host, Map<String, dq> modules) {
        this.host = host;
        this.modules = modules;
    }

    /**
     * Returns null for a null host, empty or invalid JSON, or an empty array.
     */
    public static GestureManager fromJson(ox host, String json) {
        if (host == null || TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() <= 0) {
                return null;
            }

            Map<String, dq> ms = new HashMap<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    dq m = dq.OooO00o_2.OooO00o(host.kk().getContext(), host, o, host.o());
                    if (m != null) {
                        // Modules are keyed by their own reported name; a later entry with the
                        // same name replaces an earlier one.
                        ms.put(m.mn(), m);
                    }
                }
            }
            return new GestureManager(host, ms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets this manager as the listener before starting, so timer events reach runActions.
     */
    public void onTimer() {
        dq timer = getModule("timer");
        if (timer != null) {
            timer.dq(this);
            timer.dq();
        }
    }

    @Override
    public void dispatch(ox host, String action, List<Trigger.Action> handlers) {
        runActions(action, handlers);
    }

    public void onTwist() {
        dq twist = getModule("twist");
        if (twist != null) {
            twist.dq(this);
            twist.dq();
        }
    }

    public dq getModule(String action) {
        if (modules == null || modules.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        return modules.get(action);
    }

    /**
     * Null actions and actions with no handler are skipped; the rest run in list order.
     */
    public final void runActions(String trigger, List<Trigger.Action> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }

        for (Trigger.Action a : actions) {
            if (a != null) {
                ActionHandler handler =
                        ActionHandler.ActionHandlerFactory.create(host, trigger, a);
                if (handler != null) {
                    handler.execute();
                }
            }
        }
    }

    public void onShake() {
        dq shake = getModule("shake");
        if (shake != null) {
            shake.dq(this);
            shake.dq();
        }
    }

    /**
     * A tap that consumes the event stops slide from seeing it.
     */
    public boolean onTouch(MotionEvent event) {

        // tap 为阻塞触发器，当触摸事件被消费时，，后面的触发器不再监听
        dq tap = getModule("tap");
        if (tap instanceof p) {
            tap.dq(this);
            // The consumed flag is kept as a field, so a true from an earlier touch still blocks
            // slide when no tap module is registered.
            consumed = tap.dq(event);
        }

        if (consumed) {
            return true;
        }

        dq slide = getModule("slide");
        if (slide instanceof com.bytedance.adsdk.ugeno.iw.ox.ox) {
            slide.dq(this);
            // The slide result is returned directly, overriding consumed.
            return slide.dq(event);
        }

        return consumed;
    }

    /**
     * Starts only modules of type d; modules must not be null here or this throws.
     */
    public void startAll() {
        for (Map.Entry<String, dq> e : modules.entrySet()) {
            if (e != null) {
                dq m = e.getValue();
                if (m instanceof d) {
                    m.dq(this);
                    m.dq();
                }
            }
        }
    }
}
