package app.text2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.velvatra.environment.EnvironmentService;

/**
 * dp to px conversion and screen sizes, read from the DisplayMetrics of the app's context (the
 * environment's context when none is given).
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = EnvironmentService.getInstance().getContext();
        }
        return context.getResources().getDisplayMetrics();
    }

    /** Rounds half away from zero: 10 dp at density 2.75 is 28 px, -10 dp is -28 px. */
    public static int dp2px(Context context, float dp) {
        float px = dp * metrics(context).density;
        return (int) (px + (px >= 0 ? 0.5f : -0.5f));
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2px(int dp) {
        return dp2px(null, (float) dp);
    }

    /** The unrounded pixel value. */
    public static float dp2pxFloat(float dp) {
        return dp * metrics(null).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    /** The smaller of the screen's width and height. */
    public static int getMinScreenSize() {
        DisplayMetrics metrics = metrics(null);
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The system's navigation bar height, 0 when the system defines none. */
    public static int getNavigationBarHeight() {
        Resources resources = EnvironmentService.getInstance().getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The activity the context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
