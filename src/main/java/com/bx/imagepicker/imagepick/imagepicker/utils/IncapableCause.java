package com.bx.imagepicker.imagepick.imagepicker.utils;

import android.content.Context;
import android.text.TextUtils;

import app.lux2.LuxToast;

/**
 * Why an item cannot be picked; shown to the user as a toast.
 */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    /**
     * Shows the cause; a null cause (the item may be picked) shows nothing.
     */
    public static void handleCause(IncapableCause cause) {
        if (cause == null || TextUtils.isEmpty(cause.message)) {
            return;
        }
        LuxToast.showText(cause.message);
    }

    public static void show(Context context, IncapableCause cause) {
        handleCause(cause);
    }
}
