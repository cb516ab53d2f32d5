/*
 * Receives the text from the dialog opened by EvaluationMessageHolder.showFeedbackDialog and
 * submits it. It rechecks the session, shows the text in the holder's feedback view at once, then
 * sends a feedback notification tied to the evaluation message's uuid. Only a 200 reply stores the
 * text in the attachment and saves the message; other replies show the request-failed toast.
 */
package app.ui.message;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.attachment.k_2;
import com.qiyukf.unicorn.f.a.message.m_2;

import app.evaluate.EvaluateHelper;
import app.message.MessageService;
import app.res4.StringIds;
import app.session2.CallbackAdapter;
import app.session2.ServiceFacade;
import app.toast.ToastUtils;

public final class FeedbackSubmitListener implements com.qiyukf.unicorn.widget.a.d.c {
    public final EvaluationMessageHolder holder;
    public final k_2 attachment;

    public FeedbackSubmitListener(EvaluationMessageHolder evaluationMessageHolder, k_2 evaluationAttachment) {
        this.holder = evaluationMessageHolder;
        this.attachment = evaluationAttachment;
    }

    @Override
    public final void a(final String text) {
        AppMethodBeat.i(126442);
        // A session mismatch skips the view update and the request, leaving only the unavailable
        // toast.
        if (EvaluationMessageHolder.isEvaluable(this.holder, this.attachment)) {
            // The view changes before the server answers; as in updateFeedbackView, the hint
            // b(context) is shown only when the text is empty.
            EvaluationMessageHolder.getFeedbackView(this.holder).setText(text);
            EvaluationMessageHolder.getFeedbackView(this.holder).setHint(EvaluationMessageHolder.getFeedbackView(this.holder).length() == 0 ? this.attachment.b(EvaluationMessageHolder.getContext(this.holder)) : null);
            m_2 feedbackMessage = new m_2();
            feedbackMessage.a(EvaluationMessageHolder.getSubmitMessage(this.holder).getUuid());
            feedbackMessage.b(text);
            // text is final so the reply callback can store the same string.
            EvaluateHelper.sendEvaluateNotification(feedbackMessage, EvaluationMessageHolder.getSessionMessage(this.holder).getSessionId(), false).setCallback(new CallbackAdapter() {
                @Override
                public final void onResult(int code, Object arg, Throwable exception) {
                    AppMethodBeat.i(126437);
                    if (code == 200) {
                        ToastUtils.showText("感谢您的反馈");
                        // The text is stored through a(String) only after success, then the
                        // message is saved with true.
                        FeedbackSubmitListener.this.attachment.a(text);
                        ServiceFacade.getService(MessageService.class).updateMessage(EvaluationMessageHolder.getFeedbackMessage(FeedbackSubmitListener.this.holder), true);
                    } else {
                        ToastUtils.showShort(StringIds.stringRequestFailed);
                    }
                    AppMethodBeat.o(126437);
                }
            });
        } else {
            ToastUtils.showShort(StringIds.stringEvaluationUnavailable);
        }
        AppMethodBeat.o(126442);
    }
}
