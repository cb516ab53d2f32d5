/*
 * Process-wide mutable settings kept in public static fields with preset defaults, plus two
 * endpoint getters that choose between two hosts by testMode.
 */
package com.velvatra.yppanalytic.sdk.utils;

public class Constant {
    /**
     * Only this flag is volatile, so a write from one thread is seen by others; the other fields
     * carry no such guarantee.
     */
    public static volatile boolean enabled = true;
    public static int retryCount = 20;
    public static int maxBatchSize = 200;
    public static int sampleRate = 1;

    public static int flushInterval = 5;
    public static int timeoutSeconds = 30;
    /**
     * Stored as a float: 60 * 1000 = 60000.
     */
    public static float sessionTimeoutMs = 60 * 1000;
    public static float scaleFactor = 5f;

    public static boolean debug = false;

    public static String appId = "";
    public static String appKey = "";
    public static String channel = "";

    public static String deviceId = "";
    public static String userId = "";

    public static boolean testMode = false;

    @VOLCENGINE_TRACK_MODE
    public static int trackMode;

    /**
     * Both getters read testMode at call time, so changing it switches the returned host for later
     * calls.
     */
    public static String getTestUrl() {
        return testMode ? "https://staging.tracker-one.example" : "https://staging.tracker-two.example";
    }

    public static String getProdUrl() {
        return testMode ? "https://tracker-one.example" : "https://tracker-two.example";
    }

    public @interface VOLCENGINE_TRACK_MODE {
    }
}
