/*
 * Callback that receives the flag string passed to a notifier's dispatch.
 */
package app.events;

public interface Listener {
    void onEvent(String flag);
}
