package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A sticker message.
 */
public class IMMessageSticker extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageSticker(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.STICKER.getType();
    }
}
