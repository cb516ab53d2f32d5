package app.meta;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts read from a Context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * The package's version name, empty when there is no context or it cannot be read.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
