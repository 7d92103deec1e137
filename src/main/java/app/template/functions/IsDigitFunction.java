/*
 * Reports whether the first parameter's string form parses as a double; extra parameters are
 * ignored, and a missing one gives false.
 */
package app.template.functions;

import org.json.JSONObject;

public class IsDigitFunction implements JsonFunction {
    @Override
    public Object call(JSONObject json, Object[] params) {
        return isDigit(json, params);
    }

    public Boolean isDigit(JSONObject json, Object[] params) {
        if (params != null && params.length > 0) {
            try {
                // Double.parseDouble also accepts forms such as "1e3" and "NaN".
                Double.parseDouble(String.valueOf(params[0]));
            } catch (NumberFormatException nfe) {
                return false;
            }
            return true;
        }
        return false;
    }
}
