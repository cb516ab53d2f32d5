package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * The divider under the partner's latest hail (greeting) message.
 */
public class IMMessageHailDivider extends IMMessageBase {

    public IMMessageHailDivider(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.HAIL_DIVIDER.getType();
    }
}
