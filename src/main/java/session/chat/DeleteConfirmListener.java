/*
 * Confirmation callback for the resend prompt: pressing the first button (index 0) resends the
 * stored message through MessageActionListener.sendMessage, which restamps it and moves it to the
 * bottom; any other button leaves it as it is.
 */
package session.chat;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import dialogs.DialogUtils;

// 确认对话框 确认后重发消息
public final class DeleteConfirmListener implements DialogUtils.ConfirmCallback {

    public final ChatSessionView.MessageActionListener messageActionListener;
    public final IMMessage selectedMessage;

    public DeleteConfirmListener(final ChatSessionView.MessageActionListener listener, final IMMessage selectedMessage) {
        this.messageActionListener = listener;
        this.selectedMessage = selectedMessage;
    }

    @Override
    public void onClick(int which) {
        AppMethodBeat.i(92316);
        if (which == 0) {
            messageActionListener.sendMessage(selectedMessage);
        }
        AppMethodBeat.o(92316);
    }
}
