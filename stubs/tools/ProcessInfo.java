package tools;

import android.content.Context;

import app.bootstrap.BaseNetConfig;

/** Stand-in for the crash SDK's process helper; the lookup is the bootstrap's. */
public final class ProcessInfo {

    public static String getProcessName(Context context) {
        return BaseNetConfig.getProcessName(context);
    }
}
