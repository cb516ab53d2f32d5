/*
 * Builds library OptionDialogs for the customer-service screens: a centred confirm/cancel prompt,
 * and a bottom-anchored list of options. Each one hands the caller's callback to the dialog as its
 * listener and reports the chosen option's index.
 */
package dialogs;

import android.content.Context;
import android.view.Gravity;

import com.qiyukf.unicorn.widget.dialog.OptionDialog;

import res.R;

/**
 * The customer-service screens' dialogs: a confirm dialog (button 0 confirms, 1 cancels) and a
 * list of options (the chosen index), both OptionDialogs.
 */
public final class DialogUtils {

    public interface ConfirmCallback {
        void onClick(int which);
    }

    private DialogUtils() {
    }

    public static void showConfirmDialog(Context context, CharSequence message, boolean cancelable, ConfirmCallback callback) {
        OptionDialog dialog = new OptionDialog(context, Gravity.CENTER);
        dialog.setTitle(message);
        // The order of the options fixes the index passed to the callback: 0 means confirm and 1
        // means cancel.
        dialog.setOptions(new String[]{context.getString(R.string.im_core_dialog_confirm), context.getString(R.string.im_core_dialog_cancel)});
        dialog.setCancelable(cancelable);
        dialog.setListener(callback);
        dialog.show();
    }

    public static void showListDialog(Context context, CharSequence title, CharSequence[] items, ConfirmCallback callback) {
        OptionDialog dialog = new OptionDialog(context, Gravity.BOTTOM);
        dialog.setTitle(title);
        // String.valueOf turns each CharSequence into plain text, so any spans are dropped and a
        // null item becomes "null". A null items array throws here.
        String[] options = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            options[i] = String.valueOf(items[i]);
        }
        dialog.setOptions(options);
        dialog.setListener(callback);
        dialog.show();
    }
}
