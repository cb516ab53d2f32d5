package callback;

/**
 * The outcome of a message the server sends for the user: whether it was sent, or the failure.
 */
public interface ResultCallback {
    void onResult(boolean result);

    void onFailure(Throwable e);
}
