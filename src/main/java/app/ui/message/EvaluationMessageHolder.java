/*
 * Renders an evaluation message: the base rich layout supplies title, option rows and footer, and
 * findViews adds a row of good and bad buttons plus a feedback text view inside titleLayout.
 * bindContent shows that row only for a positive evaluation value whose id matches the current
 * session's staff or robot id. Tapping an unselected button calls applyEvaluation, which selects
 * it at once and sends the evaluation; EvaluationSubmitCallback stores it on success. A bad
 * evaluation can reveal the feedback view, whose dialog hands text to FeedbackSubmitListener.
 * Option rows instead send a question or text message into the chat.
 */
package app.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.attachment.k_2;
import com.qiyukf.unicorn.f.a.message.l_2;
import com.qiyukf.unicorn.f.a.message.n_2;

import app.evaluate.EvaluateHelper;
import app.message.MessageFactory;
import app.res4.AppUtils2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.res4.StringIds;
import app.toast.ToastUtils;

import java.util.List;

/**
 * 评价消息
 */
public class EvaluationMessageHolder extends RichMessageViewHolder {
    /**
     * Root of the inflated evaluation row; it is hidden as a whole when the evaluation can't be
     * shown.
     */
    public View rootView2;
    public View goodButton;
    public View badButton;
    /**
     * Shows the attachment's f() text; it is visible only in the bad-evaluation case decided by
     * updateFeedbackView.
     */
    public TextView feedbackView;

    @Override
    public void findViews() {
        AppMethodBeat.i(126450);
        // super.findViews() runs first, before titleLayout is used below.
        super.findViews();
        // attachToRoot is false, so inflate returns the new row rather than titleLayout; the row
        // is then added exactly once by addView.
        rootView2 = LayoutInflater.from(context).inflate(LayoutRes2.layoutEvaluation, titleLayout, false);
        goodButton = rootView2.findViewById(IdRes2.idGoodButton);
        badButton = rootView2.findViewById(IdRes2.idBadButton);
        feedbackView = rootView2.findViewById(IdRes2.idFeedback);
        titleLayout.addView(rootView2);
        AppMethodBeat.o(126450);
    }

    @Override
    public void bindContent() {
        AppMethodBeat.i(126452);
        super.bindContent();

        final k_2 attachment = (k_2) message.getAttachment();
        // e() is the value compared with 2 and 3 below; 0 or less hides the row, and so does an id
        // that fails the session check.
        boolean validToDisplay = attachment.e() > 0 &&
                isValidForSession(attachment);
        if (validToDisplay) {
            rootView2.setVisibility(View.VISIBLE);
            // 评价值 2 对应 goodButton，3 对应 badButton
            goodButton.setSelected(attachment.e() == 2);
            badButton.setSelected(attachment.e() == 3);
            // Example: e() of 3 selects badButton and may show the feedback view; e() of 2 selects
            // goodButton and hides it.
            updateFeedbackView(attachment.e());

            // Listeners are set again on each bind and capture this bind's attachment.
            goodButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AppMethodBeat.i(126422);
                    // Tapping an already selected button does nothing, so a choice can't be
                    // toggled off. The session check runs again at tap time because it reads the
                    // session's current ids; failing it shows the unavailable toast.
                    if (!getGoodButton(EvaluationMessageHolder.this).isSelected()) {
                        if (isEvaluable(EvaluationMessageHolder.this, attachment)) {
                            applyEvaluation(EvaluationMessageHolder.this, 2);
                            AppMethodBeat.o(126422);
                            return;
                        }
                        ToastUtils.showShort(StringIds.stringEvaluationUnavailable);
                    }
                    AppMethodBeat.o(126422);
                }
            });
            badButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AppMethodBeat.i(126427);
                    // Same rules as the good button, with value 3.
                    if (!getBadButton(EvaluationMessageHolder.this).isSelected()) {
                        if (isEvaluable(EvaluationMessageHolder.this, attachment)) {
                            applyEvaluation(EvaluationMessageHolder.this, 3);
                            AppMethodBeat.o(126427);
                            return;
                        }
                        ToastUtils.showShort(StringIds.stringEvaluationUnavailable);
                    }
                    AppMethodBeat.o(126427);
                }
            });
        } else {
            rootView2.setVisibility(View.GONE);
        }
        AppMethodBeat.o(126452);
    }

    @Override
    public final String getTitleText() {
        AppMethodBeat.i(126453);
        final k_2 attachment = (k_2) message.getAttachment();
        List<com.qiyukf.unicorn.e.f> optionItems = attachment.d();
        String titleText;
        // When a() is empty and there is exactly one option with a non-empty c, that c becomes the
        // title (a() "" and one option with c "Rate us" gives "Rate us"); otherwise a non-empty
        // a() is used, else null.
        if (TextUtils.isEmpty(attachment.a())
                && optionItems != null
                && optionItems.size() == 1
                && !TextUtils.isEmpty(optionItems.get(0).c)) {
            titleText = optionItems.get(0).c;
        } else if (!TextUtils.isEmpty(attachment.a())) {
            titleText = attachment.a();
        } else {
            titleText = null;
        }
        AppMethodBeat.o(126453);
        return titleText;
    }

    @Override
    public final String getFooterText() {
        AppMethodBeat.i(126454);
        String footerText = ((k_2) message.getAttachment()).c();
        AppMethodBeat.o(126454);
        return footerText;
    }

    @Override
    public final List<com.qiyukf.unicorn.e.f> getOptions() {
        AppMethodBeat.i(126456);
        final k_2 attachment = (k_2) message.getAttachment();
        List<com.qiyukf.unicorn.e.f> optionItems = attachment.d();
        // Same test as getTitleText: when the lone option's c became the title, null is returned
        // instead of the list holding that option.
        if (TextUtils.isEmpty(attachment.a())
                && optionItems != null
                && optionItems.size() == 1
                && !TextUtils.isEmpty(optionItems.get(0).c)) {
            AppMethodBeat.o(126456);
            return null;
        }
        AppMethodBeat.o(126456);
        return optionItems;
    }

    @Override
    public final boolean isTitleLinkable() {
        // Always true, whatever the attachment holds.
        AppMethodBeat.i(126458);
        message.getAttachment();
        AppMethodBeat.o(126458);
        return true;
    }

    @Override
    public final boolean isFooterLinkable() {
        AppMethodBeat.i(126461);
        // The footer's linkable flag comes straight from the attachment's b().
        boolean feedbackEnabled = ((k_2) message.getAttachment()).b();
        AppMethodBeat.o(126461);
        return feedbackEnabled;
    }

    @Override
    public final void bindData(Object data) {
        AppMethodBeat.i(126469);
        final com.qiyukf.unicorn.e.f optionItem = (com.qiyukf.unicorn.e.f) data;
        IMMessage imMessage;
        if (AppUtils2.getInstance().getSessionMode(message.getSessionId()) == 1) {
            n_2 questionMessage = new n_2();
            questionMessage.a(optionItem.a);
            questionMessage.b(optionItem.b);
            // The uuid goes through a second a(...) overload, after the option's a value.
            questionMessage.a(message.getUuid());
            imMessage = MessageFactory.createQuestionMessage(message.getSessionId(), message.getSessionType(),
                    questionMessage);
        } else {
            imMessage = MessageFactory.createTextMessage(message.getSessionId(), message.getSessionType(),
                    optionItem.b);
            // Only the text message is given success status before it is sent.
            imMessage.setStatus(MsgStatusEnum.success);
        }
        getListener().getEventListener().onSendMessage(imMessage);
        AppMethodBeat.o(126469);
    }

    @Override
    public final void bindText(TextView textView, Object data) {
        AppMethodBeat.i(126471);
        final com.qiyukf.unicorn.e.f optionItem = (com.qiyukf.unicorn.e.f) data;
        // Row text is the option's b, the same value a text-mode tap sends.
        textView.setText(optionItem.b);
        AppMethodBeat.o(126471);
    }

    /**
     * Shows the feedback view only for evaluation 3 when the attachment's h() is true; every other
     * case, including 2, hides it. Text comes from f(), and the hint b(context) is set only when
     * that text is empty.
     */
    public final void updateFeedbackView(int evaluation) {
        AppMethodBeat.i(126464);
        final k_2 attachment = (k_2) message.getAttachment();
        if (evaluation == 3
                && attachment.h()) {
            feedbackView.setVisibility(View.VISIBLE);

            feedbackView.setText(attachment.f());
            // length() is read after setText, so it measures the text just set.
            feedbackView.setHint(feedbackView.length() == 0
                    ? attachment.b(context) : null);

            feedbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    AppMethodBeat.i(126432);
                    // Session validity is checked again on tap before the dialog opens.
                    if (isEvaluable(EvaluationMessageHolder.this, attachment)) {
                        showFeedbackDialog(EvaluationMessageHolder.this);
                    } else {
                        ToastUtils.showShort(StringIds.stringEvaluationUnavailable);
                    }
                    AppMethodBeat.o(126432);
                }
            });
        } else {
            feedbackView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(126464);
    }

    /**
     * 评价所属的客服 ID 须与当前会话的客服或机器人一致
     */
    public final boolean isValidForSession(k_2 attachment) {
        AppMethodBeat.i(126466);
        // Checked first so an id of 0 never passes, even when a session's staff or robot id is
        // also 0.
        if (0 == attachment.g()) {
            AppMethodBeat.o(126466);
            return false;
        }
        final String sessionId = message.getSessionId();
        // Either id may match; a g() of 42 passes when the session's staff id or robot id is 42.
        if (attachment.g() == AppUtils2.getInstance().getSessionStaffId(sessionId)
                || attachment.g() == AppUtils2.getInstance().getSessionRobotId(sessionId)) {
            AppMethodBeat.o(126466);
            return true;
        }
        AppMethodBeat.o(126466);
        return false;
    }

    /**
     * The buttons are selected before the server answers; the attachment itself changes only
     * later, in EvaluationSubmitCallback on success. The notification carries this message's uuid
     * and the value, such as 3 for bad.
     */
    public static void applyEvaluation(EvaluationMessageHolder holder, int evaluation) {
        AppMethodBeat.i(126475);
        holder.goodButton.setSelected(evaluation == 2);
        holder.badButton.setSelected(evaluation == 3);

        final k_2 attachment = (k_2) holder.message.getAttachment();
        l_2 evaluationMessage = new l_2();
        evaluationMessage.a(holder.message.getUuid());
        evaluationMessage.a(evaluation);
        EvaluateHelper.sendEvaluateNotification(evaluationMessage, holder.message.getSessionId(), false)
                .setCallback(new EvaluationSubmitCallback(holder, attachment, evaluation));

        // Called with the new value so the feedback view appears for 3 and disappears for 2 right
        // away.
        holder.updateFeedbackView(evaluation);

        if (evaluation == 3) {
            // A bad evaluation also refreshes the whole adapter.
            holder.getListener().getAdapter().notifyDataSetChanged();
        }
        AppMethodBeat.o(126475);
    }

    public static View getGoodButton(EvaluationMessageHolder holder) {
        return holder.goodButton;
    }

    /**
     * Static wrapper so the click listeners and FeedbackSubmitListener can run isValidForSession.
     */
    public static boolean isEvaluable(EvaluationMessageHolder holder, k_2 attachment) {
        AppMethodBeat.i(126473);
        boolean valid = holder.isValidForSession(attachment);
        AppMethodBeat.o(126473);
        return valid;
    }

    public static View getBadButton(EvaluationMessageHolder holder) {
        return holder.badButton;
    }

    /**
     * This, getSubmitMessage, getFeedbackMessage and getSessionMessage all return the same
     * holder.message; the callbacks use them to reach the message.
     */
    public static IMMessage getAttachedMessage(EvaluationMessageHolder holder) {
        return holder.message;
    }

    /**
     * The dialog is prefilled with the stored feedback f() and the hint b(context), and its submit
     * goes to a FeedbackSubmitListener for this attachment.
     */
    public static void showFeedbackDialog(EvaluationMessageHolder holder) {
        AppMethodBeat.i(126479);
        k_2 attachment = (k_2) holder.message.getAttachment();
        com.qiyukf.unicorn.widget.a.d feedbackDialog = new com.qiyukf.unicorn.widget.a.d(holder.context);
        feedbackDialog.b(attachment.f(), attachment.b(holder.context));
        feedbackDialog.a(new FeedbackSubmitListener(holder, attachment));
        feedbackDialog.show();
        AppMethodBeat.o(126479);
    }

    public static TextView getFeedbackView(EvaluationMessageHolder holder) {
        return holder.feedbackView;
    }

    public static Context getContext(EvaluationMessageHolder holder) {
        return holder.context;
    }

    public static IMMessage getSubmitMessage(EvaluationMessageHolder holder) {
        return holder.message;
    }

    public static IMMessage getFeedbackMessage(EvaluationMessageHolder holder) {
        return holder.message;
    }

    public static IMMessage getSessionMessage(EvaluationMessageHolder holder) {
        return holder.message;
    }
}
