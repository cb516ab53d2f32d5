package com.bx.baseim.msg.pattern;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMsgType;
import com.velvatra.imservice.IMessage;

/**
 * Message item of pattern 28; received and sent ones are drawn by separate rows.
 */
public class IMMessagePattern28 extends IMMessageBase {
    public IMMessagePattern28(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return isReceived() ? IMMsgType.PATTERN_28_RECEIVE.getType() : IMMsgType.PATTERN_28_SEND.getType();
    }
}
