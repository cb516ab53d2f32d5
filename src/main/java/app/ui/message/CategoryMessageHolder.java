/*
 * Renders a category-choice message and submits the user's pick, either from an option row or from
 * a pop-up dialog. bindContent may open a dialog listing the attachment's choices. A pick in that
 * dialog goes through CategoryChoiceListener to onChoiceSelected, a tapped row goes through
 * bindData, and both end in submitChoice. submitChoice and the dialog are both gated on the q_2
 * attachment's d() flag, and each saves the message through MessageService.
 */
package app.ui.message;

import android.view.Gravity;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.attachment.q_2;

import app.message.MessageService;
import app.res4.AppUtils2;
import app.session2.ServiceFacade;

import java.util.List;

/**
 * 类别选择消息
 */
public class CategoryMessageHolder extends RichMessageViewHolder {
    /**
     * Static entry used by CategoryChoiceListener; it adds no checks of its own.
     */
    public static void onChoiceSelected(IMMessage imMessage, com.qiyukf.unicorn.e.b choiceItem) {
        AppMethodBeat.i(126511);
        submitChoice(imMessage, choiceItem);
        AppMethodBeat.o(126511);
    }

    /**
     * Does nothing unless d() on the attachment returns true; otherwise it calls e(), saves the
     * message, then sends the choice for the message's session. A null choiceItem is accepted and
     * sends 0 as the last argument, while an item whose a is 7 sends 7.
     */
    public static void submitChoice(IMMessage imMessage, com.qiyukf.unicorn.e.b choiceItem) {
        AppMethodBeat.i(126502);
        final q_2 attachment = (q_2) imMessage.getAttachment();
        if (!attachment.d()) {
            AppMethodBeat.o(126502);
            return;
        }
        // e() runs before updateMessage, so the saved message carries the attachment as e() leaves
        // it.
        attachment.e();
        ServiceFacade.getService(MessageService.class).updateMessage(imMessage, true);

        AppUtils2.getInstance().sendChoice(imMessage.getSessionId(), true, choiceItem,
                choiceItem == null ? 0 : choiceItem.a);
        AppMethodBeat.o(126502);
    }

    @Override
    public final String getTitleText() {
        AppMethodBeat.i(126500);
        String message = ((q_2) this.message.getAttachment()).a();
        AppMethodBeat.o(126500);
        return message;
    }

    @Override
    public final List<com.qiyukf.unicorn.e.b> getOptions() {
        AppMethodBeat.i(126501);
        List<com.qiyukf.unicorn.e.b> entryList = ((q_2) message.getAttachment()).c();
        AppMethodBeat.o(126501);
        return entryList;
    }

    @Override
    public final boolean isSubmitted() {
        AppMethodBeat.i(126504);
        boolean clickable = ((q_2) message.getAttachment()).d();
        AppMethodBeat.o(126504);
        return clickable;
    }

    @Override
    public final void bindData(Object obj) {
        AppMethodBeat.i(126506);
        com.qiyukf.unicorn.e.b choiceItem = (com.qiyukf.unicorn.e.b) obj;
        submitChoice(message, choiceItem);
        AppMethodBeat.o(126506);
    }

    @Override
    public final void bindText(TextView textView, Object obj) {
        AppMethodBeat.i(126508);
        final com.qiyukf.unicorn.e.b choiceItem = (com.qiyukf.unicorn.e.b) obj;
        // The c field is the label here, and bindContent uses the same field for dialog entries,
        // so rows and dialog read alike.
        textView.setText(choiceItem.c);
        AppMethodBeat.o(126508);
    }

    @Override
    public final String getFooterText() {
        return null;
    }

    @Override
    public void bindContent() {
        // Opens the choice dialog only when all three gates pass: categoryDialogStyle is above 0,
        // d() is true and g() is false; otherwise only the base binding runs.
        AppMethodBeat.i(126499);
        super.bindContent();
        final IMMessage message = this.message;
        final YSFOptions options = AppUtils2.getOptions();
        if (options.categoryDialogStyle <= 0) {
            AppMethodBeat.o(126499);
            return;
        }

        final q_2 multiEntryAttachment = (q_2) message.getAttachment();
        if (!multiEntryAttachment.d() || multiEntryAttachment.g()) {
            AppMethodBeat.o(126499);
            return;
        }

        final List<com.qiyukf.unicorn.e.b> choiceItems = multiEntryAttachment.c();

        // Labels are built in list order, so label i and choiceItems.get(i) are the same choice;
        // an empty list gives a dialog with no entries.
        String[] options2 = new String[choiceItems.size()];
        for (int i = 0; i < choiceItems.size(); i++) {
            options2[i] = choiceItems.get(i).c;
        }

        // Style 1 centres the dialog; any other positive style, such as 2, places it at the
        // bottom.
        int gravity = options.categoryDialogStyle == 1 ?
                Gravity.CENTER : Gravity.BOTTOM;
        final com.qiyukf.unicorn.widget.a.a optionDialog = new com.qiyukf.unicorn.widget.a.a(context, gravity);
        optionDialog.setTitle(multiEntryAttachment.a());
        optionDialog.c(options2);
        optionDialog.b(new CategoryChoiceListener(this, message, choiceItems));
        optionDialog.show();
        // h() is called and the message saved right after show(), before the user has picked
        // anything.
        multiEntryAttachment.h();
        ServiceFacade.getService(MessageService.class).updateMessage(message, true);
        AppMethodBeat.o(126499);
    }
}
