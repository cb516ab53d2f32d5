/*
 * Binds a sticker message by loading its URL as an animated GIF into the bubble image, using
 * Glide's GifOptions to prefer ARGB_8888 decoding and a shared placeholder. The load is skipped
 * when the holder has no context, or when the context is an Activity that is finishing or
 * destroyed. Bubble taps are ignored, and the layout is fixed.
 */
package app.chat.item;

import android.app.Activity;
import android.content.Context;

import app.image2.RequestManagers;

import com.bumptech.glide.load.DecodeFormat;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageDynamicSticker;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;

import com.bumptech.glide.load.resource.gif.GifOptions;

import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

public class MsgViewHolderDynamicSticker extends MsgViewHolderBase {
    public MsgViewHolderDynamicSticker(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static MsgViewHolderDynamicSticker create(final ChatMessageAdapter adapter) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 454, 0);
        if (dispatch.isSupported) {
            return (MsgViewHolderDynamicSticker) dispatch.result;
        }
        AppMethodBeat.i(129438);
        MsgViewHolderDynamicSticker content = new MsgViewHolderDynamicSticker(adapter);
        AppMethodBeat.o(129438);
        return content;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 454, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129440);
        // Unchecked cast: the adapter must route only IMMessageDynamicSticker messages to this
        // holder.
        IMMessageDynamicSticker stickerInfo = (IMMessageDynamicSticker) message;
        YppImageView image = (YppImageView) findView(holder, ViewIds.stickerImage);
        String url = stickerInfo.getStickerUrl();
        Context context2 = this.context;
        // With no context there is nothing to build a request from, so the method returns after
        // closing the AppMethodBeat pair.
        if (context2 == null) {
            AppMethodBeat.o(129440);
            return;
        }
        // Skip loading into a finishing or destroyed activity
        if (!(context2 instanceof Activity) || !(((Activity) context2).isFinishing())) {
            Context context3 = this.context;
            // Non-Activity contexts pass both checks and always load; an Activity loads only when
            // it is neither finishing nor destroyed.
            if (!(context3 instanceof Activity) || !(((Activity) context3).isDestroyed())) {
                // PREFER_ARGB_8888 keeps full colour and alpha in decoded frames at the cost of
                // more memory; the same sticker drawable covers both loading and failure.
                RequestManagers.with(this.context).asGif().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).load(url).placeholder(DrawableRes2.stickerPlaceholder).error(DrawableRes2.stickerPlaceholder).into(image);
            }
        }
        AppMethodBeat.o(129440);
    }

    /**
     * The tap handler has an empty body, so it neither consults PatchDispatcher nor records
     * AppMethodBeat timing.
     */
    @Override
    public void onBubbleClicked(IMMessageBase message) {
    }

    @Override
    public int getContentLayoutId(IMMessageBase content) {
        return LayoutResIds.dynamicSticker;
    }
}
