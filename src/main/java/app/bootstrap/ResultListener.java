/*
 * Receives a load outcome: string data on success, or the exception on failure.
 */
package app.bootstrap;

public interface ResultListener {
    void onSuccess(String data);
    void onFailure(Exception error);
}
