package meta;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.velvatra.lux.utils.LuxResourcesKt;

import appcontext.AppContextHolder;

/**
 * Resource look-ups for code that holds no Context: strings, formatted strings, colours and
 * drawables of the application's resources.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    public static Resources resources() {
        return getResources();
    }

    public static String getString(int resId) {
        return LuxResourcesKt.getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        return LuxResourcesKt.getFormattedString(resId, args);
    }

    public static int getColor(int resId) {
        return LuxResourcesKt.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return LuxResourcesKt.getDrawable(resId);
    }

    /**
     * The colour a "#RRGGBB"/"#AARRGGBB" text names, defaultColor when it is empty or not one.
     */
    public static int parseColor(String text, int defaultColor) {
        if (text == null || text.isEmpty()) {
            return defaultColor;
        }
        try {
            return android.graphics.Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
