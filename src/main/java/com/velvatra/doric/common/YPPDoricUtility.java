package com.velvatra.doric.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.github.midatix.jscore.JSValue;

/**
 * Helpers of the Doric plugins: the activity behind a page's context, and script values read
 * with a fallback for a missing value or one of another type.
 */
public final class YPPDoricUtility {

    private YPPDoricUtility() {
    }

    /**
     * The activity the context is or wraps; null when there is none.
     */
    public static Activity unwrap(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean asBoolean(JSValue value, boolean fallback) {
        return value != null && value.isBoolean() ? value.asBoolean().value() : fallback;
    }

    public static float asFloat(JSValue value, float fallback) {
        return value != null && value.isNumber() ? value.asNumber().toFloat() : fallback;
    }

    public static int asInt(JSValue value, int fallback) {
        return value != null && value.isNumber() ? value.asNumber().toInt() : fallback;
    }
}
