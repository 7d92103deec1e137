/*
 * Parses the first parameter as JSON text and returns the value under the key given as second
 * parameter, else the third parameter as default; a wrong parameter count, empty text or key, or
 * bad JSON gives null.
 */
package app.template.functions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 json 字符串并按 key 取值，取不到时返回默认值
 */
public class FindFunction implements JsonFunction {
    @Override
    public Object call(JSONObject json, Object[] params) {
        return find(json, params);
    }

    public String find(JSONObject json, Object[] params) {
        if (params == null || params.length != 3) {
            return null;
        }
        String materialData = String.valueOf(params[0]);
        if (TextUtils.isEmpty(materialData)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(materialData);
            String key = String.valueOf(params[1]);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            // E.g. text {"a":1}, key "a", default "x" gives "1"; key "b" gives "x".
            return jsonObject.optString(key, String.valueOf(params[2]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
