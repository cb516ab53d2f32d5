package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * The partner's latest timeline post, shown among the messages.
 */
public class IMMessageRecentTimeline extends IMMessageBase {

    public IMMessageRecentTimeline(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.RECENT_DYNAMIC.getType();
    }
}
