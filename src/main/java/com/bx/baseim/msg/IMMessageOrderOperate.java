package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * An order operation message.
 */
public class IMMessageOrderOperate extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageOrderOperate(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.ORDER_OPERATE.getType();
    }

    public OrderOperationAttachment getOrderOperationAttachment() {
        return attachment instanceof OrderOperationAttachment ? (OrderOperationAttachment) attachment : null;
    }
}
