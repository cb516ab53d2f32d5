package app.im;

import app.notify.IMNotifyManager;

/**
 * Knows which P2P chat is open: the chat page sets its session when it shows and "" when it
 * leaves; the notification manager hears it so a message of the open chat shows no banner.
 */
public final class SessionMessageManager {

    private static final SessionMessageManager INSTANCE = new SessionMessageManager();

    private volatile String currentSessionId = "";

    private SessionMessageManager() {
    }

    public static SessionMessageManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentSessionId(String sessionId) {
        currentSessionId = sessionId == null ? "" : sessionId;
        IMNotifyManager.getInstance().setCurrentChatId(currentSessionId);
    }
}
