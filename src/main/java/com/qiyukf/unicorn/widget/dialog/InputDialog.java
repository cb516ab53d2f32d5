/*
 * A dialog with a text field, a confirm button and a cancel view that the back key cannot dismiss.
 * The text watcher enables confirm only while the trimmed text is non-empty. setInitialText
 * records the starting text so that a cancel click can tell whether the user changed it. Confirm
 * passes the trimmed text to the InputCallback and closes. Cancel closes and, if the text changed,
 * shows a confirmation dialog whose choice 1 reopens this same dialog with its text kept. Every
 * close through cancel also hides the keyboard.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bx.soraka.trace.core.AppMethodBeat;

import dialogs.DialogUtils;

import sdk.IdRes;
import sdk.LayoutRes;
import app.res4.ThemeIds;
import keyboard.TextViewUtils;

public final class InputDialog extends Dialog implements View.OnClickListener {
    public InputCallback listener;
    public Button confirmButton;
    public String originalText;
    public EditText editText;
    public View cancelView;

    public TextWatcher textWatcher = new TextWatcher() {
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public final void afterTextChanged(Editable editable) {
            AppMethodBeat.i(130733);
            // Uses the trimmed text, so a field holding only spaces, such as "  ", gives length 0
            // and disables confirm.
            InputDialog.this.confirmButton.setEnabled(InputDialog.this.getInputText().length() > 0);
            AppMethodBeat.o(130733);
        }
    };

    public InputDialog(Context context) {
        super(context, ThemeIds.themeStyleA);
        AppMethodBeat.i(130734);
        View view = LayoutInflater.from(context).inflate(LayoutRes.inputDialog, new LinearLayout(context), false);
        setContentView(view);
        setCancelable(false);
        this.cancelView = view.findViewById(IdRes.inputDialogCancel);
        this.editText = view.findViewById(IdRes.inputDialogEdit);
        this.confirmButton = view.findViewById(IdRes.inputDialogConfirm);
        this.cancelView.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.editText.addTextChangedListener(this.textWatcher);
        AppMethodBeat.o(130734);
    }

    public static String inputTextOf(InputDialog inputDialog) {
        AppMethodBeat.i(130742);
        String inputText = inputDialog.getInputText();
        AppMethodBeat.o(130742);
        return inputText;
    }

    public static Button confirmButtonOf(InputDialog inputDialog) {
        return inputDialog.confirmButton;
    }

    public final InputDialog setListener(InputCallback inputCallback) {
        this.listener = inputCallback;
        return this;
    }

    public final InputDialog setInitialText(String text, String hint) {
        AppMethodBeat.i(130735);
        // A null text becomes "", so originalText can be compared with getInputText, which never
        // returns null.
        if (text == null) {
            text = "";
        }
        this.originalText = text;
        this.editText.setText(text);
        this.editText.setHint(hint);
        EditText editText = this.editText;
        // Puts the cursor after the last character so typing continues the initial text.
        editText.setSelection(editText.length());
        AppMethodBeat.o(130735);
        return this;
    }

    public final String getInputText() {
        AppMethodBeat.i(130741);
        // Trims before returning, so leading and trailing spaces never reach the callback or the
        // changed-text check.
        String trim = this.editText.getText().toString().trim();
        AppMethodBeat.o(130741);
        return trim;
    }

    public final void cancel() {
        AppMethodBeat.i(130740);
        // Runs on every close that goes through cancel, including the one after confirm, so the
        // keyboard is hidden however the dialog closes.
        TextViewUtils.hideKeyboard(this.editText);
        super.cancel();
        AppMethodBeat.o(130740);
    }

    public final void onClick(View view) {
        AppMethodBeat.i(130738);
        if (view == this.cancelView) {
            // The dialog is closed before the comparison, and the field keeps its content, so a
            // later show brings back the edited text. If setInitialText was never called,
            // originalText is null and every cancel click asks for confirmation.
            cancel();
            // Edited text: ask before discarding and reopen the dialog on button 1
            if (!getInputText().equals(this.originalText)) {
                DialogUtils.showConfirmDialog(getContext(), "", false, new DialogUtils.ConfirmCallback() {
                    public final void onClick(int which) {
                        AppMethodBeat.i(130731);
                        // Any other value leaves the dialog closed and the edit is dropped.
                        if (which == 1) {
                            InputDialog.this.show();
                        }
                        AppMethodBeat.o(130731);
                    }
                });
                AppMethodBeat.o(130738);
                return;
            }
        } else if (view == this.confirmButton && this.listener != null) {
            this.listener.onInput(getInputText());
            cancel();
        }
        AppMethodBeat.o(130738);
    }

    public interface InputCallback {
        void onInput(String text);
    }
}
