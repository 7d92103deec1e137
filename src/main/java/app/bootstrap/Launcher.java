package app.bootstrap;

import android.app.Application;
import android.content.Context;

/**
 * Bootstrap entry for the SDK.
 *
 * <p>Host applications call {@link #init(Application)} to start it; only the first call with a
 * non-null application takes effect.
 */
public final class Launcher {
    /**
     * Set only after BaseNetConfig.initialize returns inside the lock, so a throwing initialize
     * leaves it false and a later call retries.
     */
    public static volatile boolean initialized;
    public static volatile String processName;

    /**
     * Caches and returns the current process name, or an empty string if it cannot be resolved.
     */
    public static String resolveProcessName(Context context) {
        // Double-checked lock: the volatile field lets the unlocked read skip the lock once a name
        // is cached.
        if (processName == null) {
            synchronized (Launcher.class) {
                if (processName == null) {
                    processName = BaseNetConfig.getProcessName(context);
                }
            }
        }
        // A null lookup is replaced by an empty string, so later calls return "" without retrying
        // the lookup.
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    /**
     * Starts the SDK with default initialization behavior.
     *
     * @param app host application instance
     */
    public static void init(Application app) {
        initWithCallback(app, null);
    }

    /**
     * Starts the SDK and passes the given callback on to initialization.
     *
     * @param app host application instance
     * @param callback optional error callback
     */
    public static void initWithCallback(Application app, ErrorCallback callback) {
        initWithOptions(app, false, callback);
    }

    /**
     * Initializes the SDK once for the current process.
     *
     * @param app host application instance
     * @param enabled option flag passed on to initialization
     * @param callback optional error callback
     */
    public static void initWithOptions(Application app, boolean enabled, ErrorCallback callback) {
        // A null application returns here without marking initialization, so a later non-null call
        // still proceeds.
        if (initialized || app == null) {
            return;
        }
        synchronized (Launcher.class) {
            // Rechecked under the lock so two racing callers run initialize only once.
            if (initialized) {
                return;
            }
            BaseNetConfig.initialize(app, enabled, callback);
            initialized = true;
        }
    }
}
