package action;

import com.bytedance.adsdk.ugeno.core.Component;

import app.gestures.Trigger;

/**
 * Runs one handler action of a fired trigger by handing it to the host's widget action handler.
 */
public class ActionHandler {
    public Component host;
    public String trigger;
    public Trigger.Action action;

    public ActionHandler(Component host, String trigger, Trigger.Action action) {
        this.host = host;
        this.trigger = trigger;
        this.action = action;
    }

    /**
     * The host and its action handler are assumed non-null here; only the factory checks them, so
     * build instances through it.
     */
    public void execute() {
        host.getActionHandler().onWidgetEvent(host, trigger, action);
    }

    public static class ActionHandlerFactory {
        /**
         * Null when the host has no action handler to receive the action.
         */
        public static ActionHandler create(Component host, String trigger, Trigger.Action action) {
            // A null trigger name is not rejected and is passed on as it is.
            if (host == null || host.getActionHandler() == null || action == null) {
                return null;
            }
            return new ActionHandler(host, trigger, action);
        }
    }
}
