/*
 * Builds a per-component map from action name to trigger out of a JSON array, then routes input to
 * those triggers. onTouch feeds touch events to the tap trigger and then the slide trigger,
 * onTimer, onShake and onTwist fire the trigger of that name, and startAll fires every
 * CustomTrigger. Each path sets this manager as the trigger's listener before calling execute, so
 * a firing trigger calls dispatch, which turns each Action into an ActionHandler for the host and
 * runs it.
 */
package app.gestures;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.trigger.CustomTrigger;
import com.bytedance.adsdk.ugeno.trigger.TriggerBase;
import com.bytedance.adsdk.ugeno.trigger.ClickTrigger;
import com.bytedance.adsdk.ugeno.trigger.SlideTrigger;
import com.bytedance.adsdk.ugeno.core.Component;

import action.ActionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GestureManager implements ActionListener {

    /**
     * Keyed by each trigger's getActionName; getModule looks up names such as "tap", "slide" or
     * "timer" here.
     */
    public Map<String, TriggerBase> modules;
    public Component host;
    /**
     * Result of the last tap execution, kept between touch events.
     */
    public boolean consumed;

    public GestureManager(Component host, Map<String, TriggerBase> modules) {
        this.host = host;
        this.modules = modules;
    }

    /**
     * Returns null for a null host, an empty string, an empty array or unparsable JSON. Items that
     * are not objects, or that the factory rejects, are skipped, so the map can end up empty.
     */
    public static GestureManager fromJson(Component host, String json) {
        if (host == null || TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() <= 0) {
                return null;
            }

            Map<String, TriggerBase> ms = new HashMap<>();

            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    TriggerBase m = TriggerBase.TriggerFactory.create(host.getView().getContext(), host, o, host.getData());
                    if (m != null) {
                        // Two items with the same action name leave only the later trigger.
                        ms.put(m.getActionName(), m);
                    }
                }
            }
            return new GestureManager(host, ms);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onTimer() {
        TriggerBase timer = getModule("timer");
        if (timer != null) {
            timer.setListener(this);
            timer.execute();
        }
    }

    @Override
    public void dispatch(Component host, String action, List<Trigger.Action> handlers) {
        runActions(action, handlers);
    }

    public void onTwist() {
        TriggerBase twist = getModule("twist");
        if (twist != null) {
            twist.setListener(this);
            twist.execute();
        }
    }

    public TriggerBase getModule(String action) {
        if (modules == null || modules.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        return modules.get(action);
    }

    /**
     * Runs the actions in list order, each through the handler the factory builds for this host
     * and trigger name. Null actions and actions that get no handler are skipped.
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
        TriggerBase shake = getModule("shake");
        if (shake != null) {
            shake.setListener(this);
            shake.execute();
        }
    }

    /**
     * Returns true as soon as the tap trigger consumes the event, without consulting slide;
     * otherwise it returns the slide result, or the consumed flag when there is no slide trigger.
     * With no tap trigger registered, consumed keeps its value from earlier calls.
     */
    public boolean onTouch(MotionEvent event) {

        // tap 为阻塞触发器，当触摸事件被消费时，，后面的触发器不再监听
        TriggerBase tap = getModule("tap");
        if (tap instanceof ClickTrigger) {
            tap.setListener(this);
            consumed = tap.execute(event);
        }

        if (consumed) {
            return true;
        }

        TriggerBase slide = getModule("slide");
        if (slide instanceof SlideTrigger) {
            slide.setListener(this);
            return slide.execute(event);
        }

        return consumed;
    }

    /**
     * Starts only CustomTrigger modules; modules must not be null here or this throws.
     */
    public void startAll() {
        for (Map.Entry<String, TriggerBase> e : modules.entrySet()) {
            if (e != null) {
                TriggerBase m = e.getValue();
                if (m instanceof CustomTrigger) {
                    m.setListener(this);
                    m.execute();
                }
            }
        }
    }
}
