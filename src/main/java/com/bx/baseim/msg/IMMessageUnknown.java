package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * A message this version cannot show; drawn like text.
 */
public class IMMessageUnknown extends IMMessageBase {
    public IMMessageUnknown(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.UNKNOWN.getType();
    }
}
