package com.bx.baseim.msg;

import com.bx.baseim.extension.session.DynamicStickerAttachment;
import com.velvatra.imservice.IMessage;

/**
 * An animated sticker.
 */
public class IMMessageDynamicSticker extends IMMessageBase {
    public final DynamicStickerAttachment attachment;

    public IMMessageDynamicSticker(IMessage message, DynamicStickerAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.DYNAMIC_STICKER.getType();
    }

    public String getStickerUrl() {
        return attachment == null ? null : attachment.getStickerUrl();
    }
}
