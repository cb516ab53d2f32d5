package display;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display facts of a context.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The context's display metrics (density, size). */
    public static DisplayMetrics getDisplayInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
