package message;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.protocol.attachment.AttachmentBase;

import java.io.File;

/** Builds the customer-service chat's messages and notifications. */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return MessageBuilder.createTextMessage(sessionId, sessionType, text);
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        return MessageBuilder.createVideoMessage(sessionId, sessionType, file, duration, width, height, displayName);
    }

    /** A message that only marks a place in the session (a query anchor): nothing is sent. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimCore.Message message = NimCore.outgoing(sessionId, sessionType, MsgTypeEnum.undef);
        message.setTime(time);
        return message;
    }

    /** A command to the customer-service server: the attachment's JSON with its command number. */
    public static CustomNotification createNotification(AttachmentBase attachment, String sessionId) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.Ysf);
        notification.setContent(attachment.toJson(false));
        return notification;
    }
}
