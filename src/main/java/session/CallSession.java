package session;

/**
 * Something that holds the microphone, camera or speaker while it runs (a call, a voice room, a
 * recording); only one may run at a time.
 */
public interface CallSession {
    String getSessionType();

    /** Shown to the user, e.g. in "请先关闭" + name. */
    String getSessionName();

    boolean isRunning();
}
