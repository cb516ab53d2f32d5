package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.velvatra.imservice.attchment.MsgAttachment;
import com.velvatra.imservice.attchment.IImageAttachment;

/**
 * An image message.
 */
public class IMMessageImage extends IMMessageBase {
    /** How far the image file is uploaded, 0..1. */
    private float progress;

    public IMMessageImage(IMessage message) {
        super(message);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public int getItemType() {
        return IMMsgType.IMAGE.getType();
    }

    public IImageAttachment getImageAttachment() {
        MsgAttachment attachment = getMsgAttachment();
        return attachment instanceof IImageAttachment ? (IImageAttachment) attachment : null;
    }
}
