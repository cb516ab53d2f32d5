/*
 * Wraps an accept-order tip message for the chat list, keeping the attachment it was built with
 * beside the message.
 */
package com.bx.baseim.msg;

import com.bx.baseim.extension.session.AcceptOrderTipsAttachment;
import com.velvatra.imservice.IMessage;

/**
 * An accept-order tip.
 */
public class IMMessageAcceptTips extends IMMessageBase {
    /**
     * Fixed at construction, so getAttachment returns this object even after setMsgAttachment
     * replaces the message's attachment.
     */
    public final AcceptOrderTipsAttachment attachment;

    public IMMessageAcceptTips(IMessage message, AcceptOrderTipsAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.ACCEPT_ORDER_TIPS.getType();
    }

    public AcceptOrderTipsAttachment getAttachment() {
        return attachment;
    }
}
