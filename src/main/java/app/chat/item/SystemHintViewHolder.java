/*
 * Shows a system hint as a single text line. Parts of the text that match the attachment's
 * highlighted text become blue clickable spans. What a click does depends on the template id: one
 * template opens a settings dialog, another notifies the ChatHost with "giftTipClick", and every
 * other id routes through openScheme. A route to the order-remind path calls the order API instead
 * of navigating. Every click ends with a tracking event carrying the scheme, the matched text and
 * the session id.
 */
package app.chat.item;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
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
import com.bx.baseim.extension.session.SystemHintAttachment;
import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageSystemHint;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.net.lift.ResultSubscriber;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import host.ChatHost;
import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.StringIds;
import app.im.ViewIds;
import app.im.emoji2.EmojiTextHelper;
import lifecycle.AppLifecycleManager;
import login.LoginHelper;
import app.lux2.LuxToast;
import app.meta.SpanUtils;
import track.Tracker;
import im.api.ImApiRepository;
import ui.dialog.DialogTransformers;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SystemHintViewHolder extends MsgViewHolderBase {

    /**
     * Receiver for host actions; it may be null, and the click handler checks that before using
     * it.
     */
    public ChatHost listener;

    /**
     * The two base-class flags are set in the constructor, so they already hold before the first
     * bind.
     */
    public SystemHintViewHolder(ChatMessageAdapter adapter, ChatHost listener) {
        super(adapter);
        this.listener = listener;
        adminMode = true;
        fixedBubbleWidth = true;
    }

    public static SystemHintViewHolder create(ChatMessageAdapter adapter, ChatHost listener) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{adapter, listener}, null, true, 476, 0);
        if (result.isSupported) {
            return (SystemHintViewHolder) result.result;
        }
        AppMethodBeat.i(129792);
        SystemHintViewHolder systemHintViewHolder = new SystemHintViewHolder(adapter, listener);
        AppMethodBeat.o(129792);
        return systemHintViewHolder;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.itemSystemHint;
    }

    /**
     * Reports true for every message without opening any menu of its own.
     */
    @Override
    public boolean showActionMenu(IMMessageBase message, View view) {
        return true;
    }

    @Override
    public void bindContent(ViewHolder holder, IMMessageBase message, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, message, new Integer(position)}, this, false, 476, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129797);
        IMMessageSystemHint messageSystemHint = (IMMessageSystemHint) message;

        TextView tv = (TextView) holder.getView(ViewIds.tvSystemHint);
        tv.setBackgroundResource(DrawableRes2.bgSystemHint);

        SystemHintAttachment attachment = messageSystemHint.getSystemHintAttachment();
        // The plain message text is set first, so hints without highlighted text display unstyled.
        String text = attachment.getMsg();
        tv.setText(text);

        String subText = attachment.getHighlightedText();
        // Spans are built only when the highlighted text is non-empty. An empty pattern would
        // match at every index and produce zero-length spans.
        if (subText != null && subText.length() > 0) {
            // The spannable is built from the same text string that is handed to
            // applyClickableSpans, so the match offsets line up. The movement method set
            // afterwards is what makes the spans respond to taps.
            SpannableString spannableString = EmojiTextHelper.createSpannable(context, text, 0.6f, 0);
            applyClickableSpans(spannableString, attachment.getHighlightedText(), text, false, attachment.getScheme(), attachment.getTemplateId());
            EmojiTextHelper.setTextTo(tv, spannableString);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        AppMethodBeat.o(129797);
    }

    /**
     * 高亮标注并设置点击事件
     *
     * @param builder     可变字符串
     * @param subSequence 标注的部分字符
     * @param text        全部文字
     * @param disableLink 是否超链接
     * @param path        跳转路由
     */
    public final void applyClickableSpans(SpannableString builder, String subSequence,
                                     String text, boolean disableLink, String path, int templateId) {
        if (PatchDispatcher.dispatch(new Object[]{builder, subSequence, text, new Boolean(disableLink), path, new Integer(templateId)}, this, false, 476, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(129800);
        // subSequence is quoted before compiling, so it is matched as literal text. Each
        // non-overlapping match gets its own span. The text must be the same string
        // the spannable was built from, or the match offsets will not line up with the spannable.
        Pattern pa = Pattern.compile(Pattern.quote(subSequence));
        Matcher ma = pa.matcher(text);
        while (ma.find()) {
            // Each match gets its own span instance, and each instance captures the same path,
            // templateId and subSequence.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 474, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129778);
                    // Template 759 opens the settings dialog and sends an extra tracking event.
                    // Template 967 forwards "giftTipClick" to the host. Any other id routes
                    // through openScheme.
                    if (templateId == 759) {
                        showOrderRemindDialog();
                        HashMap<String, String> properties = new HashMap<>(1);
                        properties.put("message_scheme", path);
                        Tracker.trackEvent("page_MessageChat", "event_clickOpenSystemNoticeInMessageChat", "ElementId-E25HE999", properties);
                    } else if (templateId == 967) {
                        if (listener != null) {
                            listener.onAction("giftTipClick", null, null);
                        }
                    } else {
                        // 路由
                        openScheme(path);
                    }
                    // This event is sent after every branch, so a click on template 759 produces
                    // two tracking events.
                    HashMap<String, String> properties = new HashMap<>(4);
                    properties.put("scheme", path);
                    properties.put("message_text", subSequence);
                    properties.put("token", chatAdapter.getActionHandler().getSessionId());
                    Tracker.trackEvent("page_MessageChat", "event_clickTradeStandardInMessageChat", "ElementId-797E4G8G", properties);
                    AppMethodBeat.o(129778);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchDispatcher.dispatch(new Object[]{ds}, this, false, 474, 1).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(129780);
                    super.updateDrawState(ds);
                    // Underlining follows disableLink directly: true draws an underline and false
                    // does not. bindContent passes false.
                    ds.setUnderlineText(disableLink);
                    ds.setColor(Color.parseColor("#1A8CFF"));
                    AppMethodBeat.o(129780);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the clickable
            // range.
            builder.setSpan(clickableSpan, ma.start(), ma.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (disableLink) {
                SpanUtils.underlineText(builder, ma.start(), ma.start());
            }
        }
        AppMethodBeat.o(129800);
    }

    /**
     * 打开路由
     *
     * @param path 路由
     */
    public final void openScheme(String path) {
        if (PatchDispatcher.dispatch(new Object[]{path}, this, false, 476, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(129802);
        Uri uri = Uri.parse(path);

        if (TextUtils.equals(uri.getPath(), "/orderMsgRemindUserPlugin")) {
            String orderId = uri.getQueryParameter("orderId");
            requestOrderRemind(orderId);
        } else {
            // An empty path ends the method here, so the trace exit is called before this early
            // return to keep the i/o pair balanced.
            if (TextUtils.isEmpty(path)) {
                AppMethodBeat.o(129802);
                return;
            }
            ARouter.getInstance().build(path).navigation();
        }
        AppMethodBeat.o(129802);
    }

    /**
     * @param orderId 订单id
     */
    public final void requestOrderRemind(String orderId) {
        if (PatchDispatcher.dispatch(new Object[]{orderId}, this, false, 476, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(129804);
        // Sends the order id to ImApiRepository.cancelOrder, with a loading dialog shown while the
        // request runs. Only success is handled here, by showing a toast; failures fall to
        // ResultSubscriber's own handling.
        ImApiRepository.cancelOrder(orderId)
                .compose(DialogTransformers.loadingTransformerCancelable(context, false))
                .subscribe(new ResultSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        if (PatchDispatcher.dispatch(new Object[]{data}, this, false, 475, 0).isSupported) {
                            return;
                        }
                        AppMethodBeat.i(129786);
                        super.onSuccess(data);
                        LuxToast.show(LuxResourcesKt.getString(StringIds.requestSuccess));
                        AppMethodBeat.o(129786);
                    }
                });
        AppMethodBeat.o(129804);
    }

    public final void showOrderRemindDialog() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 476, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(129809);
        // Returns early when LoginHelper.hasShownSettings() is true.
        if (LoginHelper.hasShownSettings()) {
            AppMethodBeat.o(129809);
            return;
        }
        // Uses the holder's context when it is an Activity, and otherwise falls back to the
        // current foreground activity.
        Activity activity = (context instanceof Activity) ? (Activity) context : AppLifecycleManager.getInstance().getCurrentActivity();
        // Nothing is shown when there is no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            LoginHelper.showSettings(activity);
        }
        AppMethodBeat.o(129809);
    }
}
