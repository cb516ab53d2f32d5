package com.bx.baseim.msg;

import com.bx.baseim.extension.session.JsUserCardAttachment;
import com.velvatra.imservice.IMessage;

/**
 * The partner's user card shown at the top of a chat.
 */
public class IMMessageUserInfoCard extends IMMessageBase {
    public final JsUserCardAttachment attachment;

    public IMMessageUserInfoCard(IMessage message, JsUserCardAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.D_USER_INFO_CARD.getType();
    }
}
