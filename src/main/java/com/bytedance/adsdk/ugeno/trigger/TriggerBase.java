/*
 * Base for triggers that watch a component and report through an ActionListener. A trigger needs
 * setView, setConfig and init before execute. init copies the action name, scheme and params out
 * of the config's on action, and subclasses read those fields in execute. The nested factory
 * parses trigger JSON and builds a CustomTrigger for the custom scheme. Otherwise it asks
 * ModuleRegistry for the module named by the action. The factory never sets a listener, so callers
 * supply one with setListener.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import app.gestures.ActionListener;
import app.gestures.Module;
import app.gestures.ModuleRegistry;
import app.gestures.Trigger;

import org.json.JSONObject;

import com.bytedance.adsdk.ugeno.core.Component;

public abstract class TriggerBase {
    protected Context context;
    protected Component view;
    protected Trigger config;
    protected ActionListener listener;

    protected String actionName;
    protected String actionType;
    protected Map<String, String> params;
    protected Trigger.Action item;

    public TriggerBase(Context context) {
        this.context = context;
    }

    public void setView(Component view) {
        this.view = view;
    }

    public void setConfig(Trigger config) {
        this.config = config;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public abstract boolean execute(Object... objects);

    public void init() {
        // A missing config or on action leaves the action fields null.
        if (config == null) return;
        item = config.getOn();
        if (item == null) return;

        params = item.getParams();

        actionName = item.getName();
        actionType = item.getScheme();
    }

    public String getActionName() {
        return actionName;
    }

    public static class TriggerFactory {
        public static TriggerBase create(Context context, Component view, JSONObject tobj, JSONObject dobj) {
            // Returns null when the view or JSON is missing, when parse yields nothing, when there
            // is no on action, or when no module is registered.
            if (view == null || tobj == null) {
                return null;
            }
            Trigger trigger = Trigger.parse(tobj, dobj);
            if (trigger == null) {
                return null;
            }
            Trigger.Action action = trigger.getOn();
            if (action == null) return null;

            // The custom scheme bypasses the registry, so it needs no registered module.
            if (TextUtils.equals(action.getScheme(), "custom")) {
                CustomTrigger cutTrigger = new CustomTrigger(context);
                cutTrigger.setView(view);
                cutTrigger.setConfig(trigger);
                cutTrigger.init();
                return cutTrigger;
            }
            Module module = ModuleRegistry.getModule(action.getName());
            if (module == null) return null;
            TriggerBase triggerBase = module.create(context);
            triggerBase.setView(view);
            triggerBase.setConfig(trigger);

            triggerBase.init();
            return triggerBase;
        }
    }

}
