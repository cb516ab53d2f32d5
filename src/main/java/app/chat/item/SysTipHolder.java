/*
 * Renders system tip messages as a single text line with an optional leading icon and at most one
 * tappable phrase. bindContent first handles the plain "cash_order_warn" type. Otherwise it builds
 * an emoji-aware spannable and picks one click target by checking, in order, a focus string from
 * the message, a gift tip, two refund system types, and two action words found in the content.
 * applyClickSpan finds that phrase in the content and attaches the ClickableSpan. Taps open
 * routes, call the ChatHost callback, or call the adapter's action handler and tracker.
 */
package app.chat.item;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageSysTip;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.im.emoji2.EmojiTextHelper;

import meta.ResourceIds;
import app.meta.SpanUtils;

import app.adapter.ViewHolder;

import java.util.HashMap;

import host.ChatHost;

import org.jetbrains.annotations.NotNull;

import track.Tracker;

public class SysTipHolder extends MsgViewHolderBase {
    /**
     * Host told about gift tip taps; it may be null, which the gift tip click checks before
     * calling it.
     */
    public final ChatHost callback;

    /**
     * Returns the holder carried by a supported dispatcher result if there is one, otherwise a new
     * holder with the adapter and callback.
     */
    public static SysTipHolder create(ChatMessageAdapter messageAdapter, ChatHost callback) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{messageAdapter, callback}, null, true, 473, 0);
        if (result.isSupported) {
            return (SysTipHolder) result.result;
        }
        AppMethodBeat.i(129760);
        SysTipHolder sysTipHolder = new SysTipHolder(messageAdapter, callback);
        AppMethodBeat.o(129760);
        return sysTipHolder;
    }

    public SysTipHolder(ChatMessageAdapter messageAdapter, ChatHost callback) {
        super(messageAdapter);
        this.callback = callback;
    }

    {
        // Instance initializer: sets this base-class flag on every tip holder.
        fixedBubbleWidth = true;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.sysTip;
    }

    @Override
    public void onBubbleClicked(IMMessageBase msg) {

    }

    /**
     * Returns true for every message; isCenterMessage below does the same.
     */
    @Override
    public boolean showActionMenu(IMMessageBase imMessageBase, View view) {
        return true;
    }


    @Override
    public void bindContent(ViewHolder holder, final IMMessageBase imMessageBase, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, imMessageBase, new Integer(position)}, this, false, 473, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129769);
        final IMMessageSysTip msgBean = (IMMessageSysTip) imMessageBase;
        String content = msgBean.getTipContent();
        SpannableString spannableString;
        TextView tv_message = findView(holder, ViewIds.tipMessage);
        // Background and tip icon are set before the early return, so cash warnings get them too;
        // resource id 0 means no drawable, so the icon shows only when isNeedShowTipImage is true.
        tv_message.setBackgroundResource(DrawableRes2.tipBackground);
        tv_message.setCompoundDrawablesRelativeWithIntrinsicBounds(msgBean.isNeedShowTipImage() ? DrawableRes2.tipIcon : 0, 0, 0, 0);

        // Cash order warnings show the raw content, with no emoji conversion, no clickable phrase
        // and no movement method.
        if (TextUtils.equals(msgBean.getTextMsgType(), "cash_order_warn")){
            tv_message.setText(content);
            AppMethodBeat.o(129769);
            return;
        }
        // Span indices below are computed on the raw content string, so they land on the right
        // characters only where the spannable's text lines up with content.
        spannableString = EmojiTextHelper.createSpannable(context, content, 0.6f, 0);
        // The branches are exclusive and the first match wins. A tip with a focus string never
        // gets the gift, refund or keyword spans, even if its text contains those words.
        if (!TextUtils.isEmpty(msgBean.getFocusStr())) {
            applyClickSpan(spannableString, msgBean.getFocusStr(), content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 467, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129700);
                    super.updateDrawState(ds);
                    // Every span in this method draws its phrase in the link color with no
                    // underline.
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129700);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 467, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129703);
                    // With an empty scheme the tap does nothing; otherwise the scheme is used as
                    // the ARouter path.
                    if (!TextUtils.isEmpty(msgBean.getScheme())) {
                        ARouter.getInstance().build(msgBean.getScheme()).navigation(context);
                    }
                    AppMethodBeat.o(129703);

                }
            });
        } else if (msgBean.isGiftTip()) {
            // The gift phrase comes from a string resource; if the content lacks it,
            // applyClickSpan adds no span and the tip shows as plain text.
            applyClickSpan(spannableString, ResourceIds.getString(StringIds.giftTipAction), content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 468, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129712);
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129712);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 468, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129714);
                    // The callback is optional, so a null host makes the tap a no-op.
                    if (SysTipHolder.this.callback != null) {
                        SysTipHolder.this.callback.onAction("giftTipClick", null, null);
                    }
                    AppMethodBeat.o(129714);
                }
            });
        } else if (TextUtils.equals(msgBean.getSystemMsgTpye(), "UserApplyRefund")) {
            //用户申请退单
            applyClickSpan(spannableString, ResourceIds.getString(StringIds.refundDetailAction), content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 469, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129723);
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129723);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 469, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129727);
                    // For a refund application, the system message value is passed as the order id
                    // to the order detail page.
                    ARouter.getInstance().build("/order/orderDetail").withString("orderId", msgBean.getSystemMsgValue()).withString("page_from", "P2PMessageActivity").navigation(context);
                    AppMethodBeat.o(129727);
                }
            });
        } else if (TextUtils.equals(msgBean.getSystemMsgTpye(), "UserShensuRefund")) {
            // 用户申述
            applyClickSpan(spannableString, ResourceIds.getString(StringIds.contactServiceAction), content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 470, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129732);
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129732);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 470, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129734);
                    // Opens the customer service chat without passing the holder's context.
                    ARouter.getInstance().build("/customerService/startChat").navigation();
                    AppMethodBeat.o(129734);
                }
            });
        } else if (content.contains(ResourceIds.getString(StringIds.followAction))) {
            String recharge = ResourceIds.getString(StringIds.followAction);
            applyClickSpan(spannableString, recharge, content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 471, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129740);
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129740);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 471, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129744);
                    // Notifies the adapter's "messageFollow" listener, then tracks the tap with
                    // the session id as the "token" parameter.
                    chatAdapter.callListener("messageFollow");
                    HashMap<String, String> hashMap = new HashMap<>(1);
                    hashMap.put("token", chatAdapter.getActionHandler().getSessionId());
                    Tracker.trackWithParams("page_MessageChat", "event_mutualConcern", "ElementId-9AC626HG", hashMap);
                    AppMethodBeat.o(129744);
                }
            });
        } else if (content.contains(ResourceIds.getString(StringIds.reportAction))) {
            //举报 ElementId-D2E95227
            String reportStr = ResourceIds.getString(StringIds.reportAction);
            applyClickSpan(spannableString, reportStr, content, false, new ClickableSpan() {
                @Override
                public void updateDrawState(@NotNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 472, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129748);
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.linkColor));
                    AppMethodBeat.o(129748);
                }

                @Override
                public void onClick(@NotNull View widget) {
                    if (PatchDispatcher.dispatch(new Object[]{widget}, this, false, 472, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129750);
                    // Starts a quick complaint through the adapter's action handler, then records
                    // the tap.
                    chatAdapter.getActionHandler().quickComplain();
                    Tracker.track("page_MessageChat", "event_quickReport", "ElementId-D2E95227");
                    AppMethodBeat.o(129750);
                }
            });
        }

        // LinkMovementMethod is what routes touches on the text to the ClickableSpans; without it
        // the phrase would not react to taps.
        EmojiTextHelper.setTextTo(tv_message, spannableString);
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());

        AppMethodBeat.o(129769);
    }

    public final void applyClickSpan(SpannableString spanTxt, String clickKey, String content, boolean isUnderline, ClickableSpan clickableSpan) {
        if (PatchDispatcher.dispatch(new Object[]{spanTxt, clickKey, content, new Boolean(isUnderline), clickableSpan}, this, false, 473, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129772);
        // Only the first occurrence gets the span. For example, content "Tap follow now" with key
        // "follow" gives start 4 and end 10.
        int recharStartIndex = content.indexOf(clickKey);
        // A phrase that is not in the content adds nothing, and AppMethodBeat.o is called first so
        // the i/o pair stays matched.
        if (recharStartIndex == -1) {
            AppMethodBeat.o(129772);
            return;
        }
        int rechargeEndIndex = recharStartIndex != -1 ? recharStartIndex + clickKey.length() : content.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
        spanTxt.setSpan(clickableSpan, recharStartIndex, rechargeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Every call in this class passes false, so the underline helper never runs from here.
        if (isUnderline) {
            SpanUtils.underlineText(spanTxt, recharStartIndex, rechargeEndIndex);
        }
        AppMethodBeat.o(129772);
    }

    @Override
    public boolean isCenterMessage(IMMessageBase message) {
        return true;
    }
}
