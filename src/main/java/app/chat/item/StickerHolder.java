/*
 * Shows a sticker message as a single image taken from the sticker path stored on the message.
 * bindContent casts the message, finds the image view and passes both to ImageLoader2. Tapping the
 * bubble does nothing.
 */
package app.chat.item;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageSticker;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.im.ChatMessageAdapter;
import app.im.LayoutResIds;
import app.im.ViewIds;

import app.adapter.ViewHolder;

import app.media4.ImageLoader2;

public class StickerHolder extends MsgViewHolderBase {

    /**
     * Returns the holder carried by a supported dispatcher result if there is one, otherwise a new
     * holder for the adapter.
     */
    public static StickerHolder create(ChatMessageAdapter messageAdapter) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messageAdapter}, null, true, 466, 0);
        if (result.isSupported) {
            return (StickerHolder) result.result;
        }
        AppMethodBeat.i(129677);
        StickerHolder imageHolder = new StickerHolder(messageAdapter);
        AppMethodBeat.o(129677);
        return imageHolder;
    }

    public StickerHolder(ChatMessageAdapter messageAdapter) {
        super(messageAdapter);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.sticker;
    }

    /**
     * No tap action for stickers.
     */
    @Override
    public void onBubbleClicked(IMMessageBase msg) {

    }

    @Override
    public void bindContent(ViewHolder holder, final IMMessageBase imMessageBase, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, imMessageBase, new Integer(position)}, this, false, 466, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129685);
        // The cast assumes only sticker messages reach this holder; another type throws
        // ClassCastException.
        IMMessageSticker msgBean = (IMMessageSticker) imMessageBase;
        YppImageView iv_sticker = findView(holder, ViewIds.stickerImage);
        // loadAsset takes the path first and the target view second, the reverse of loadCircular's
        // order.
        ImageLoader2.getInstance().loadAsset(msgBean.getStickerPath(), iv_sticker);
        AppMethodBeat.o(129685);
    }
}
