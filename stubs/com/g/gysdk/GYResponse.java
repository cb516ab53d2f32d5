// Stand-in for the GeYan (Getui) carrier one-key login SDK's answer, which is not served.
package com.g.gysdk;

public class GYResponse {
    private final boolean success;
    private final int code;
    private final String msg;
    private final String gyuid;

    public GYResponse(boolean success, int code, String msg, String gyuid) {
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.gyuid = gyuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getGyuid() {
        return gyuid;
    }
}
