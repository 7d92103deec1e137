package model;

import com.bytedance.dq.d.ox.d;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the crash SDK's report body: a JSON object with a header. */
public final class ReportBuilder {

    public final JSONObject body = new JSONObject();

    public void setHeaderParams(d header) {
        put("header", header.json);
    }

    public void put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
