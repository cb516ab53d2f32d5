package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * The result of an order confirmation, shown as a tip.
 */
public class IMMessageConfirmResult extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageConfirmResult(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.SYS_TIP.getType();
    }
}
