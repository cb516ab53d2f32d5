/*
 * Renders an order-operation card message. bindContent gathers the card's views and hands them to
 * bindOrderView. That method picks a button style from the attachment's message type, fills the
 * title, subtitle and description, and colors listed phrases in the description. Button clicks
 * open the attachment's scheme through ARouter, and the vertical button also reports a click
 * event. Each bound message with a non-empty database id reports an exposure event at most once
 * per holder, because sentMsgIds remembers ids already tracked.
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
import com.bx.baseim.extension.session.OrderOperationAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageOrderOperate;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.meta.SpanUtils;
import app.im.emoji2.EmojiTextHelper;
import track.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderOperateMessageHolder extends MsgViewHolderBase {

    public OrderOperateMessageHolder(ChatMessageAdapter adapter) {
        super(adapter);
        AppMethodBeat.i(129566);
        // The set is created here so trackOnce can add to it from the first bind. Nothing removes
        // ids, so each one stays remembered for the holder's lifetime.
        sentMsgIds = new HashSet<>();
        // These flags belong to the base holder and are set before any bind.
        adminMode = true;
        matchParentWidth = true;
        AppMethodBeat.o(129566);
    }

    public static OrderOperateMessageHolder create(ChatMessageAdapter adapter) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 462, 0);
        if (patch.isSupported) {
            return (OrderOperateMessageHolder) patch.result;
        }
        AppMethodBeat.i(129565);
        OrderOperateMessageHolder holder = new OrderOperateMessageHolder(adapter);
        AppMethodBeat.o(129565);
        return holder;
    }

    /**
     * Type "2" shows only the vertical button, and type "1" shows the horizontal button inside its
     * layout. Any other type hides all buttons and clears both listeners, so no listener from an
     * earlier bind stays attached.
     */
    public final void bindOrderView(IMMessageOrderOperate operate, TextView cardTitle,
                               TextView orderDesc, TextView operateDesc, View operateBtnLayout, TextView operateBtn, TextView vMoneyBtn) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{operate,
                cardTitle,orderDesc,operateDesc,operateBtnLayout,operateBtn,vMoneyBtn
        }, this, false, 462, 3);
        if (patch.isSupported) {
            return;
        }

        AppMethodBeat.i(129574);
        OrderOperationAttachment orderOperationAttachment = operate.getOrderOperationAttachment();
        String type = orderOperationAttachment.getMsgType();
        if (TextUtils.equals(type, "2")) {
            operateBtnLayout.setVisibility(View.GONE);
            operateBtn.setVisibility(View.GONE);
            vMoneyBtn.setVisibility(View.VISIBLE);
            String butonTitle = orderOperationAttachment.getButtonName();
            // 按钮文字每两个字换一行
            StringBuilder sb = new StringBuilder();
            // Splits the name into two-character lines: "ABCDE" becomes AB, CD and E on three
            // lines. "ABCD" ends as AB and CD with no trailing break, because the loop stops at
            // length 2. A name of two characters or fewer is kept as is.
            while (butonTitle.length() > 2) {
                sb.append(butonTitle.substring(0, 2)).append("\n");
                butonTitle = butonTitle.substring(2);
            }
            if (butonTitle.length() > 0) {
                sb.append(butonTitle);
            }

            vMoneyBtn.setText(sb);
            // The vertical button both navigates to the scheme and records a click event, while
            // the horizontal button below only navigates.
            vMoneyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PatchResult patch = PatchDispatcher.dispatch(new Object[]{v}, this, false, 460, 0);
                    if (patch.isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129542);
                    // The static openScheme and trackOperate helpers just forward to
                    // navigateScheme and trackEvent on the outer holder.
                    openScheme(OrderOperateMessageHolder.this, orderOperationAttachment.getScheme());
                    trackOperate(OrderOperateMessageHolder.this, operate, "ElementId-C346H86G");
                    AppMethodBeat.o(129542);
                }
            });
        } else if (TextUtils.equals(type, "1")) {
            operateBtnLayout.setVisibility(View.VISIBLE);
            operateBtn.setVisibility(View.VISIBLE);
            vMoneyBtn.setVisibility(View.GONE);
            operateBtn.setText(orderOperationAttachment.getButtonName());
            // Routed through onButtonClick, which navigates to the scheme without recording any
            // event.
            operateBtn.setOnClickListener(v -> onButtonClick(orderOperationAttachment,v));
        } else {
            operateBtnLayout.setVisibility(View.GONE);
            operateBtn.setVisibility(View.GONE);
            vMoneyBtn.setVisibility(View.GONE);
            operateBtn.setOnClickListener(null);
            vMoneyBtn.setOnClickListener(null);
        }

        cardTitle.setText(orderOperationAttachment.getTitle());
        orderDesc.setText(orderOperationAttachment.getSubTitle());

        // The plain message is set first, so it stays as plain text when there are no phrases to
        // highlight.
        String content = orderOperationAttachment.getMsg();
        operateDesc.setText(content);
        List<String> operateList = orderOperationAttachment.getHighlightedText();
        if (operateList != null && operateList.size() > 0) {
            // Each listed phrase is searched in the raw content string, and every match is colored
            // in this spannable without underline.
            SpannableString spannableString = EmojiTextHelper.createSpannable(context, content, 0.6f, 0);
            for (String item : operateList) {
                highlightText(spannableString, item, content, false, orderOperationAttachment.getScheme());
            }
            EmojiTextHelper.setTextTo(operateDesc, spannableString);
            // LinkMovementMethod lets the TextView deliver touches to the ClickableSpans, whose
            // onClick is empty.
            operateDesc.setMovementMethod(LinkMovementMethod.getInstance());
        }
        AppMethodBeat.o(129574);
    }

    /**
     * Ids of messages already reported by trackOnce. As a HashSet, its add returns false for a
     * duplicate id.
     */
    public HashSet<String> sentMsgIds;

    public final void trackOnce(IMMessageOrderOperate operate) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{operate}, this, false, 462, 2);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129569);
        // A null message or an empty database id leaves nothing to deduplicate on, so no event is
        // sent.
        String id = operate == null ? null : operate.getDbMsgId();
        if (TextUtils.isEmpty(id)) {
            AppMethodBeat.o(129569);
            return;
        }
        // add returns true only the first time an id is seen, so binding the same message again
        // does not repeat the event.
        if (sentMsgIds.add(id)) {
            trackEvent(operate, "ElementId-97FBE7EG");
        }
        AppMethodBeat.o(129569);
    }

    /**
     * Reports the given ElementId on page_MessageChat with the sender account and the card's
     * fields. It returns silently when the message or its attachment is null.
     */
    public final void trackEvent(IMMessageOrderOperate operate, String ElementId) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{operate, ElementId}, this, false, 462, 4);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129576);
        if (operate == null) {
            AppMethodBeat.o(129576);
            return;
        }
        OrderOperationAttachment orderOperationAttachment = operate.getOrderOperationAttachment();
        if (orderOperationAttachment == null) {
            AppMethodBeat.o(129576);
            return;
        }
        // Five entries go in, and a capacity of 8 with HashMap's default 0.75 load factor holds
        // six before resizing.
        HashMap<String, String> map = new HashMap<>(8);
        map.put("token", operate.getFromAccount());
        map.put("title", orderOperationAttachment.getTitle());
        map.put("content", orderOperationAttachment.getMsg());
        map.put("order_id", orderOperationAttachment.getOrderId());
        map.put("button_name", orderOperationAttachment.getButtonName());
        Tracker.track("page_MessageChat", ElementId, map);
        AppMethodBeat.o(129576);
    }

    /**
     * Static bridge used by the anonymous click listener. It skips PatchDispatcher itself and goes
     * straight to navigateScheme, which does its own dispatch.
     */
    public static void openScheme(OrderOperateMessageHolder orderOperateMessageHolder, String scheme) {
        AppMethodBeat.i(129588);
        orderOperateMessageHolder.navigateScheme(scheme);
        AppMethodBeat.o(129588);
    }

    /**
     * The same kind of bridge for tracking, forwarding the element id to trackEvent.
     */
    public static void trackOperate(OrderOperateMessageHolder orderOperateMessageHolder, IMMessageOrderOperate operate, String id) {
        AppMethodBeat.i(129591);
        orderOperateMessageHolder.trackEvent(operate, id);
        AppMethodBeat.o(129591);
    }

    private void onButtonClick(OrderOperationAttachment orderOperationAttachment, View it) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{orderOperationAttachment, it}, this, false, 462, 7);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129586);
        navigateScheme(orderOperationAttachment.getScheme());
        AppMethodBeat.o(129586);
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.orderOperateMessage;
    }

    @Override
    public void bindContent(ViewHolder view, IMMessageBase msg, int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{view, msg, position}, this, false, 462, 1);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129567);
        // msg must be an IMMessageOrderOperate. The verticalButton view is bound as the vMoneyBtn
        // parameter.
        IMMessageOrderOperate imMessageOperate = (IMMessageOrderOperate) msg;
        bindOrderView(
                imMessageOperate,
                (TextView) findView(view, ViewIds.cardTitle),
                (TextView) findView(view, ViewIds.orderDesc),
                (TextView) findView(view, ViewIds.operateDesc),
                findView(view, ViewIds.operateBtnLayout),
                (TextView) findView(view, ViewIds.operateBtn),
                (TextView) findView(view, ViewIds.verticalButton)
        );
        // Exposure is tracked after the views are filled, once per message id for this holder.
        trackOnce(imMessageOperate);
        AppMethodBeat.o(129567);
    }

    public final void navigateScheme(String scheme) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{scheme}, this, false, 462, 6);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129583);
        // The scheme is handed to ARouter as the route to build and is navigated with no extra
        // arguments.
        ARouter.getInstance().build(scheme).navigation();
        AppMethodBeat.o(129583);
    }

    public final void highlightText(SpannableString spannableString, String highLightStr, String pName, boolean pIsUnderLine, String pJumpUrl) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{spannableString, highLightStr, pName, pIsUnderLine, pJumpUrl}, this, false, 462, 5);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(129580);
        // Pattern.quote makes the phrase match literally, so characters such as . or ( are not
        // regex syntax; "1.5" matches only that exact text.
        Pattern p = Pattern.compile(Pattern.quote(highLightStr));
        Matcher m = p.matcher(pName);
        boolean isUnderline = pIsUnderLine;
        // Matches do not overlap: in "aaa", the phrase "aa" is found once, from 0 to 2.
        while (m.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match out of the
            // span.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    PatchResult patch = PatchDispatcher.dispatch(new Object[]{ds}, this, false, 461, 0);
                    if (patch.isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129549);
                    // super applies the default link styling first. Underline is then set from the
                    // flag and the color is replaced by the highlight color.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(isUnderline);
                    ds.setColor(LuxResourcesKt.getColor(ColorRes2.highlight));
                    AppMethodBeat.o(129549);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    // 仅用于高亮显示，不处理点击
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isUnderline) {
                SpanUtils.underlineText(spannableString, m.start(), m.start());
            }
        }
        AppMethodBeat.o(129580);
    }
}
