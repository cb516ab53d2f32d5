/*
 * Builds dialogs around a caller's view or around a stock confirm alert. createDialog returns a
 * frameless dialog that is not shown yet. showConfirmDialog shows its alert first and only then
 * recolours the buttons, title and message and resizes the window, because those views exist only
 * once the alert is shown.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialogs made around a given view.
 */
public final class DialogUtils {
    /**
     * Holds only static helpers, so no instance is made.
     */
    private DialogUtils() {
    }

    /** A dialog without title and frame whose content is view (not shown yet). */
    public static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context);
        // The title feature has to be dropped before setContentView, since Android refuses window
        // features once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the given view's own background and corners
            // show instead of the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** The answer of a confirm dialog. */
    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /**
     * A confirm dialog with the given texts and colours, width px wide; an empty message shows
     * the title alone.
     */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message,
                                                String cancelText, String confirmText,
                                                int cancelColor, int confirmColor, int titleColor,
                                                int messageColor, int width, Listener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
        // With a null or empty message no message text is set, so the alert shows the title alone
        // and the message view lookup below may find nothing.
        if (message != null && message.length() > 0) {
            builder.setMessage(message);
        }
        // A null listener leaves both buttons only dismissing the dialog.
        builder.setNegativeButton(cancelText, (DialogInterface d, int which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        builder.setPositiveButton(confirmText, (DialogInterface d, int which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // show() builds the alert's views, and getButton and findViewById below need that to have
        // happened.
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(confirmColor);
        android.widget.TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (titleView != null) {
            titleView.setTextColor(titleColor);
        }
        android.widget.TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(messageColor);
        }
        Window window = dialog.getWindow();
        // A width of zero or less keeps the alert's default width; otherwise the height still
        // wraps its content.
        if (window != null && width > 0) {
            window.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
