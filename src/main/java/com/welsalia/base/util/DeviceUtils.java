/*
 * Returns a per-install device identifier, caching it in a static field and persisting it in
 * private shared preferences. On first use it reads the platform's Android ID, and falls back to a
 * fixed literal when that is empty.
 */
package com.welsalia.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceUtils {
    public static String cachedDeviceId = "";

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String uuid = getPrefs(context).getString("deviceId", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(uuid)) {
                uuid = "ahzy";
            }
            // The value is written only when newly derived, so a stored value is reused as it is.
            getPrefs(context).edit().putString("deviceId", uuid).apply();
        }
        cachedDeviceId = uuid;
        return uuid;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("HbDeviceId", Context.MODE_PRIVATE);
    }
}
