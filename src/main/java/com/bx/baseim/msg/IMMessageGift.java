package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.P2pMsgGiftAttachment;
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

    public P2pMsgGiftAttachment getGiftAttachment() {
        return attachment instanceof P2pMsgGiftAttachment ? (P2pMsgGiftAttachment) attachment : null;
    }
}
