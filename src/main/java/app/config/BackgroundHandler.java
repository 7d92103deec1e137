/*
 * Lazily creates one shared background HandlerThread and a Handler bound to its looper. getHandler
 * starts the thread on first use, and the lock in startThread makes concurrent first callers share
 * one thread.
 */
package app.config;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {
    public static volatile HandlerThread thread;
    public static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            startThread();
        }
        return handler;
    }

    public static HandlerThread startThread() {
        if (handler == null) {
            synchronized (BackgroundHandler.class) {
                if (handler == null) {
                    thread = new HandlerThread("default_npth_thread");
                    thread.start();
                    // The handler is set after the thread is started, so a non-null handler means
                    // the thread field is already set.
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return thread;
    }
}
