package app.template.functions;

import org.json.JSONObject;

public class ExistFunction implements JsonFunction {
    @Override
    public Object call(JSONObject json, Object[] params) {
        return exist(json, params);
    }

    /**
     * True when the first param has a value: not null, not JSON null and not empty text.
     */
    public Boolean exist(JSONObject json, Object[] params) {
        // Null or empty params count as absent instead of throwing.
        if (params == null || params.length == 0) {
            return false;
        }
        Object value = params[0];
        // Only the first param is checked; whitespace text, zero and false all count as present.
        return value != null && value != JSONObject.NULL && !"".equals(value);
    }
}
