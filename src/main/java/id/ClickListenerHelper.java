package id;

import com.bx.jrich.JRichTextView;

/** Where a tap on a tagged link of rich text goes. */
public final class ClickListenerHelper {

    private ClickListenerHelper() {
    }

    /** A tagged link opens through the listener: its type as the address, its value as the route. */
    public static void onTagClick(JRichTextView.OnLinkClickListener listener, String type, String text, String value) {
        listener.openH5Pay(type, value);
    }
}
