package com.bytedance.dq.d.ox;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the crash SDK's report header: the package, then app info, device info and filter
 * params as they are set.
 */
public final class d {

    public final JSONObject json = new JSONObject();

    public static d newHeader(Context context) {
        d header = new d();
        header.set("package", context.getPackageName());
        return header;
    }

    /** App info. */
    public void putAppInfo(Object value) {
        set("app", value);
    }

    /** Device info. */
    public void putDeviceInfo(Object value) {
        set("device", value);
    }

    /** Filter params. */
    public void putFilters(Object value) {
        set("filters", value);
    }

    private void set(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
