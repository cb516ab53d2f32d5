package call;

/**
 * The media session (call) that is going on, if any; a chat action that needs the microphone asks
 * it first.
 */
public final class MediaSessionHolder {

    private static final MediaSessionHolder INSTANCE = new MediaSessionHolder();

    private volatile CallSession currentSession;

    private MediaSessionHolder() {
    }

    public static MediaSessionHolder getInstance() {
        return INSTANCE;
    }

    public CallSession getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(CallSession session) {
        currentSession = session;
    }
}
