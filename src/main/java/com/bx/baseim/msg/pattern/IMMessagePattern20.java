package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 20.
 */
public class IMMessagePattern20 extends IMMessageBase {
    public IMMessagePattern20(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_20.getType();
    }
}
