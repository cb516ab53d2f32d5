/*
 * Copies text to the system clipboard as a plain-text clip with a null label.
 */
package app.toast;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the system clipboard. */
public final class ClipboardUtil {
    private ClipboardUtil() {
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text or a missing clipboard service leaves the clipboard unchanged.
        if (cm != null && text != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
