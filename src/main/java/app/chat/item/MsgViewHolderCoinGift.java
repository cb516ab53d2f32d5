/*
 * Displays a coin-gift message. isReceivedMsg picks the received or sent layout and also picks the
 * styling. bindContent looks up four views and hands them to bindGift, which loads the gift image
 * and chooses a background from a server URL or a bundled drawable. bindGift then writes the title
 * and amount texts, reading getTargetAmount for received messages and getAmount for sent ones.
 * Tapping the bubble builds an effect model through EffectManager and publishes it on the
 * adapter's action-handler LiveData. Every method here, including getContentLayoutId, defers to
 * PatchDispatcher when it reports isSupported and otherwise runs inside a matching
 * AppMethodBeat.i/o pair.
 */
package app.chat.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageBxCoinGift;
import com.bx.im.gift.EffectManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.adapter.ViewHolder;

import app.effect.EffectModel;

import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;

import app.text2.DensityUtils;

/**
 * 礼物消息展示
 */
public class MsgViewHolderCoinGift extends MsgViewHolderBase {

    public MsgViewHolderCoinGift(ChatMessageAdapter adapter) {
        super(adapter);
    }

    public static MsgViewHolderCoinGift create(final ChatMessageAdapter adapter) {
        Object[] dispatch_1_arg = {adapter};
        PatchResult dispatch_1 = PatchDispatcher.dispatch(dispatch_1_arg, null, true, 450, 0);
        if (dispatch_1.isSupported) {
            return (MsgViewHolderCoinGift)dispatch_1.result;
        }
        AppMethodBeat.i(129338);
        MsgViewHolderCoinGift coinGift = new MsgViewHolderCoinGift(adapter);
        AppMethodBeat.o(129338);
        return coinGift;
    }

    @Override
    public void onBubbleClicked(IMMessageBase message) {
        Object[] dispatch_2_arg = {message};
        PatchResult dispatch_2 = PatchDispatcher.dispatch(dispatch_2_arg, this, false, 450, 3);
        if (dispatch_2.isSupported) {
            return;
        }
        AppMethodBeat.i(129350);
        // A null model is never published, so observers of messageEventLiveData only receive
        // non-null effects; setValue is the LiveData call that must run on the main thread.
        EffectModel effectModel = EffectManager.INSTANCE.createEffect(message, true, null);
        if (effectModel != null) {
            chatAdapter.getActionHandler().messageEventLiveData.setValue(effectModel);
        }
        AppMethodBeat.o(129350);
    }

    /**
     * Casts without a check, so message must be an IMMessageBxCoinGift, and getGiftAttachment is
     * dereferenced repeatedly, so it must be non-null here or the call throws.
     */
    public final void bindGift(IMMessageBase message, YppImageView imageGift,
                          YppImageView imageGiftBg, TextView receiverBg, TextView giftDesc) {
        Object[] dispatch_4_arg = {message, imageGift, imageGiftBg, receiverBg, giftDesc};
        PatchResult dispatch_4 = PatchDispatcher.dispatch(dispatch_4_arg, this, false, 450, 4);
        if (dispatch_4.isSupported) {
            return;
        }
        AppMethodBeat.i(129357);
        IMMessageBxCoinGift msgGift = (IMMessageBxCoinGift)message;
        // Placeholder and error share giftPlaceholder, so a slow load and a failed load look the
        // same.
        imageGift.placeholder(DrawableRes2.giftPlaceholder).error(DrawableRes2.giftPlaceholder).load(msgGift.getGiftAttachment().getGiftImg());
        // The received and sent branches mirror each other and differ only in the background
        // getter (getToBgImg vs getFromBgImg), the default drawable, the corner call's second
        // argument (2 vs 4), the title and amount strings, and the amount getter.
        if (isReceivedMsg(message)) {
            String targetBgUrl = msgGift.getGiftAttachment().getToBgImg();
            // An empty or null URL loads the bundled received background directly; with a URL,
            // that drawable only serves as placeholder and error image. The corner radius is 8dp
            // converted to pixels by DensityUtils.
            if (TextUtils.isEmpty(targetBgUrl)) {
                imageGiftBg.corner(DensityUtils.dp2px(8.0F), 2)
                        .load(DrawableRes2.giftReceivedBg);
            } else {
                imageGiftBg.placeholder(DrawableRes2.giftReceivedBg).error(DrawableRes2.giftReceivedBg)
                        .corner(DensityUtils.dp2px(8.0F), 2)
                        .load(targetBgUrl);
            }
            //用户查看时显示的主文案
            receiverBg.setText(
                    context.getString(StringIds.giftReceivedTitle, msgGift.getGiftAttachment().getTitle()));
            //处理金额展示
            if (msgGift.getGiftAttachment().isHiddenAmount()) {
                giftDesc.setVisibility(View.GONE);
            } else {
                giftDesc.setVisibility(View.VISIBLE);
                // The received amount comes from getTargetAmount, whereas the sent branch below
                // formats getAmount.
                giftDesc.setText(context.getString(StringIds.giftReceivedAmount, msgGift.getGiftAttachment().getTargetAmount()));
            }
        } else {
            String fromBgImg = msgGift.getGiftAttachment().getFromBgImg();
            if (TextUtils.isEmpty(fromBgImg)) {
                imageGiftBg.corner(DensityUtils.dp2px(8.0F), 4)
                        .load(DrawableRes2.giftSentBg);
            } else {
                imageGiftBg.placeholder(DrawableRes2.giftSentBg).error(DrawableRes2.giftSentBg)
                        .corner(DensityUtils.dp2px(8.0F), 4)
                        .load(fromBgImg);
            }
            //用户查看时显示的主文案
            receiverBg.setText(
                    context.getString(StringIds.giftSentTitle, msgGift.getGiftAttachment().getTitle()));
            //处理金额展示
            if (msgGift.getGiftAttachment().isHiddenAmount()) {
                giftDesc.setVisibility(View.GONE);
            } else {
                giftDesc.setVisibility(View.VISIBLE);
                giftDesc.setText(context.getString(StringIds.giftSentAmount, msgGift.getGiftAttachment().getAmount()));
            }
        }
        AppMethodBeat.o(129357);
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        Object[] dispatch_3_arg = {holder, message, new Integer(position)};
        PatchResult dispatch_3 = PatchDispatcher.dispatch(dispatch_3_arg, this, false, 450, 2);
        if (dispatch_3.isSupported) {
            return;
        }
        AppMethodBeat.i(129345);
        YppImageView imageGift = (YppImageView) findView(holder, ViewIds.giftImage);
        YppImageView imageGiftBg = (YppImageView) findView(holder, ViewIds.giftBg);
        TextView receiverBg = (TextView) findView(holder, ViewIds.giftTitle);
        TextView giftDesc = (TextView) findView(holder, ViewIds.giftAmount);
        // View lookup stays here while all message-dependent logic lives in bindGift, which
        // receives the views as parameters.
        bindGift(message, imageGift, imageGiftBg, receiverBg, giftDesc);
        AppMethodBeat.o(129345);
    }

    @Override
    public int getContentLayoutId(IMMessageBase content) {
        Object[] dispatch_2_arg = {content};
        PatchResult dispatch_2 = PatchDispatcher.dispatch(dispatch_2_arg, this, false, 450, 1);
        if (dispatch_2.isSupported) {
            // A patched result arrives as an Integer object and is unboxed before returning.
            return ((Integer)dispatch_2.result).intValue();
        }
        AppMethodBeat.i(129341);
        int layoutId;
        // Received and sent gifts inflate different layouts; both must contain giftImage, giftBg,
        // giftTitle and giftAmount, or the findView casts in bindContent fail.
        if (isReceivedMsg(content)) {
            layoutId = LayoutResIds.coinGiftReceived;
        } else {
            layoutId = LayoutResIds.coinGiftSent;
        }
        AppMethodBeat.o(129341);
        return layoutId;
    }
}
