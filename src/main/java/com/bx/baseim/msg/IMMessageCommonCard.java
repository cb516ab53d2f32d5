package com.bx.baseim.msg;

import com.bx.baseim.extension.session.CommonCardAttachment;
import com.velvatra.imservice.IMessage;

/**
 * A common card.
 */
public class IMMessageCommonCard extends IMMessageBase {
    public final CommonCardAttachment attachment;

    public IMMessageCommonCard(IMessage message, CommonCardAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.COMMON_CARD.getType();
    }

    public CommonCardAttachment getAttachment() {
        return attachment;
    }
}
