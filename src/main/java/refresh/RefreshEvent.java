package refresh;

/** Posted on the EventBus when a session's unread count changed elsewhere (a chat page read it). */
public class RefreshEvent {
    public String sessionId;

    public RefreshEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
