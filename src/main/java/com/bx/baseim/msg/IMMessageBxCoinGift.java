/*
 * Wraps a coin gift message for the chat list, choosing the row type by the message's direction
 * and exposing the attachment it was built with as a gift attachment.
 */
package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A coin gift; received and sent gifts are drawn by separate rows.
 */
public class IMMessageBxCoinGift extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageBxCoinGift(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return isReceived() ? IMMsgType.GIFT_BX_COIN_RECEIVE.getType() : IMMsgType.GIFT_BX_COIN_SEND.getType();
    }

    /**
     * Null when the stored attachment is null or of another type.
     */
    public P2pMsgBxCoinGiftAttachment getGiftAttachment() {
        return attachment instanceof P2pMsgBxCoinGiftAttachment ? (P2pMsgBxCoinGiftAttachment) attachment : null;
    }
}
