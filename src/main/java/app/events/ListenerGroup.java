/*
 * Notifier that passes each dispatched flag to every added listener, in the order they were added.
 */
package app.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerGroup implements Notifier {
    /**
     * Copy-on-write iteration works on a snapshot, so a listener added during dispatch does not
     * break the loop and does not get the current flag.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void dispatch(String flag) {
        if (listeners.isEmpty()) {
            return;
        }

        for (Listener listener : listeners) {
            listener.onEvent(flag);
        }
    }
}
