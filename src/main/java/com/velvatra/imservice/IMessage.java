package com.velvatra.imservice;

import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.constant.AttachStatusEnum;
import com.velvatra.imservice.constant.MsgDirectionEnum;
import com.velvatra.imservice.constant.MsgStatusEnum;
import com.velvatra.imservice.constant.MsgTypeEnum;
import com.velvatra.imservice.constant.SessionTypeEnum;
import com.velvatra.imservice.model.AntiSpamOption;
import com.velvatra.imservice.model.MessageConfig;

import java.io.Serializable;
import java.util.Map;

/**
 * A chat message of the app's IM layer, whichever channel (NIM or the Mercury socket) carries it.
 * uuid is the client message id; dbMsgId the id of its row in the local store.
 */
public interface IMessage extends Serializable {
    String getUuid();

    String getDbMsgId();

    String getSessionId();

    SessionTypeEnum getSessionType();

    /** The set (folder) type of the session's parent, 0 for the main list. */
    int getParentType();

    String getFromAccount();

    void setFromAccount(String fromAccount);

    String getFromNick();

    MsgTypeEnum getMsgType();

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    /** 0 sending, 1 sent, 2 failed. */
    int getMsgSendState();
    void setMsgSendState(int state);

    void setMsgReadState(int state);

    /** 1 once an audio message was played. */
    int getMsgAttachState();

    void setMsgAttachState(int state);

    AttachStatusEnum getAttachStatus();

    void setAttachStatus(AttachStatusEnum attachStatus);

    String getContent();

    void setContent(String content);

    long getTime();

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    MessageConfig getConfig();

    void setConfig(MessageConfig config);

    boolean isRemoteRead();

    /**
     * Set when a received group message has been classified: true drops it from dispatch, false
     * lets it through; null means it was never classified. Kept in memory only.
     */
    Boolean getTag();

    void setTag(Boolean tag);

    /** The payload the sender attached for the offline push (may name a "urlScheme" to open). */
    Map<String, Object> getPushPayload();

    /** The anti-spam option the message is sent with. */
    void setNIMAntiSpamOption(AntiSpamOption option);
}
