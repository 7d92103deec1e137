/*
 * Turns an action string written as a URI into a Trigger.Action. The scheme comes from the URI,
 * the name from the authority or else the path, and each query parameter value is passed through
 * TemplateResolver.evaluate with the given data.
 */
package app.gestures;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.template.TemplateResolver;

import org.json.JSONObject;

public class ActionParser {
    public static Trigger.Action parseAction(String action, JSONObject data) {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Trigger.Action re = new Trigger.Action();
        Uri uri = Uri.parse(action);

        if (uri == null) {
            return null;
        }

        if (!TextUtils.isEmpty(uri.getScheme())) {
            re.setScheme(uri.getScheme());
        }

        String nameStr = uri.getAuthority();
        re.setName(TextUtils.isEmpty(nameStr) ? uri.getPath() : nameStr);

        Map<String, String> params = new HashMap<>();
        Set<String> names = uri.getQueryParameterNames();
        if (names != null && names.size() > 0) {
            for (String name : names) {
                String v = uri.getQueryParameter(name);
                String parsedV = TemplateResolver.evaluate(v, data);
                params.put(name, parsedV);
            }
        }
        re.setParams(params);

        return re;
    }
}
