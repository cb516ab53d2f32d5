package com.velvatra.android.h5container.web;

/**
 * The answer a bridge call sends back to the page under "responseData": code 0 is success, any
 * other code an error with its message.
 */
public class ResponseData {

    /**
     * Success with no data.
     */
    public static final ResponseData EMPTY = new ResponseData(0, "", null);

    public int code;
    public String msg;
    public Object data;

    public ResponseData(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
