package render;

import android.text.Html;
import android.text.TextUtils;

/**
 * Turns the rich text of a customer-service message (HTML: paragraphs, line breaks, links,
 * entities) into the plain text shown in the message list and copied.
 */
public final class TextMessageRenderer {

    private TextMessageRenderer() {
    }

    public static String render(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String html = text.replace("\r\n", "\n").replace("\n", "<br>");
        String plain = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        // fromHtml ends paragraphs with line breaks of its own
        int end = plain.length();
        while (end > 0 && plain.charAt(end - 1) == '\n') {
            end--;
        }
        return plain.substring(0, end);
    }
}
