/*
 * Exposes a chat-room notification attachment through the app's IChatRoomNotificationAttachment,
 * reading targets, their nicknames, the operator, its nickname and the extension map from the
 * wrapped SDK object. Every getter first offers the call to PatchDispatcher and returns its result
 * when isSupported is set; otherwise it reads mAttachment.
 */
package com.velvatra.nimlib.attachment;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.imservice.chatroom.attachment.IChatRoomNotificationAttachment;

import java.util.ArrayList;
import java.util.Map;

/**
 * 聊天室的通知类型消息处理
 */
public class ChatRoomNotificationAttachmentImpl<T extends ChatRoomNotificationAttachment>
        extends NotificationAttachmentImpl<T> implements IChatRoomNotificationAttachment {

    public ChatRoomNotificationAttachmentImpl(T attachment) {
        super(attachment);
    }

    @Override
    public ArrayList<String> getTargets() {
        // The dispatcher's result is cast to the list type and returned as is when it reports
        // isSupported.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5858, 0);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        AppMethodBeat.i(20074);
        // A null attachment yields null here, not an empty list, so callers must check for null.
        ArrayList<String> targets = mAttachment == null ? null :mAttachment.getTargets();
        AppMethodBeat.o(20074);
        return targets;
    }

    @Override
    public ArrayList<String> getTargetNicks() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5858, 1);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        }
        AppMethodBeat.i(20076);
        // Nicknames come from a separate SDK list; this code does not check that it lines up with
        // getTargets.
        ArrayList<String> targetNicks = mAttachment == null ? null :mAttachment.getTargetNicks();
        AppMethodBeat.o(20076);
        return targetNicks;
    }

    @Override
    public String getOperator() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5858, 2);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20078);
        String operator = mAttachment == null ? null :mAttachment.getOperator();
        AppMethodBeat.o(20078);
        return operator;
    }

    @Override
    public String getOperatorNick() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5858, 3);
        if (result.isSupported) {
            return (String) result.result;
        }
        AppMethodBeat.i(20079);
        // As with the other getters here, a missing attachment gives null rather than an empty
        // string.
        String operatorNick = mAttachment == null ? null :mAttachment.getOperatorNick();
        AppMethodBeat.o(20079);
        return operatorNick;
    }

    @Override
    public Map<String, Object> getExtension() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5858, 4);
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        AppMethodBeat.i(20081);
        // The SDK's extension map is passed through unchanged, and null when there is no
        // attachment.
        Map<String, Object> extension = mAttachment == null ? null :mAttachment.getExtension();
        AppMethodBeat.o(20081);
        return extension;
    }
}
