package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A service card.
 */
public class IMMessageOrderService extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageOrderService(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.ORDER_SERVICE.getType();
    }
}
