package com.elralix.net.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The JSON envelope of every API answer: code "8000" means success, msg the server's message,
 * data the payload and ext extra values (such as risk-control data).
 */
public class ResponseResult<T> implements Serializable {
    private String code;
    private String msg;
    private T data;
    private Map<String, String> ext;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Map<String, String> getExt() {
        return ext;
    }
}
