/*
 * Binds plain text messages. Text that the emoji helper turns into a spannable is shown on an
 * emoji background, and the content width is snapped to whole emoji cells. Any other text gets the
 * regular bubble, 16dp emoji-aware text and the default color. Both paths store the message as the
 * text view's tag, and the long-click handler reads that tag back to open the action menu.
 */
package app.chat.item;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.baseim.msg.IMMessageBase;
import com.bx.baseim.msg.IMMessageText;
import com.bx.im.utils.SpanUtil;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.utils.LuxResourcesKt;

import app.adapter.ViewHolder;
import app.im.ChatMessageAdapter;
import app.im.ColorRes2;
import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;
import app.im.emoji2.EmojiSpanHelper;
import app.im.emoji2.EmojiTextHelper;

/**
 * 普通文本类型消息显示ViewHolder
 */

public class TextMessageViewHolder extends MsgViewHolderBase {
    public TextMessageViewHolder(ChatMessageAdapter adapter) {
        super(adapter);
    }

    /**
     * Reads the message back from the view's tag, which bindContent sets before attaching this
     * listener. The result of showActionMenu tells Android whether the long press was consumed.
     */
    private boolean handleLongClick(View v) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{v}, this, false, 477, 3);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        AppMethodBeat.i(129830);
        boolean result = showActionMenu((IMMessageBase) v.getTag(), v);
        AppMethodBeat.o(129830);
        return result;
    }

    public static TextMessageViewHolder create(ChatMessageAdapter adapter) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{adapter}, null, true, 477, 0);
        if (patchResult.isSupported) {
            return (TextMessageViewHolder) patchResult.result;
        }
        AppMethodBeat.i(129820);
        TextMessageViewHolder textMessageViewHolder = new TextMessageViewHolder(adapter);
        AppMethodBeat.o(129820);
        return textMessageViewHolder;
    }

    /**
     * Assumes the message is an IMMessageText; any other type throws ClassCastException.
     */
    public String getTextContent(IMMessageBase message) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{message}, this, false, 477, 2);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        AppMethodBeat.i(129828);
        IMMessageText messageText = (IMMessageText) message;
        String content = messageText.getContent();
        AppMethodBeat.o(129828);
        return content;
    }

    @Override
    public int getContentLayoutId(IMMessageBase message) {
        return LayoutResIds.itemText;
    }

    @SuppressLint("PrivateResource")
    @Override
    public void bindContent(ViewHolder holder, IMMessageBase messageBase, int position) {
        if (PatchDispatcher.dispatch(new Object[]{holder, messageBase, new Integer(position)}, this, false, 477, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(129826);
        TextView bodyTextView = (TextView) findView(holder, ViewIds.tvTextBody);
        // Link detection for web URLs, email addresses and phone numbers is switched on only from
        // API 23 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bodyTextView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
        bodyTextView.setLinkTextColor(LuxResourcesKt.getColor(ColorRes2.linkText));
        String text = getTextContent(messageBase);
        EmojiSpanHelper instance = EmojiSpanHelper.INSTANCE;
        SpannableStringBuilder spanBuilder = instance.buildEmojiSpannable(text);
        // A non-null spannable from buildEmojiSpannable selects the emoji layout, and null selects
        // the regular bubble branch below.
        if (spanBuilder != null) {
            bodyTextView.setBackgroundResource(isReceivedMsg(messageBase) ? DrawableRes2.bgEmojiReceived : DrawableRes2.bgEmojiSent);
            bodyTextView.setText(spanBuilder);
            View commonContentBody = holder.getView(ViewIds.commonContentBody);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) commonContentBody.getLayoutParams();
            int width = layoutParams.matchConstraintMaxWidth;
            if (width > 0) {
                // Snaps the width down to whole emoji cells plus one spacing. For example, with
                // width 711, spacing 10 and size 60: (711 - 10) / 60 = 11, so the result is 11 ×
                // 60 + 10 = 670.
                int maxWidth = (width - instance.getEmojiSpacing()) / instance.getEmojiSize() * instance.getEmojiSize() + instance.getEmojiSpacing();
                // Params are reassigned only when the width actually changes, so an already
                // snapped width triggers no new layout request.
                if (width != maxWidth) {
                    layoutParams.matchConstraintMaxWidth = maxWidth;
                    commonContentBody.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Text size and color are set only on this branch.
            bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            EmojiTextHelper.setEmojiText(context, bodyTextView, getTextContent(messageBase));
            bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            bodyTextView.setTextColor(LuxResourcesKt.getColor(ColorRes2.defaultText));
            if (isReceivedMsg(messageBase)) {
                bodyTextView.setBackgroundResource(DrawableRes2.bgBubbleReceived);
            } else {
                bodyTextView.setBackgroundResource(DrawableRes2.bgBubbleSent);
            }
        }
        // The tag must be set here because handleLongClick reads the message from it.
        bodyTextView.setTag(messageBase);
        SpanUtil.applyDefaultLinkStyle(bodyTextView);
        bodyTextView.setOnLongClickListener(v -> handleLongClick(v));

        AppMethodBeat.o(129826);
    }
}
