package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 26, which has no card of its own and is drawn like a default pattern.
 */
public class IMMessagePattern26 extends IMMessageBase {
    public IMMessagePattern26(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_DEFAULT.getType();
    }
}
