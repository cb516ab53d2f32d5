package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 31.
 */
public class IMMessagePattern31 extends IMMessageBase {
    public IMMessagePattern31(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_31.getType();
    }
}
