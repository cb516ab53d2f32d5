package message;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

import app.session2.AbortableCallback;

/** The customer-service chat's message service: sends, stores and reads back the messages of a session. */
public interface MessageService {
    /** The session set while no chat screen is in front. */
    String CLIENT_STATE = "all";

    void setSession(String account, SessionTypeEnum sessionType);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend, boolean save);

    void downloadAttachment(IMMessage message, boolean thumb);

    /** Up to limit messages of the anchor's session next to the anchor, in the direction given. */
    InvocationFuture<List<IMMessage>> queryMessages(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** The newest limit messages of the anchor's session, newest first. */
    InvocationFuture<List<IMMessage>> queryMessagesFromLatest(IMMessage anchor, int limit, boolean persist);

    void updateMessageStatus(IMMessage message, boolean notify);

    void deleteMessage(IMMessage message);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    InvocationFuture<Void> postCustomNotification(CustomNotification notification);

    AbortableCallback<String> transVoiceToText(String url, String path, long duration);
}
