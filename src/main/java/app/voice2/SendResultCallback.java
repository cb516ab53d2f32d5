/*
 * Handles the server reply to sendEndSessionRequest for one fragment and the request it sent.
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res4.AppUtils2;
import core.R;
import message.MessageFactory;
import message.MessageService;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.toast.ToastUtils;

public final class SendResultCallback extends CallbackAdapter {

    private final ConsultSessionFragment fragment;
    private final boolean notifyLifeCycle;
    private final com.qiyukf.unicorn.f.a.e.a message;

    public SendResultCallback(ConsultSessionFragment consultSessionFragment, boolean z, com.qiyukf.unicorn.f.a.e.a request) {
        this.fragment = consultSessionFragment;
        this.notifyLifeCycle = z;
        this.message = request;
    }

    @Override
    public void onResult(int i, Object obj, Throwable th) {
        AppMethodBeat.i(130492);
        // On 200, the account's queue entry is removed and the state reset to 0 before redrawing,
        // so isInQueue becomes false. An evaluation message is saved only when notifyLifeCycle is
        // false; with true, sendEndSessionRequest has already told the lifecycle listener to end.
        // Any other code shows a failure toast and leaves the state unchanged.
        if (i == 200) {
            AppUtils2.getSessionManager().removeQueueEntry(ConsultSessionFragment.getSessionIdForEvaluation(this.fragment));
            ConsultSessionFragment.setSessionState(this.fragment, 0);
            this.fragment.updateSessionView(null);
            if (!this.notifyLifeCycle) {
                com.qiyukf.nimlib.i.a evaluateMessage = MessageFactory.createEvaluateMessage(ConsultSessionFragment.getSessionIdForReply(this.fragment), SessionTypeEnum.Ysf, this.message);
                ((MessageService) ServiceFacade.getService(MessageService.class)).saveMessage(evaluateMessage, true);
            }
        } else {
            ToastUtils.showShort(R.string.q_ysf_quit_queue_failed);
        }
        AppMethodBeat.o(130492);
    }
}
