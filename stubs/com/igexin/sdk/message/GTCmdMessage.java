package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's command result (action 10009 set tag, 10010 bind alias, 10011 unbind alias). */
public class GTCmdMessage {
    private final int action;
    private final String code;

    public GTCmdMessage(int action, String code) {
        this.action = action;
        this.code = code;
    }

    public int getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{action=" + action + ", code=" + code + "}";
    }
}
