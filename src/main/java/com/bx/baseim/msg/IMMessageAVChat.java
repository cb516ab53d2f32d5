package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * The record of a voice or video call; shown as a text row.
 */
public class IMMessageAVChat extends IMMessageBase {
    public IMMessageAVChat(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.TEXT.getType();
    }
}
