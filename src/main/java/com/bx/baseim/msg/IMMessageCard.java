/*
 * Wraps a user card message for the chat list: the attachment given at construction is read as a
 * CardAttachment, and the share getters read the avatar, name and vip flag from it.
 */
package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.CardAttachment;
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

    /**
     * Null for any other attachment type; each getter below then falls back to null or false.
     */
    public CardAttachment getCardAttachment() {
        return attachment instanceof CardAttachment ? (CardAttachment) attachment : null;
    }

    /** The shared user's avatar (from the card). */
    public String getShareAvatar() {
        CardAttachment card = getCardAttachment();
        return card == null ? null : card.getAvatar();
    }

    /**
     * The shared user's name from the card, or null.
     */
    public String getShareName() {
        CardAttachment card = getCardAttachment();
        return card == null ? null : card.getNikename();
    }

    /** Whether the shared user is a member (the card's "vip" flag). */
    public boolean vipIsValid() {
        CardAttachment card = getCardAttachment();
        return card != null && card.vip;
    }
}
