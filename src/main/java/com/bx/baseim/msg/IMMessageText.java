package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * A text message.
 */
public class IMMessageText extends IMMessageBase {
    public IMMessageText(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.TEXT.getType();
    }

    /** The text of the message. */
    public String getContent() {
        return getIMMessage() == null ? null : getIMMessage().getContent();
    }
}
