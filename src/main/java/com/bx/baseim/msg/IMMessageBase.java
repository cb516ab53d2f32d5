package com.bx.baseim.msg;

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

    /** Replaces the attachment of the wrapped message (an update of the same card). */
    public void setMsgAttachment(MsgAttachment attachment) {
        getIMMessage().setAttachment(attachment);
    }
}
