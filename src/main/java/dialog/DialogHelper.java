package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;

/**
 * A two-button alert: the message, then cancel and confirm buttons in the given colours and text
 * size; each button closes the dialog and tells the callback.
 */
public class DialogHelper {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public static AlertDialog show(Context context, String message, String cancelText, String confirmText,
                                   int cancelColor, int confirmColor, int textSizePx, Callback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> callback.onCancel())
                .setPositiveButton(confirmText, (d, which) -> callback.onConfirm())
                .show();
        style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelColor, textSizePx);
        style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), confirmColor, textSizePx);
        return dialog;
    }

    private static void style(Button button, int color, int textSizePx) {
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
}
