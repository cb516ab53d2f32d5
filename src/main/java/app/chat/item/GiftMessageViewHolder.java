/*
 * Renders a gift message bubble: the gift image comes from the message's gift attachment, and the
 * send tip and title show or hide depending on message direction. Taps on the bubble do nothing.
 * The class is marked deprecated.
 */
package app.chat.item;

import android.view.View;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageGift;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

@Deprecated
public class GiftMessageViewHolder extends MsgViewHolderBase {
    public GiftMessageViewHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static GiftMessageViewHolder create(ChatMessageAdapter adapter) {
        // When the dispatcher reports the call as supported, its result is returned in place of a
        // new holder.
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 456, 0);
        if (dispatch.isSupported) {
            return (GiftMessageViewHolder) dispatch.result;
        }
        AppMethodBeat.i(129453);
        GiftMessageViewHolder giftMessageViewHolder = new GiftMessageViewHolder(adapter);
        AppMethodBeat.o(129453);
        return giftMessageViewHolder;
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void onBubbleClicked(IMMessageBase message) {
    }

    @Override // app.chat.item.MsgViewHolderBase
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 456, 1);
        if (dispatch.isSupported) {
            return;
        }
        AppMethodBeat.i(129455);
        // The cast has no type check, so the adapter must send only IMMessageGift messages to this
        // holder.
        IMMessageGift iMMessageGift = (IMMessageGift) message;
        YppImageView yppImageView = (YppImageView) findView(holder, ViewIds.giftImage);
        TextView textView = (TextView) findView(holder, ViewIds.giftSendTip);
        TextView textView2 = (TextView) findView(holder, ViewIds.giftSendTitle);
        // Only a placeholder is set here, with no separate error drawable, and the image url comes
        // from the attachment's getGiftImg.
        yppImageView.placeholder(DrawableRes2.giftPlaceholder).load(iMMessageGift.getGiftAttachment().getGiftImg());
        // Tip and title show only for messages not received, that is, sent from this side.
        // Both branches set visibility so a recycled holder never keeps the other state.
        if (!isReceivedMsg(message)) {
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        AppMethodBeat.o(129455);
    }

    @Override // app.chat.item.MsgViewHolderBase
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.giftMessageContent;
    }
}
