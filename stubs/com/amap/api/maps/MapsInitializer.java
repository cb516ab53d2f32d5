package com.amap.api.maps;

import android.content.Context;

/**
 * Stand-in for AMap's (Gaode) map SDK initializer: it records the user's privacy-policy answer.
 *
 */
public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

}
