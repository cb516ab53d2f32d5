package com.amap.api.services.core;

/** Stand-in for AMap's (Gaode) search-service error, with the SDK's error code. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
    public static final int CODE_AMAP_CLIENT_ERRORCODE_MISSSING = 1800;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
