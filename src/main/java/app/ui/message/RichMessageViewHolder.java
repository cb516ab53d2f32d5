/*
 * Generic card holder for a bubble with an optional title, a list of options of type T and an
 * optional footer; each empty section is hidden. Subclasses supply the content through
 * getTitleText, getOptions and getFooterText, and decide how each option is shown and what a click
 * does. findViews caches the section views and applies customized colors once. bindContent then
 * fills the sections and sets the dividers between them from which sections are visible.
 */
package app.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.UICustomization;

import java.util.List;

import app.chat.audio.MsgViewHolder;
import in.EmojiParser;
import app.link.LinkTextHelper;
import app.link.TouchListenerFactory;
import app.render.TextMessageRenderer;
import app.res4.AppUtils2;
import app.res4.ColorRes2;
import app.res4.DimenRes2;
import app.res4.DrawableRes2;
import app.res4.IdRes2;
import app.res4.LayoutRes2;
import app.util6.TextFormatter;

/**
 * 文本消息 Holder
 */
public abstract class RichMessageViewHolder<T> extends MsgViewHolder {

    public LinearLayout titleLayout;
    public LinearLayout optionsLayout;
    public View footerDivider;
    public TextView footerView;
    public View titleDivider;
    public TextView titleView;
    public View summaryDivider;
    public View bottomDivider;

    /**
     * A nonzero textMsgColorLeft from the customization wins; otherwise the color resource is
     * used. Because 0 means "not set", fully transparent can't be picked as a custom color.
     */
    public static int getLeftTextColor(Context context) {
        int color;
        UICustomization customization = AppUtils2.getOptions().uiCustomization;
        if (customization != null && customization.textMsgColorLeft != 0) {
            color = customization.textMsgColorLeft;
        } else {
            color = context.getResources().getColor(ColorRes2.messageTextLeft);
        }
        return color;
    }

    /**
     * Only a positive size is applied, and setTextSize(float) reads it in scaled pixels. Otherwise
     * the view keeps the size from its layout.
     */
    public static void applyTextSize(TextView view) {
        UICustomization customization = AppUtils2.getOptions().uiCustomization;
        if (customization != null && customization.textMsgSize > 0) {
            view.setTextSize(customization.textMsgSize);
        }
    }

    /**
     * Same fallback rule as getLeftTextColor, using hyperLinkColorLeft and the hyperlink color
     * resource.
     */
    public static int getHyperLinkColor(Context context) {
        int color;
        UICustomization customization = AppUtils2.getOptions().uiCustomization;
        if (customization != null && customization.hyperLinkColorLeft != 0) {
            color = customization.hyperLinkColorLeft;
        } else {
            color = context.getResources().getColor(ColorRes2.hyperLinkLeft);
        }
        return color;
    }

    @Override
    public int getLayoutRes() {
        return LayoutRes2.richMessage;
    }

    @Override
    public void findViews() {
        // Going by the ids, titleLayout is the root, titleDivider is the title container,
        // summaryDivider is the divider under the title, footerDivider is the footer container and
        // bottomDivider is the footer divider.
        titleLayout = (LinearLayout) findViewById(IdRes2.richMessageRoot);
        titleDivider = findViewById(IdRes2.richTitleContainer);
        titleView = (TextView) findViewById(IdRes2.richTitleText);
        summaryDivider = findViewById(IdRes2.richTitleDivider);
        optionsLayout = (LinearLayout) findViewById(IdRes2.richOptionsLayout);
        footerDivider = findViewById(IdRes2.richFooterContainer);
        footerView = (TextView) findViewById(IdRes2.richFooterText);
        bottomDivider = findViewById(IdRes2.richFooterDivider);

        // Colors and the shared touch listener are set once per holder, not on every bind, for
        // both the title and the footer.
        titleView.setTextColor(getLeftTextColor(titleView.getContext()));
        titleView.setLinkTextColor(getHyperLinkColor(titleView.getContext()));
        titleView.setOnTouchListener(TouchListenerFactory.getInstance());

        footerView.setTextColor(getLeftTextColor(footerView.getContext()));
        footerView.setLinkTextColor(getHyperLinkColor(footerView.getContext()));
        footerView.setOnTouchListener(TouchListenerFactory.getInstance());
    }

    public abstract void bindOption(TextView textView, T option);

    /**
     * Returning false disables and greys out every option in the card. The click listener is still
     * set, but a disabled view does not fire clicks from touch.
     */
    public boolean isOptionEnabled() {
        return true;
    }

    public abstract void onOptionClick(T option);

    /**
     * When true, the title goes through TextMessageRenderer limited to the bubble max width.
     * Otherwise it is only emoji-parsed and linkified.
     */
    public boolean isTitleLinkable() {
        return false;
    }

    public boolean isFooterLinkable() {
        return false;
    }

    public abstract String getTitleText();

    public abstract String getFooterText();

    public abstract List<T> getOptions();

    /**
     * The size is applied before the text on both paths. The plain path parses emoji for the
     * message's session and then linkifies the result.
     */
    public final void bindText(TextView view, String text, boolean linkable) {
        applyTextSize(view);
        if (linkable) {
            TextMessageRenderer.render(
                    view, text,
                    (int) view.getResources().getDimension(DimenRes2.bubbleMaxWidth),
                    message.getSessionId()
            );
        } else {
            view.setText(
                    LinkTextHelper.linkify(
                            context,
                            EmojiParser.parse(context, text, message.getSessionId())
                    )
            );
        }
    }

    @Override
    public int getIncomingBubbleRes() {
        return 0;
    }

    @Override
    public int getOutgoingBubbleRes() {
        return 0;
    }

    @Override
    public void bindContent() {
        // The bubble always goes on the root, whichever sections end up shown.
        int bubbleBackgroundResId = isIncoming() ? DrawableRes2.bubbleIncoming : DrawableRes2.bubbleOutgoing;
        titleLayout.setBackgroundResource(bubbleBackgroundResId);

        final String title = getTitleText();
        // A title first hides the summary divider; the divider is turned back on below only if
        // options follow.
        if (!TextUtils.isEmpty(title)) {
            titleDivider.setVisibility(View.VISIBLE);
            summaryDivider.setVisibility(View.GONE);
            bindText(titleView, title, isTitleLinkable());
        } else {
            titleDivider.setVisibility(View.GONE);
        }

        final List<T> options = getOptions();
        // Old option views are removed on every bind, even when the new list is null or empty, so
        // a recycled holder never shows stale options.
        optionsLayout.removeAllViews();
        if (options != null && !options.isEmpty()) {
            optionsLayout.setVisibility(View.VISIBLE);

            // 处理 title 与 options 之间的连接条
            if (titleDivider.getVisibility() == View.VISIBLE) {
                summaryDivider.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < options.size(); i++) {
                // Each click listener captures its own option, not the loop index.
                final T option = options.get(i);
                // With a null parent the item's own layout params are dropped, so addView below
                // supplies MATCH_PARENT width and WRAP_CONTENT height.
                View optionItem = LayoutInflater.from(context).inflate(
                        LayoutRes2.richMessageOption, null
                );
                TextView optionView = optionItem.findViewById(IdRes2.richOptionText);
                applyTextSize(optionView);
                bindOption(optionView, option);
                // isOptionEnabled takes no option, so all options in one card share the same
                // enabled state and color.
                if (isOptionEnabled()) {
                    optionView.setEnabled(true);
                    optionView.setTextColor(getHyperLinkColor(optionView.getContext()));
                } else {
                    optionView.setEnabled(false);
                    int disabledColor = context.getResources().getColor(ColorRes2.optionDisabled);
                    optionView.setTextColor(disabledColor);
                }
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(125794);
                        onOptionClick(option);
                        AppMethodBeat.o(125794);
                    }
                });
                optionsLayout.addView(optionItem, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            optionsLayout.setVisibility(View.GONE);
        }

        String footer = getFooterText();
        if (!TextUtils.isEmpty(footer)) {
            footerDivider.setVisibility(View.VISIBLE);
            // Only the footer is passed through TextFormatter before binding; the title is not.
            footer = TextFormatter.format(footer);
            bindText(footerView, footer, isFooterLinkable());
            // Title 和 Options 都没有，表示该卡片是仅有 footer 的展示样式
            if (titleDivider.getVisibility() != View.VISIBLE
                    && optionsLayout.getVisibility() != View.VISIBLE) {
                // For example, no title, null options and footer "x" hide bottomDivider; adding
                // one option shows it again.
                bottomDivider.setVisibility(View.GONE);
            } else {
                bottomDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a footer, bottomDivider is not touched here and keeps its earlier
            // visibility.
            footerDivider.setVisibility(View.GONE);
        }
    }
}
