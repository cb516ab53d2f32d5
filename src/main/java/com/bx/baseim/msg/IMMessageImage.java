package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * An image message.
 */
public class IMMessageImage extends IMMessageBase {
    public IMMessageImage(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.IMAGE.getType();
    }
}
