/*
 * Chat list row for an activity card; it only maps the message to the ACTIVITY row type.
 */
package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;

/**
 * An activity card (HuoDongAttachment).
 */
public class IMMessageActivity extends IMMessageBase {
    public IMMessageActivity(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.ACTIVITY.getType();
    }
}
