package rn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.BaseEvent;

/**
 * A handler of one kind of received link packet: onEvent does the handler's work on the packet,
 * then dispatch hands the packet and the handler's result (null when it has none) to whoever
 * listens for responses.
 */
public abstract class EventDispatcher {

    /** Hears each handled packet with its handler's result. */
    public interface Listener {
        void onDispatched(BaseEvent event, Object result);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public abstract void onEvent(BaseEvent event);

    public static void dispatch(BaseEvent event, Object result) {
        for (Listener listener : listeners) {
            listener.onDispatched(event, result);
        }
    }
}
