/*
 * Builds and shows AlertDialog confirm dialogs. Each public overload fills in defaults and calls
 * the private seven-argument showWithDialog: no title, and cancelable true unless given. That
 * method adds the negative button only when its text is non-empty. Both button listeners hand the
 * shown Dialog and the button's action to the callback.
 */
package com.zalvozo.songroom.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The room's confirm dialogs: a message (and optional title) with one or two buttons; the
 * callback hears which button was pressed (POSITIVE or NEGATIVE) and gets the dialog to dismiss.
 */
public class NewDialogUtil {

    public enum DialogAction {
        POSITIVE,
        NEGATIVE
    }

    public interface DialogCallback {
        void onClick(Dialog dialog, DialogAction action);
    }

    public static Dialog showDialog(Context context, String content, String positive, DialogCallback callback) {
        return showWithDialog(context, null, content, positive, null, true, callback);
    }

    public static Dialog showDialog(Context context, String content, String positive, String negative,
                                    DialogCallback callback) {
        return showWithDialog(context, null, content, positive, negative, true, callback);
    }

    public static Dialog showDialog(Context context, String content, String positive, String negative,
                                    boolean cancelable, DialogCallback callback) {
        return showWithDialog(context, null, content, positive, negative, cancelable, callback);
    }

    public static Dialog showDialog(Context context, String title, String content, String positive,
                                    String negative, DialogCallback callback) {
        return showWithDialog(context, title, content, positive, negative, true, callback);
    }

    /**
     * Has the same name as the private worker below but one argument fewer, so Java picks between
     * them by arity.
     */
    public static Dialog showWithDialog(Context context, String content, String positive, String negative,
                                        boolean cancelable, DialogCallback callback) {
        return showWithDialog(context, null, content, positive, negative, cancelable, callback);
    }

    /**
     * A null context shows nothing and returns null, so callers must allow a null result.
     */
    private static Dialog showWithDialog(Context context, String title, String content, String positive,
                                         String negative, boolean cancelable, DialogCallback callback) {
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A one-element array is needed because the lambdas may only capture effectively final
        // locals, and the dialog exists only once show() returns. The listeners run on a later
        // click, so shown[0] is already set by then.
        final Dialog[] shown = new Dialog[1];
        builder.setPositiveButton(positive, (d, which) -> {
            if (callback != null) {
                callback.onClick(shown[0], DialogAction.POSITIVE);
            } else {
                // Without a callback a press just dismisses the dialog.
                d.dismiss();
            }
        });
        // Null or empty negative text gives a dialog with one button.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (d, which) -> {
                if (callback != null) {
                    callback.onClick(shown[0], DialogAction.NEGATIVE);
                } else {
                    d.dismiss();
                }
            });
        }
        shown[0] = builder.show();
        return shown[0];
    }
}
