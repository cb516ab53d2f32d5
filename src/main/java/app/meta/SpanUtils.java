/*
 * Helpers that add style spans to text. underlineText changes the SpannableString passed in and
 * returns that same object. highlightText builds a new SpannableString and colors and resizes only
 * the first occurrence of a substring.
 */
package app.meta;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class SpanUtils {
    public static SpannableString underlineText(SpannableString spannableString, int start, int end) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{spannableString, new Integer(start), new Integer(end)}, null, true, 8552, 0);
        if (dispatch.isSupported) {
            return (SpannableString) dispatch.result;
        }
        AppMethodBeat.i(39109);
        // Text inserted at either edge does not join the underline. An out-of-range start or end
        // makes setSpan throw.
        spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppMethodBeat.o(39109);
        return spannableString;
    }

    public static SpannableString highlightText(String text, String str, @ColorInt int color, int textSize) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{text, str, new Integer(color), new Integer(textSize)}, null, true, 8552, 1);
        if (dispatch.isSupported) {
            return (SpannableString) dispatch.result;
        }
        AppMethodBeat.i(39110);
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(39110);
            // Empty or null text gives an empty span, whatever str, color and textSize are.
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(39110);
            return new SpannableString(text);
        }
        // Only the first match is styled. For text "a-b-b" and str "b", indexOf is 2 and the span
        // covers [2, 3).
        int indexOf = text.indexOf(str);
        if (indexOf < 0) {
            AppMethodBeat.o(39110);
            return new SpannableString(text);
        }
        int length = str.length() + indexOf;
        SpannableString spannableString = new SpannableString(text);
        // A color of 0 means no color span, so a fully transparent color value cannot be applied
        // this way.
        if (color != 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), indexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // AbsoluteSizeSpan with a single int takes the size in pixels, and a zero or negative size
        // adds no size span.
        if (textSize > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), indexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AppMethodBeat.o(39110);
        return spannableString;
    }
}
