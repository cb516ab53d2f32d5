package callback;

/**
 * Receives a string result.
 */
public interface StringCallback {
    /**
     * This is the only abstract method, so a lambda can implement the interface.
     */
    void onResult(String s);
}
