package com.mt.mtui.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's confirm dialog: a message with a positive and a negative button.
 */
public class BXDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
