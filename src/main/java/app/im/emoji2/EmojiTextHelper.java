/*
 * Converts chat text into spannable text by putting image spans over the emoji codes matched by
 * the pattern from `IMEmojiManager`. `buildSpannable` first rewrites `<a …>…</a>` tags into their
 * text, using `parseLink`. It then places scaled emoji images over the rewritten text, and finally
 * lays clickable link spans over the recorded ranges. `toEmojiSpannable` and `applyEmojiSpans` use
 * a fixed icon size instead, for a whole string or for one slice of an Editable. Each method first
 * offers its call to `PatchDispatcher` and skips its own work when the dispatch reports
 * `isSupported`.
 */
package app.im.emoji2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.text2.DensityUtils;
import com.bx.im.resource.manager.IMEmojiManager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextHelper {
    /**
     * A value of 0 means not yet computed. The first call to `toEmojiSpannable` or
     * `applyEmojiSpans` fills it with 20dp converted to pixels, and later calls reuse that value.
     */
    public static int defaultIconSize;

    /**
     * The lazy quantifiers match each tag pair on its own. So `<a>x</a> <a>y</a>` yields two
     * matches rather than one spanning both.
     */
    public static Pattern linkPattern;

    /**
     * One link taken from an anchor tag. `url` and `text` come from `parseLink`, and `setRange`
     * records where the text sits in the rewritten string.
     */
    public static class EmojiLinkSpan extends ClickableSpan {
        public int end;
        public String text;
        public int start;
        public String url;

        public EmojiLinkSpan(String text, String url) {
            this.text = text;
            this.url = url;
        }

        public String getText() {
            return this.text;
        }

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void onClick(View view) {
            if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 268, 1).isSupported) {
            } else {
                AppMethodBeat.i(113666);
                try {
                    if (!TextUtils.isEmpty(this.url)) {
                        if (TextUtils.isEmpty(Uri.parse(this.url).getScheme())) {
                            this.url = "http://" + this.url;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(113666);
            }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            if (PatchDispatcher.dispatch(new Object[]{textPaint}, this, false, 268, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(113663);
            super.updateDrawState(textPaint);
            // Turns underline on after the default link styling from the superclass has been
            // applied.
            textPaint.setUnderlineText(true);
            AppMethodBeat.o(113663);
        }

        public static int getStart(EmojiLinkSpan link) {
            return link.start;
        }

        public static int getEnd(EmojiLinkSpan link) {
            return link.end;
        }
    }

    static {
        AppMethodBeat.i(113704);
        linkPattern = Pattern.compile("<a.*?>.*?</a>");
        AppMethodBeat.o(113704);
    }

    @NonNull
    public static Pattern getEmojiPattern() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], null, true, 269, 6);
        if (dispatch.isSupported) {
            return (Pattern) dispatch.result;
        }
        AppMethodBeat.i(113685);
        Pattern emojiPattern = IMEmojiManager.INSTANCE.getEmojiPattern();
        AppMethodBeat.o(113685);
        return emojiPattern;
    }

    public static Drawable getSizedDrawable(Context context, String emoji, int width, int height) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, emoji, Integer.valueOf(width), Integer.valueOf(height)}, null, true, 269, 13);
        if (dispatch.isSupported) {
            return (Drawable) dispatch.result;
        }
        AppMethodBeat.i(113700);
        // ImageSpan takes its size from the drawable's bounds, so width and height set here become
        // the drawn emoji size. When the code has no drawable, null is returned and callers skip
        // the span.
        Drawable drawable = IMEmojiManager.getDrawable(emoji);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        AppMethodBeat.o(113700);
        return drawable;
    }

    public static Drawable getScaledDrawable(Context context, String emoji, float scale) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, emoji, new Float(scale)}, null, true, 269, 12);
        if (dispatch.isSupported) {
            return (Drawable) dispatch.result;
        }
        AppMethodBeat.i(113698);
        Drawable drawable = IMEmojiManager.getDrawable(emoji);
        if (drawable != null) {
            // The scale multiplies the intrinsic size and the result is truncated. For example, a
            // 64×64 drawable at scale 0.6 gets bounds of 38×38, since 38.4 becomes 38.
            drawable.setBounds(0, 0, (int) (((float) drawable.getIntrinsicWidth()) * scale), (int) (((float) drawable.getIntrinsicHeight()) * scale));
        }
        AppMethodBeat.o(113698);
        return drawable;
    }

    public static void setEmojiText(Context context, View view, String text) {
        if (PatchDispatcher.dispatch(new Object[]{context, view, text}, null, true, 269, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(113678);
        setTextTo(view, toEmojiSpannable(context, text));
        AppMethodBeat.o(113678);
    }

    public static void setTextTo(View view, SpannableString spannableString) {
        if (PatchDispatcher.dispatch(new Object[]{view, spannableString}, null, true, 269, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(113679);
        // Views that are not TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(spannableString);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(spannableString);
        }
        AppMethodBeat.o(113679);
    }

    public static SpannableString createSpannable(Context context, String text, float scale, int verticalAlignment) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, text, new Float(scale), new Integer(verticalAlignment)}, null, true, 269, 8);
        if (dispatch.isSupported) {
            return (SpannableString) dispatch.result;
        }
        AppMethodBeat.i(113690);
        // Delegates with a fixed scale of 0.6 and with links turned on.
        SpannableString spannable = buildSpannable(context, text, 0.6f, verticalAlignment, true);
        AppMethodBeat.o(113690);
        return spannable;
    }

    public static SpannableString buildSpannable(Context context, String text, float scale, int verticalAlignment, boolean withLinks) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, text, new Float(scale), new Integer(verticalAlignment), new Boolean(withLinks)}, null, true, 269, 9);
        if (dispatch.isSupported) {
            return (SpannableString) dispatch.result;
        }
        AppMethodBeat.i(113693);
        int start = 0;
        ArrayList arrayList = new ArrayList();
        // Null or empty input becomes an empty string, which gives an empty spannable with no
        // spans.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        // Replace each <a> tag by its text and remember where the link lies
        Matcher matcher = linkPattern.matcher(text);
        // Each tag is replaced by its text, and the matcher is rebuilt on the new string, so the
        // next search starts again from index 0. For example, `hi <a href="u">go</a>!` becomes `hi
        // go!` and gets the range 3 to 5.
        while (matcher.find()) {
            start = matcher.start();
            int end = matcher.end();
            EmojiLinkSpan link = parseLink(text.substring(start, end));
            text = text.substring(0, start) + link.getText() + text.substring(end);
            link.setRange(start, link.getText().length() + start);
            arrayList.add(link);
            matcher = linkPattern.matcher(text);
        }
        SpannableString spannableString = new SpannableString(text);
        // The emoji scan runs on the rewritten text, so its offsets and the link ranges refer to
        // the same string. An emoji inside link text receives both an image span and a link span.
        Matcher emojiMatcher = getEmojiPattern().matcher(text);
        while (emojiMatcher.find()) {
            start = emojiMatcher.start();
            int emojiEnd = emojiMatcher.end();
            Drawable scaledDrawable = getScaledDrawable(context, text.substring(start, emojiEnd), scale);
            if (scaledDrawable != null) {
                // Text typed at either edge does not join the span.
                spannableString.setSpan(new ImageSpan(scaledDrawable, verticalAlignment), start, emojiEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // When `withLinks` is false, the tags are still stripped to their text but no clickable
        // span is added.
        if (withLinks) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                EmojiLinkSpan emojiLinkSpan = (EmojiLinkSpan) it.next();
                spannableString.setSpan(emojiLinkSpan, EmojiLinkSpan.getStart(emojiLinkSpan), EmojiLinkSpan.getEnd(emojiLinkSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        AppMethodBeat.o(113693);
        return spannableString;
    }

    public static SpannableString toEmojiSpannable(Context context, String text) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{context, text}, null, true, 269, 7);
        if (dispatch.isSupported) {
            return (SpannableString) dispatch.result;
        }
        AppMethodBeat.i(113689);
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = getEmojiPattern().matcher(text);
        // The icon size is computed on the first call and then cached in the static field, so
        // every emoji is drawn square at that size.
        if (defaultIconSize == 0) {
            defaultIconSize = DensityUtils.dp2px(20.0f);
        }
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            Drawable sizedDrawable = getSizedDrawable(context, text.substring(start, end), defaultIconSize, defaultIconSize);
            if (sizedDrawable != null) {
                spannableString.setSpan(new CenteredImageSpan(sizedDrawable, -100), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        AppMethodBeat.o(113689);
        return spannableString;
    }

    public static void applyEmojiSpans(Context context, Editable editable, int offset, int count) {
        if (PatchDispatcher.dispatch(new Object[]{context, editable, new Integer(offset), new Integer(count)}, null, true, 269, 11).isSupported) {
            return;
        }
        AppMethodBeat.i(113696);
        // Nothing is done when the window is empty or runs past the end. With length 10, offset 5
        // and count 3 the slice is valid, but count 6 returns here.
        if (count <= 0 || editable.length() < offset + count) {
            AppMethodBeat.o(113696);
            return;
        }
        CharSequence subSequence = editable.subSequence(offset, count + offset);
        // Only the slice is searched, so an emoji code that crosses the window edge is not
        // matched.
        Matcher matcher = getEmojiPattern().matcher(subSequence);
        if (defaultIconSize == 0) {
            defaultIconSize = DensityUtils.dp2px(20.0f);
        }
        while (matcher.find()) {
            // Offsets in the slice are shifted back into Editable coordinates. For example, a
            // match at 1 to 3 with offset 5 becomes 6 to 8.
            int start = matcher.start() + offset;
            int end = matcher.end() + offset;
            Drawable sizedDrawable = getSizedDrawable(context, editable.subSequence(start, end).toString(), defaultIconSize, defaultIconSize);
            if (sizedDrawable != null) {
                editable.setSpan(new CenteredImageSpan(sizedDrawable, -100), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        AppMethodBeat.o(113696);
    }

    public static EmojiLinkSpan parseLink(String tag) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{tag}, null, true, 269, 14);
        if (dispatch.isSupported) {
            return (EmojiLinkSpan) dispatch.result;
        }
        AppMethodBeat.i(113703);
        // The url is the first quoted value, the text lies between ">" and the next "<"
        String url;
        // The url is taken only when "href" appears somewhere in the tag, in any letter case. It
        // is the text between the first double quote and the next one.
        if (tag.toLowerCase(Locale.getDefault()).contains("href")) {
            int quoteStart = tag.indexOf("\"");
            int urlStart = quoteStart + 1;
            int quoteEnd = tag.indexOf("\"", urlStart);
            // With no quote, `quoteStart` and `quoteEnd` are both -1, and with a single quote
            // `quoteEnd` is -1. Both cases leave the url null. For `<a href="u">go</a>` the url is
            // `u`.
            if (quoteEnd > quoteStart) {
                url = tag.substring(urlStart, quoteEnd);
            } else {
                url = null;
            }
        } else {
            url = null;
        }
        // The text runs from just after the first ">" up to the next "<", which for `<a
        // href="u">go</a>` is `go`. When no "<" follows, the text is null.
        int textStart = tag.indexOf(">");
        int textEnd = tag.indexOf("<", textStart);
        String text = textEnd > textStart ? tag.substring(textStart + 1, textEnd) : null;
        EmojiLinkSpan emojiLinkSpan = new EmojiLinkSpan(text, url);
        AppMethodBeat.o(113703);
        return emojiLinkSpan;
    }
}
