/*
 * Wraps each web address found by Android's WEB_URL pattern in a URLSpan over a spannable copy of
 * the text.
 */
package link;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/** Makes the web addresses in a message's text tappable links. */
public final class LinkTextHelper {
    private LinkTextHelper() {
    }

    public static CharSequence linkify(Context context, CharSequence text) {
        SpannableString s = new SpannableString(text);
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            s.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
