/*
 * Writes values to the Android debug log only while debugEnabled is set.
 */
package app.bootstrap;

public final class DebugLog {
    public static boolean debugEnabled;

    public static void log(Object value) {
        if (!debugEnabled) {
            return;
        }
        android.util.Log.d("DebugLog", (value == null ? "<null>" : value).toString());
    }
}
