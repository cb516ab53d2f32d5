package app.session2;

/**
 * A {@link ResultCallback} that can also be aborted.
 */
public interface AbortableCallback<T> extends ResultCallback {

    /**
     * Requests cancellation; the result is the implementer's report of success.
     */
    boolean abort();

}
