/*
 * Contract for adding listeners and broadcasting a flag string to them.
 */
package app.events;

public interface Notifier {

    void addListener(Listener listener);

    void dispatch(String flag);
}
