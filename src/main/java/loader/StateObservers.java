/*
 * Keeps one process-wide list of state listeners; register adds a listener and unregister removes
 * it.
 */
package loader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the customer-service connection's state. */
public final class StateObservers {
    private static final List<StateEvent.Listener> listeners = new CopyOnWriteArrayList<>();

    private StateObservers() {
    }

    public static void register(StateEvent.Listener listener) {
        // A listener already in the list is skipped, so repeated registers keep one entry and a
        // single unregister removes it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(StateEvent.Listener listener) {
        listeners.remove(listener);
    }
}
