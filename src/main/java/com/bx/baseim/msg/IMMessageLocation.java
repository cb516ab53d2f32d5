package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.attchment.ILocationAttachment;

/**
 * A location message.
 */
public class IMMessageLocation extends IMMessageBase {
    public IMMessageLocation(IMessage message) {
        super(message);
    }

    @Override
    public int getItemType() {
        return IMMsgType.LOCATION.getType();
    }

    public ILocationAttachment getLocationAttachment() {
        MsgAttachment attachment = getMsgAttachment();
        return attachment instanceof ILocationAttachment ? (ILocationAttachment) attachment : null;
    }
}
