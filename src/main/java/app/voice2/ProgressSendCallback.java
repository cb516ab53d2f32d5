/*
 * Handles the reply to sendWithProgress. It holds the loading dialog shown there and the request
 * that was sent. A reply arriving after the fragment is detached is dropped and the dialog is not
 * touched.
 */
package app.voice2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.widget.dialog.f;

import app.res4.AppUtils2;
import core.R;
import message.MessageFactory;
import message.MessageService;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;

public final class ProgressSendCallback extends CallbackAdapter {

    private final ConsultSessionFragment fragment;
    private final f dialog;
    private final com.qiyukf.unicorn.f.a.e.a message;

    public ProgressSendCallback(ConsultSessionFragment consultSessionFragment, f loadingDialog, com.qiyukf.unicorn.f.a.e.a request) {
        this.fragment = consultSessionFragment;
        this.dialog = loadingDialog;
        this.message = request;
    }

    @Override
    public void onResult(int i, Object obj, Throwable th) {
        AppMethodBeat.i(130485);
        if (this.fragment.isAdded()) {
            // The dialog is cancelled in both branches. On 200, an evaluation message built from
            // the request is saved for the session. On any other code, the dialog's a(), b() with
            // the q_ysf_close_session_failed text, and c() are called.
            this.dialog.cancel();
            if (i == 200) {
                com.qiyukf.nimlib.i.a evaluateMessage = MessageFactory.createEvaluateMessage(ConsultSessionFragment.getSessionIdForSend(this.fragment), SessionTypeEnum.Ysf, this.message);
                ((MessageService) ServiceFacade.getService(MessageService.class)).saveMessage(evaluateMessage, true);
            } else {
                this.dialog.a();
                this.dialog.b(AppUtils2.getAppContext().getString(R.string.q_ysf_close_session_failed));
                this.dialog.c();
            }
        }
        AppMethodBeat.o(130485);
    }
}
