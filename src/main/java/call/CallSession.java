package call;

/**
 * A voice or video call (or another media session) of this device.
 */
public interface CallSession {
    /** Whether the call is still going on. */
    boolean isRunning();

    /** What the call is called in the hint that asks the user to end it first. */
    String getSessionName();
}
