package com.bx.baseim.msg;

import com.bx.baseim.model.TypeDataPatternModel;
import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

import entity.MultiItemEntity;

/**
 * One row of the chat list: the display wrapper of a message plus the row kind (IMMsgType) its
 * subclass reports.
 */
public abstract class IMMessageBase extends IMMessageWrapper implements MultiItemEntity {

    public IMMessageBase(IMessage message) {
        super(message);
    }

    /**
     * The attachment of the wrapped message, read again on each call so an updated attachment is
     * seen.
     */
    public MsgAttachment getMsgAttachment() {
        IMessage message = getIMMessage();
        return message == null ? null : message.getAttachment();
    }

    /**
     * The key shared by the messages of one service (a game card and its updates): the "sameKey" of
     * a pattern message's data, or null.
     */
    public String getSameKey() {
        MsgAttachment attachment = getMsgAttachment();
        return attachment instanceof TypeDataPatternModel ? ((TypeDataPatternModel) attachment).dataString("sameKey") : null;
    }

    /** Whether both rows show the same message (same uuid). */
    public boolean isSameMessage(IMMessageBase other) {
        return other != null && getMsgUuid() != null && getMsgUuid().equals(other.getMsgUuid());
    }

    /** Replaces the attachment of the wrapped message (an update of the same card). */
    public void setMsgAttachment(MsgAttachment attachment) {
        getIMMessage().setAttachment(attachment);
    }
}
