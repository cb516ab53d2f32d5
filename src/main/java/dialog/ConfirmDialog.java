/*
 * Shows an AlertDialog with a title, a message, a cancel button and a confirm button, each of
 * which forwards its click to the callback. Once the dialog is shown, it restyles the message text
 * and the confirm button.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A title, a message and a confirm button (with cancel), coloured and sized by the caller.
 */
public class ConfirmDialog {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public static AlertDialog show(Context context, String title, String message, String confirmText,
                                   int titleColor, int messageColor, int textSizePx, Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (d, which) -> callback.onCancel())
                .setPositiveButton(confirmText, (d, which) -> callback.onConfirm())
                .show();
        // These views exist only after show(), so the restyling has to follow it. The message view
        // can be absent, which is why it is null-checked.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(messageColor);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
        // titleColor sets the confirm button's text colour, while the title keeps its theme
        // colour.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(titleColor);
        return dialog;
    }
}
