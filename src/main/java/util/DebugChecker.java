package util;

import com.daltedex.andoridclient.BuildConfig;

/**
 * Whether this is a debug build.
 */
public class DebugChecker {

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }
}
