/*
 * A dialog that lists options, placed by the gravity passed to the constructor. CENTER gets one
 * theme, a background drawable and a fixed-width window. Any other gravity gets another theme, a
 * plain color background and a full-width window. setOptions inflates one row per string, and a
 * click on a row closes the dialog, then reports that row's index to the ConfirmCallback. The
 * cancel view only closes the dialog. The listener is read at click time, so setListener may come
 * before or after setOptions.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bx.soraka.trace.core.AppMethodBeat;

import dialogs.DialogUtils;

import sdk.ColorRes;
import sdk.DimenRes;
import sdk.DrawableRes;
import sdk.IdRes;
import sdk.LayoutRes;
import app.res4.ThemeIds;

public final class OptionDialog extends Dialog implements View.OnClickListener {
    public View cancelView;
    public DialogUtils.ConfirmCallback listener;
    public LinearLayout optionsContainer;
    public int gravity;
    public View titleLayout;
    public TextView titleView;

    public OptionDialog(@NonNull Context context, int gravity) {
        // The theme is chosen from the gravity here because it must be passed to the Dialog
        // constructor.
        super(context, gravity == Gravity.CENTER ? ThemeIds.themeStyleA : ThemeIds.themeStyleD);
        AppMethodBeat.i(130708);
        View view;
        this.gravity = gravity;
        view = LayoutInflater.from(context).inflate(LayoutRes.optionDialog, null);
        if (gravity == Gravity.CENTER) {
            view.setBackgroundResource(DrawableRes.optionDialogCenterBackground);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.optionDialogBackground));
        }
        this.titleLayout = view.findViewById(IdRes.optionDialogTitleLayout);
        this.cancelView = view.findViewById(IdRes.optionDialogCancel);
        this.titleView = view.findViewById(IdRes.optionDialogTitle);
        this.optionsContainer = view.findViewById(IdRes.optionDialogContainer);
        this.cancelView.setOnClickListener(this);
        setContentView(view);
        AppMethodBeat.o(130708);
    }

    public static DialogUtils.ConfirmCallback getListener(OptionDialog optionDialog) {
        return optionDialog.listener;
    }

    public final void setListener(DialogUtils.ConfirmCallback confirmCallback) {
        this.listener = confirmCallback;
    }

    /**
     * options must not be null. An empty array leaves the list empty, and each call replaces the
     * rows of the previous one.
     */
    public final void setOptions(final String[] options) {
        AppMethodBeat.i(130712);
        int i;
        this.optionsContainer.removeAllViews();
        for (i = 0; i < options.length; i++) {
            final View itemView = LayoutInflater.from(getContext()).inflate(LayoutRes.optionDialogItem, this.optionsContainer, false);
            final TextView textView = (TextView) itemView.findViewById(IdRes.optionItemText);
            final View divider = itemView.findViewById(IdRes.optionItemDivider);
            textView.setText(options[i]);
            // Hides the divider only on the last row. With three options, rows 0 and 1 show it and
            // row 2 hides it.
            divider.setVisibility(i == options.length - 1 ? View.GONE : View.VISIBLE);
            // An effectively final copy of the loop index for the click listener, so each row
            // reports its own position.
            final int finalI = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    AppMethodBeat.i(130700);
                    // Closes the dialog even when no listener is set.
                    OptionDialog.this.cancel();
                    if (getListener(OptionDialog.this) != null) {
                        getListener(OptionDialog.this).onClick(finalI);
                    }
                    AppMethodBeat.o(130700);
                }
            });
            this.optionsContainer.addView(itemView);
        }
        AppMethodBeat.o(130712);
    }

    public final void onClick(View view) {
        AppMethodBeat.i(130713);
        if (view == this.cancelView) {
            cancel();
        }
        AppMethodBeat.o(130713);
    }

    public final void onCreate(Bundle bundle) {
        AppMethodBeat.i(130709);
        super.onCreate(bundle);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. A CENTER dialog takes its width from a
        // dimension resource, while any other gravity spans the window, and height always wraps
        // the content.
        attributes.width = this.gravity == Gravity.CENTER ? getContext().getResources().getDimensionPixelSize(DimenRes.optionDialogWidth) : -1;
        attributes.height = -2;
        // Applied in onCreate, which runs when the dialog is first shown, so the gravity is fixed
        // by the constructor.
        attributes.gravity = this.gravity;
        getWindow().setAttributes(attributes);
        AppMethodBeat.o(130709);
    }

    public final void setTitle(CharSequence charSequence) {
        AppMethodBeat.i(130710);
        // Only null hides the title area; an empty string leaves it visible with no text.
        this.titleLayout.setVisibility(charSequence == null ? View.GONE : View.VISIBLE);
        this.titleView.setText(charSequence);
        AppMethodBeat.o(130710);
    }
}
