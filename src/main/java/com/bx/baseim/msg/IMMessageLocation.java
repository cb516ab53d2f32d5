package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * A location message.
 */
public class IMMessageLocation extends IMMessageBase {
    public IMMessageLocation(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.LOCATION.getType();
    }
}
