package app.loading;

import android.app.Dialog;
import android.content.Context;

import app.lux2.LuxToast;

/**
 * The loading dialog shown while a request runs.
 */
public final class LoadingDialogs {

    private LoadingDialogs() {
    }

    /** Creates the Lux loading dialog with the message and shows it. */
    public static Dialog show(Context context, String message) {
        Dialog dialog = LuxToast.createLoadingDialog(context, message);
        dialog.show();
        return dialog;
    }
}
