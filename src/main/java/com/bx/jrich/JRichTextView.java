package com.bx.jrich;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TextView that shows rich text given as JSON, {"richtextlist":[{"text":..,"textsize":12,
 * "textcolor":"#999999","linkaction":..,"scheme":..,"underline":false}, ...]}: each segment with
 * its size and color; a segment with a link action or scheme is tappable and reports both to the
 * OnTextClickListener. Text that is not such JSON is shown as it is.
 */
public class JRichTextView extends AppCompatTextView {

    /** Told of a tap on a linked segment: its scheme and its link action (either may be null). */
    public interface OnTextClickListener {
        void onTextClick(String scheme, String action);
    }

    /**
     * Told of a tap on a tagged link by its type, text and value (a tap on a segment reports its
     * scheme as the type and its link action as the value); openH5Pay opens the page a link names.
     */
    public interface OnLinkClickListener extends OnTextClickListener {
        void onTagClick(String type, String text, String value);

        void openH5Pay(String h5Url, String roomId);

        @Override
        default void onTextClick(String scheme, String action) {
            onTagClick(scheme, null, action);
        }
    }

    private OnTextClickListener onTextClickListener;

    public JRichTextView(Context context) {
        super(context);
    }

    public JRichTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JRichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        onTextClickListener = listener;
    }

    public void setRichText(@Nullable String richText) {
        JSONArray list = parse(richText);
        if (list == null) {
            setText(richText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean linked = false;
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            String text = item == null ? null : optString(item, "text");
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            double size = item.optDouble("textsize", 0);
            if (size > 0) {
                builder.setSpan(new AbsoluteSizeSpan((int) Math.round(size), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Integer color = color(optString(item, "textcolor"));
            if (color != null) {
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean underline = item.optBoolean("underline", false);
            String action = optString(item, "linkaction");
            String scheme = optString(item, "scheme");
            if (!TextUtils.isEmpty(action) || !TextUtils.isEmpty(scheme)) {
                linked = true;
                builder.setSpan(new LinkSpan(scheme, action, color, underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (linked) {
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
        }
        setText(builder);
    }

    /** The richtextlist of the JSON, or null when the text is no such JSON. */
    private static JSONArray parse(String richText) {
        if (richText == null || !richText.trim().startsWith("{")) {
            return null;
        }
        try {
            return new JSONObject(richText).optJSONArray("richtextlist");
        } catch (JSONException e) {
            return null;
        }
    }

    private static String optString(JSONObject item, String key) {
        return item.isNull(key) ? null : item.optString(key, null);
    }

    private static Integer color(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private class LinkSpan extends ClickableSpan {
        private final String scheme;
        private final String action;
        private final Integer color;
        private final boolean underline;

        LinkSpan(String scheme, String action, Integer color, boolean underline) {
            this.scheme = scheme;
            this.action = action;
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onTextClickListener != null) {
                onTextClickListener.onTextClick(scheme, action);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color != null ? color : ds.linkColor);
            ds.setUnderlineText(underline);
        }
    }
}
