package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.SystemHintAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A system hint bar.
 */
public class IMMessageSystemHint extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageSystemHint(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.SYSTEM_HINT.getType();
    }

    public SystemHintAttachment getSystemHintAttachment() {
        return attachment instanceof SystemHintAttachment ? (SystemHintAttachment) attachment : null;
    }
}
