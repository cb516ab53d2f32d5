/*
 * Handles a tap in the long-press menu built by MessageActionListener.onMessageLongClick. The
 * tapped entry is looked up in optionArray and compared as text with each stored label, so the
 * action follows the label rather than its index, whichever options were left out. The resend
 * label opens a confirmation handled by DeleteConfirmListener, the copy label puts text on the
 * clipboard, the toggle label switches earphone mode and shows a tip, the voice-to-text label
 * opens VoiceToTextFragment, and the delete label removes the message from storage and from the
 * adapter.
 */
package session.chat;

import android.text.TextUtils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import app.res4.IdUtils;
import app.res4.StringIds;
import app.session2.ServiceFacade;
import app.toast.ClipboardUtil;
import keyboard.TextViewUtils;
import app.toast.ToastUtils;
import app.voice2.VoiceToTextFragment;
import display.ContentProvider;
import dialogs.DialogUtils;
import androidx.fragment.app.FragmentTransaction;
import message.MessageService;

// 消息菜单，点不同选项，执行不同的动作
public final class MessageMenuListener implements DialogUtils.ConfirmCallback {

    public final ChatSessionView chatSessionView;
    public final ChatSessionView.MessageActionListener messageActionListener;
    public final IMMessage selectedMessage;
    public final CharSequence[] optionArray;
    public final CharSequence labelDelete;
    public final CharSequence labelCopy;
    public final CharSequence labelToggle;
    public final CharSequence labelOpen;
    public final CharSequence labelRetry;

    public MessageMenuListener(final ChatSessionView.MessageActionListener listener, ChatSessionView chatView, final CharSequence[] optionArray,
                               final CharSequence labelDelete, final IMMessage selectedMessage, final CharSequence labelCopy,
                               final CharSequence labelToggle, final CharSequence labelOpen, final CharSequence labelRetry) {
        this.messageActionListener = listener;
        this.chatSessionView = chatView;
        this.optionArray = optionArray;
        this.labelDelete = labelDelete;
        this.selectedMessage = selectedMessage;
        this.labelCopy = labelCopy;
        this.labelToggle = labelToggle;
        this.labelOpen = labelOpen;
        this.labelRetry = labelRetry;
    }

    @Override
    public void onClick(int which) {
        AppMethodBeat.i(92312);
        if (TextUtils.equals(optionArray[which], labelDelete)) {
            // 重发消息
            final IMMessage messageToDelete = selectedMessage;
            // The resend confirmation is shown only while the message is still in the list; a
            // message no longer found does nothing.
            int position = chatSessionView.findPosition(messageToDelete.getUuid());
            if (position >= 0) {
                // 确认后重发消息
                DialogUtils.showConfirmDialog(chatSessionView.sessionContext.activity,
                        chatSessionView.sessionContext.activity.getString(StringIds.resendConfirm), true,
                        new DeleteConfirmListener(messageActionListener, messageToDelete));
            }
        } else if (TextUtils.equals(optionArray[which], labelCopy)) {
            // 执行复制
            final IMMessage selectedMessage = this.selectedMessage;
            // Text messages copy their content; otherwise a ContentProvider attachment supplies
            // the display text, and any other message copies nothing.
            if (selectedMessage.getMsgType() == MsgTypeEnum.text) {
                ClipboardUtil.copyToClipboard(chatSessionView.sessionContext.activity, selectedMessage.getContent());
            } else if (selectedMessage.getAttachment() instanceof ContentProvider) {
                ContentProvider provider = (ContentProvider) selectedMessage.getAttachment();
                ClipboardUtil.copyToClipboard(chatSessionView.sessionContext.activity, provider.getDisplayText(chatSessionView.sessionContext.activity));
            }
        } else if (TextUtils.equals(optionArray[which], labelToggle)) {
            // 切换语音播放模式
            IdUtils.setEarphoneMode(!IdUtils.isEarphoneMode());
            // The tip text is chosen after the switch, so it names the newly active mode.
            int textRes = IdUtils.isEarphoneMode() ? StringIds.earphoneModeTip : StringIds.speakerModeTip;
            // 显示切换后的提示条
            chatSessionView.showTip(textRes);
        } else if (TextUtils.equals(optionArray[which], labelOpen)) {
            // 打开转写界面
            final IMMessage selectedMessage = this.selectedMessage;
            // An incoming message must have its attachment transferred before it can be opened;
            // otherwise only a toast appears.
            if (selectedMessage.getDirect() == MsgDirectionEnum.In
                    && selectedMessage.getAttachStatus() != AttachStatusEnum.transferred) {
                // 如果当前消息是接收消息，且附件未下载，则不弹出转写界面
                ToastUtils.showShort(StringIds.audioNotDownloaded);
            } else {
                // Opening an unread incoming message marks it read and stores that status through
                // MessageService.
                if (selectedMessage.getStatus() != MsgStatusEnum.read && selectedMessage.getDirect() == MsgDirectionEnum.In) {
                    selectedMessage.setStatus(MsgStatusEnum.read);
                    ServiceFacade.getService(MessageService.class).updateMessageStatus(selectedMessage, true);
                }
                TextViewUtils.hideKeyboard(chatSessionView.sessionContext.activity);
                // The fragment replaces the whole content area and goes on the back stack, so Back
                // returns to the chat; commitAllowingStateLoss lets the commit proceed even after
                // the activity state was saved.
                androidx.fragment.app.FragmentTransaction transaction = chatSessionView.sessionContext.fragment.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(android.R.id.content, VoiceToTextFragment.newInstance(selectedMessage));
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }
        } else if (TextUtils.equals(optionArray[which], labelRetry)) {
            // 删除消息
            final IMMessage selectedMessage = this.selectedMessage;
            // Deleted from storage first, then removed from the adapter so the row disappears.
            ServiceFacade.getService(MessageService.class).deleteMessage(selectedMessage);
            chatSessionView.adapter.removeItem(selectedMessage);
        }
        AppMethodBeat.o(92312);
    }
}
