/* Stand-in for the NetEase NIM (Yunxin) IM SDK: only the members the app calls. */
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** Wrong account or token. */
    public static final int RES_EUIDPASS = 302;
    /** Not logged in. */
    public static final int RES_EUNLOGIN = 403;
    /** The server could not be reached. */
    public static final int RES_ETIMEOUT = 408;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
