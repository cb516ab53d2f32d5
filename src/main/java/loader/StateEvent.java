package loader;

/** A change of the customer-service connection's state. */
public final class StateEvent {
    private StateEvent() {
    }

    public interface Listener {
    }
}
