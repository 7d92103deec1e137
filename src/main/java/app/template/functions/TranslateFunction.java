/*
 * Looks up localized text at context.i18n[locale][key] and returns the default text whenever a
 * level is missing or the text is empty; any parameter count other than three gives null.
 */
package app.template.functions;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements JsonFunction {
    @Override
    public Object call(JSONObject json, Object[] params) {
        // 参数依次为 key、语言、默认文本
        if (params != null && params.length == 3) {
            String defaultText = String.valueOf(params[2]);
            String localeStr = String.valueOf(params[1]);
            String key = String.valueOf(params[0]);
            if (TextUtils.isEmpty(key)) {
                return defaultText;
            }
            if (json == null) {
                return defaultText;
            }
            JSONObject i18n = json.optJSONObject("i18n");
            if (i18n == null) {
                return defaultText;
            }
            JSONObject locale = i18n.optJSONObject(localeStr);
            if (locale == null) {
                return defaultText;
            }
            // E.g. context {"i18n":{"en":{"ok":"OK"}}} with params "ok", "en", "Fine" gives "OK";
            // locale "fr" gives "Fine".
            String text = locale.optString(key);
            if (TextUtils.isEmpty(text)) {
                return defaultText;
            }
            return text;
        }
        return null;
    }
}
