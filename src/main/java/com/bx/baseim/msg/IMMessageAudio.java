/*
 * Chat list row for a voice message, mapped to the AUDIO row type.
 */
package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * A voice message.
 */
public class IMMessageAudio extends IMMessageBase {
    public IMMessageAudio(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.AUDIO.getType();
    }
}
