/*
 * Wraps an AppCompat AlertDialog built from the nested Builder's title, message, optional neutral
 * button and a positive button that is always present. The constructor does all the work. It finds
 * an Activity for the builder's context, builds the dialog with the alert style, wires the show
 * and dismiss callbacks, stretches the window to full width and tints the positive button from a
 * theme attribute. Only when the Activity is alive and show is true does it display the dialog.
 * Builder.create builds the dialog without showing it, and Builder.show builds it and displays it.
 */
package ui.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.velvatra.lux.utils.LuxResourcesKt;

import app.text2.DensityUtils;
import res.ColorIds;
import res.StringIds;
import res.StyleIds;

public class AlertDialogHelper {

    @Nullable
    private AlertDialog dialog;

    @Nullable
    public AlertDialog getDialog() {
        return dialog;
    }

    public void setDialog(@Nullable AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * A dialog shown for a destroyed or finishing Activity would not be attached, so display is
     * skipped in those cases.
     */
    public final boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    public static class Builder {

        private CharSequence title;

        private CharSequence msg;

        private CharSequence neutralText;

        private CharSequence positiveText;

        private Context context;

        private boolean cancelable;

        private DialogInterface.OnClickListener neutralListener;

        private DialogInterface.OnClickListener positiveListener;

        private Runnable onShow, onDismiss;

        /**
         * Defaults: the positive button text comes from a string resource, and the dialog is not
         * cancelable.
         */
        public Builder(Context context) {
            this.context = context;
            this.positiveText = LuxResourcesKt.getString(StringIds.defaultPositiveText);
            this.cancelable = false;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        public Builder setOnDismiss(Runnable run) {
            onDismiss = run;
            return this;
        }

        public Builder setOnShow(Runnable run) {
            onShow = run;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Null or empty text keeps the default label, so the positive button never ends up
            // without text.
            if (!TextUtils.isEmpty(text)) {
                this.positiveText = text;
            }
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        @Nullable
        public AlertDialog create() {
            AlertDialogHelper helper = new AlertDialogHelper(this, false);
            return helper.getDialog();
        }

        public void show() {
            // The helper is discarded. Building and showing happen inside its constructor.
            new AlertDialogHelper(this);
        }

    }

    public AlertDialogHelper(Builder builder) {
        this(builder, true);
    }

    public AlertDialogHelper(Builder builder, boolean show) {
        // If no Activity is found, nothing is built and getDialog() returns null.
        Activity activity = DensityUtils.findActivity(builder.context);
        if (activity != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context, StyleIds.alertDialog);
            dialogBuilder.setCancelable(builder.cancelable);
            if (!TextUtils.isEmpty(builder.title)) {
                dialogBuilder.setTitle(builder.title);
            }
            if (!TextUtils.isEmpty(builder.msg)) {
                dialogBuilder.setMessage(builder.msg);
            }
            // The neutral button is added only when it has text. The wrapper lets a null listener
            // pass silently.
            if (!TextUtils.isEmpty(builder.neutralText)) {
                dialogBuilder.setNeutralButton(builder.neutralText, (dialog, which) -> {
                    if (builder.neutralListener != null) {
                        builder.neutralListener.onClick(dialog, which);
                    }
                });
            }
            // The positive button is always added, using the default or supplied text. A null
            // listener just lets the dialog close without a callback.
            AlertDialog dialog = dialogBuilder.setPositiveButton(builder.positiveText, (dialogInterface, which) -> {
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(dialogInterface, which);
                }
            }).create();

            dialog.setOnShowListener(d -> {
                if (builder.onShow != null) {
                    builder.onShow.run();
                }
            });

            dialog.setOnDismissListener(d -> {
                if (builder.onDismiss != null) {
                    builder.onDismiss.run();
                }
            });

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // The buttons exist only once the dialog is created.
            dialog.create();
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (button != null) {
                // A resolved value of 0 leaves the style's own button color.
                int color = LuxResourcesKt.resolveThemeAttr(ColorIds.positiveButton, builder.context);
                if (color != 0) {
                    button.setTextColor(color);
                }
            }
            // The dialog is stored even when it is not shown, so create() can return it.
            setDialog(dialog);
            if (!isActivityUnavailable(activity) && show) {
                dialog.show();
            }
        }
    }

}
