package app.bootstrap;

/**
 * Optional error callback passed to initialization.
 */
public interface ErrorCallback {
    /**
     * @param message failure description
     * @param error underlying exception
     */
    void onError(String message, Exception error);
}
