package session;

/**
 * A session that can be asked to pause, resume or close.
 */
public interface ActionSession extends CallSession {
    void doAction(ActionCallback callback);
}
