package com.bx.baseim.msg;

import com.velvatra.imservice.IMessage;
import com.bx.baseim.extension.session.StickerAttachment;
import com.velvatra.imservice.attchment.MsgAttachment;

/**
 * A sticker message.
 */
public class IMMessageSticker extends IMMessageBase {
    public final MsgAttachment attachment;

    public IMMessageSticker(IMessage message, MsgAttachment attachment) {
        super(message);
        this.attachment = attachment;
    }

    @Override
    public int getItemType() {
        return IMMsgType.STICKER.getType();
    }

    /** The sticker's picture in the app's assets: "sticker/<catalog>/<chartlet>". */
    public String getStickerPath() {
        if (!(attachment instanceof StickerAttachment)) {
            return null;
        }
        StickerAttachment sticker = (StickerAttachment) attachment;
        return "sticker/" + sticker.getCatalog() + "/" + sticker.getChartlet();
    }
}
