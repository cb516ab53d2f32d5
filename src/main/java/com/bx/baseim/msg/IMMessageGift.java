package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A gift message.
 */
public class IMMessageGift extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageGift(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.GIFT.getType();
    }
}
