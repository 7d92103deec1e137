package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON merging for template configs.
 */
public class JsonUtils {
    /**
     * Appends the entries of extra to target.
     */
    public static void mergeArrays(JSONArray target, JSONArray extra) {
        if (target == null || extra == null) return;
        for (int i = 0; i < extra.length(); i++) {
            // Does nothing when either array is null.
            target.put(extra.opt(i));
        }
    }

    /**
     * Copies the keys of base that entry lacks into entry.
     */
    public static void merge(JSONObject base, JSONObject entry) {
        if (base == null || entry == null) return;
        Iterator<String> keys = base.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            // Keys already in entry win, even when entry holds JSONObject.NULL, and nested objects
            // are not merged.
            if (!entry.has(k)) {
                try {
                    entry.put(k, base.opt(k));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
