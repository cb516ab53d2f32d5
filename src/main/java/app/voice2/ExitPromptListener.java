/*
 * Confirm callback for the dialog opened by showQueuePrompt; inQueue records whether the fragment
 * was queued when the dialog opened.
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.res4.AppUtils2;
import dialog.DialogUtils;

public final class ExitPromptListener implements DialogUtils.ConfirmCallback {

    private final ConsultSessionFragment fragment;
    private final boolean inQueue;

    public ExitPromptListener(ConsultSessionFragment consultSessionFragment, boolean z) {
        this.fragment = consultSessionFragment;
        this.inQueue = z;
    }

    @Override
    public void onSelect(int i) {
        // Only choice 0 acts. If the dialog was opened outside the queue, the state must still be
        // 1, and sendWithProgress gets the session start time. If it was opened in the queue, the
        // live state is rechecked before asking to quit. When the recorded flag no longer matches
        // the current state, nothing happens.
        AppMethodBeat.i(126733);
        if (i == 0) {
            if (!this.inQueue && ConsultSessionFragment.getSessionState(this.fragment) == 1) {
                long sessionStartTime = AppUtils2.getSessionManager().getSessionStartTime(ConsultSessionFragment.getSessionIdForQueue(this.fragment));
                this.fragment.sendWithProgress(sessionStartTime);
                AppMethodBeat.o(126733);
                return;
            }
            if (this.inQueue && this.fragment.checkInQueue()) {
                this.fragment.sendEndSessionRequest(true);
            }
        }
        AppMethodBeat.o(126733);
    }
}
