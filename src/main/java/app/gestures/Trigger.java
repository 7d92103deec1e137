/*
 * Models a parsed trigger: an "on" Action plus the handler Actions it runs. ActionParser parses
 * each one from a URI string with the given data.
 */
package app.gestures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Trigger {
    public Action on;
    public List<Action> handlers;

    public static class Action {
        /**
         * Kept when the action URI has no scheme, for example a bare name such as "tap".
         */
        public String scheme = "global";

        public String name;

        public Map<String, String> params;

        public Action() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            return "Action{"
                    + "scheme='" + scheme + '\'' + ", name='" + name + '\'' + ", params=" + params
                    + '}';
        }
    }

    /**
     * Returns null for null json, or when "handlers" is missing or empty, even if "on" parsed. A
     * missing "on" reads as an empty string, which ActionParser turns into a null on.
     */
    public static Trigger parse(JSONObject json, JSONObject data) {
        if (json == null) return null;
        Trigger trigger = new Trigger();
        String onString = json.optString("on");
        JSONArray handlers = json.optJSONArray("handlers");
        Action on = ActionParser.parseAction(onString, data);
        trigger.on = on;
        List<Action> handlerList = null;
        if (handlers != null && handlers.length() > 0) {
            handlerList = new ArrayList<>();
            for (int i = 0; i < handlers.length(); i++) {
                // Entries that parse to null are dropped, so a non-empty array can still yield an
                // empty list.
                String h = handlers.optString(i);
                Action a = ActionParser.parseAction(h, data);
                if (a != null) {
                    handlerList.add(a);
                }
            }
        } else {
            return null;
        }
        trigger.handlers = handlerList;
        return trigger;
    }

    public List<Action> getHandlers() {
        return handlers;
    }

    public Action getOn() {
        return on;
    }
}
