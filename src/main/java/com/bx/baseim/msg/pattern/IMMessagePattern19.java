package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 19.
 */
public class IMMessagePattern19 extends IMMessageBase {
    public IMMessagePattern19(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.PATTERN_19.getType();
    }
}
