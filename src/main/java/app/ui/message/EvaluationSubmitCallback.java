/*
 * Handles the server reply to an evaluation sent by applyEvaluation. Only code 200 writes the
 * value into the attachment and saves the message; any other code shows the request-failed toast
 * and leaves the attachment unchanged.
 */
package app.ui.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.attachment.k_2;

import app.message.MessageService;
import app.res4.StringIds;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.toast.ToastUtils;

public final class EvaluationSubmitCallback extends CallbackAdapter {
    /**
     * Holder, attachment and value are captured when the request is sent; the message to save is
     * read from the holder only when the reply arrives.
     */
    public final EvaluationMessageHolder holder;
    public final k_2 attachment;
    public final int evaluation;

    public EvaluationSubmitCallback(EvaluationMessageHolder evaluationMessageHolder, k_2 evaluationAttachment, int evaluation) {
        this.holder = evaluationMessageHolder;
        this.attachment = evaluationAttachment;
        this.evaluation = evaluation;
    }

    @Override
    public final void onResult(int code, Object arg, Throwable exception) {
        AppMethodBeat.i(126429);
        if (code == 200) {
            this.attachment.a(this.evaluation);
            if (this.evaluation == 2) {
                // For a good evaluation (2) the String overload of a(...) is set to null;
                // FeedbackSubmitListener fills that same overload with submitted feedback text.
                this.attachment.a((String) null);
            }
            ServiceFacade.getService(MessageService.class).updateMessage(EvaluationMessageHolder.getAttachedMessage(this.holder), false);
        } else {
            ToastUtils.showShort(StringIds.stringRequestFailed);
        }
        AppMethodBeat.o(126429);
    }
}
