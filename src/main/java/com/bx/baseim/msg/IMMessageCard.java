package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A user card message.
 */
public class IMMessageCard extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageCard(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.CARD.getType();
    }
}
