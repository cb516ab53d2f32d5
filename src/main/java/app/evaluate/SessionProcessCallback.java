/*
 * Bridges the loader back to the manager. requestSessionInternal passes this callback to
 * Loader.load, and onResult resumes the send by calling sendSessionRequest with the captured
 * session id, force flag and params plus the loader's SessionRequest.
 */
package app.evaluate;

import ui.loader.ResultCallback;
import app.request.SessionRequest;

public final class SessionProcessCallback implements ResultCallback<SessionRequest> {
    private final SessionManager2 manager;
    private final String sessionId;
    private final boolean force;
    private final com.qiyukf.unicorn.e.b params;

    public SessionProcessCallback(SessionManager2 manager, String sessionId, boolean force, com.qiyukf.unicorn.e.b params) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.force = force;
        this.params = params;
    }

    @Override
    public final void onResult(SessionRequest param) {
        manager.sendSessionRequest(sessionId, force, params, param);
    }
}
