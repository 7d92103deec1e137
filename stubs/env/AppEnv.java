package env;

import android.app.Application;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the crash SDK's environment: app (process) info and device info. */
public final class AppEnv {

    public static AppInfo appInfo() {
        return new AppInfo();
    }

    public static DeviceInfo deviceInfo() {
        return new DeviceInfo();
    }

    public static final class AppInfo {
        public JSONObject info() {
            try {
                return new JSONObject().put("process", Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class DeviceInfo {
        public JSONObject value() {
            try {
                return new JSONObject().put("brand", Build.BRAND).put("model", Build.MODEL)
                        .put("os_version", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
