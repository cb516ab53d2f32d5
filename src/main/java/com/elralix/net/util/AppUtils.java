package com.elralix.net.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.velvatra.environment.EnvironmentService;

/**
 * The app's own package facts that requests carry.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The app's version code; null when the package cannot be read. */
    public static Integer getVersionCode() {
        try {
            Context context = EnvironmentService.getInstance().getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return null;
        }
    }
}
