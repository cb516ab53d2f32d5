package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 23.
 */
public class IMMessagePattern23 extends IMMessageBase {
    public IMMessagePattern23(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_23.getType();
    }
}
