/*
 * Generic envelope a Hermes server reply is read into, typed by its payload T.
 */
package com.velvatra.hermes.channel.repository.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** The Hermes server's answer envelope: success flag, code ("8000" = done), message and result. */
public class Response<T> implements Serializable {
    private boolean success;
    /**
     * The code is text, so checks compare strings such as "8000", not numbers.
     */
    private String code;
    private String msg;
    /**
     * Gson fills result from either a result or a data key, and writes it back as result.
     */
    private @SerializedName(value = "result", alternate = {"data"}) T result;

    public boolean getSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
}
