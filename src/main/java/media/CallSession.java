package media;

/**
 * Something that holds the device's sound while it runs: a voice room, a call.
 */
public interface CallSession {
    String getSessionType();

    /** The name shown to the user ("请先关闭" + name). */
    String getSessionName();

    boolean isRunning();
}
