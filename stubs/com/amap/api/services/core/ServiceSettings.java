package com.amap.api.services.core;

import android.content.Context;

/**
 * Stand-in for AMap's (Gaode) search-services settings: it records the user's privacy-policy
 * answer.
 */
public class ServiceSettings {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

}
