/*
 * Base for fluent dialog builders. The constructor creates a BuilderDialog from a layout with
 * title and message views, and each setter changes that dialog right away and returns the builder
 * cast to T, so subclass calls chain. The listener is only stored here. A title or message that is
 * null or empty hides its view.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bx.soraka.trace.core.AppMethodBeat;

import dialogs.DialogUtils;

import sdk.IdRes;
import sdk.LayoutRes;
import app.res4.ThemeIds;

public abstract class DialogBuilder<T extends DialogBuilder> {
    public Context context;
    public BuilderDialog dialog;
    public DialogUtils.ConfirmCallback listener;

    /**
     * Inflates the builder layout and keeps its root, title and message views for the builder's
     * setters.
     */
    public static final class BuilderDialog extends Dialog {
        public ViewGroup rootLayout;
        public TextView titleView;
        public TextView messageView;

        public BuilderDialog(@NonNull Context context) {
            super(context, ThemeIds.themeStyleA);
            AppMethodBeat.i(130716);
            View view = LayoutInflater.from(getContext()).inflate(LayoutRes.builderDialog, null);
            this.rootLayout = view.findViewById(IdRes.builderDialogRoot);
            this.titleView = view.findViewById(IdRes.builderDialogTitle);
            this.messageView = view.findViewById(IdRes.builderDialogMessage);
            setContentView(view);
            AppMethodBeat.o(130716);
        }
    }

    public DialogBuilder(Context context) {
        this.context = context;
        this.dialog = new BuilderDialog(context);
    }

    public final T setListener(DialogUtils.ConfirmCallback confirmCallback) {
        this.listener = confirmCallback;
        // The unchecked cast only works when a subclass passes itself as T, as in class X extends
        // DialogBuilder<X>; otherwise the caller gets a ClassCastException.
        return (T) this;
    }

    public final T setTitle(CharSequence charSequence) {
        // GONE rather than INVISIBLE, so an empty title takes no space in the layout.
        this.dialog.titleView.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        this.dialog.titleView.setText(charSequence);
        return (T) this;
    }

    public final T setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return (T) this;
    }

    public void show() {
        this.dialog.show();
    }

    public final T setMessage(CharSequence charSequence) {
        this.dialog.messageView.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        this.dialog.messageView.setText(charSequence);
        return (T) this;
    }
}
