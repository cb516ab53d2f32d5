/*
 * Runnable that applies a delayed session result. handleCustomNotification posts it on the
 * manager's handler one second after a result whose code is not 200, and run hands the captured
 * session id and attachment to handleSessionResult.
 */
package app.evaluate;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ReplayTask implements Runnable {
    private final SessionManager2 manager;
    private final String sessionId;
    private final com.qiyukf.unicorn.f.a.d.a attachment;

    public ReplayTask(SessionManager2 manager, String sessionId, com.qiyukf.unicorn.f.a.d.a attachment) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(120644);
        SessionManager2.handleSessionMessage(this.manager, sessionId, attachment);
        AppMethodBeat.o(120644);
    }
}
