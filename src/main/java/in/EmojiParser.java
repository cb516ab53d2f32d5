package in;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * Shows message text with its emoji. Emoji are typed as their own characters; the customer-service
 * emoji set (pictures for tags such as [微笑]) is not in the app, so tags stay as text.
 */
public final class EmojiParser {
    private EmojiParser() {
    }

    public static CharSequence parse(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    public static void setText(Context context, TextView view, String text, String sessionId) {
        view.setText(parse(context, text));
    }
}
