package com.elralix.net.cache;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Cache-Control header values a request passes with @Header("Cache-Control").
 */
public final class YppCacheStrategy {
    private YppCacheStrategy() {
    }

    /**
     * Network first; a cached answer up to maxStale old may stand in when the network fails.
     * timeout (seconds, may be empty) bounds the wait for the network.
     */
    public static String priorityNetWork(int maxStale, TimeUnit unit, String timeout) {
        String value = "max-stale=" + unit.toSeconds(maxStale);
        return TextUtils.isEmpty(timeout) ? value : value + ", timeout=" + timeout;
    }
}
