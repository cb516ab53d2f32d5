package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's result of one command (action 10009). */
public class SetTagCmdMessage extends GTCmdMessage {
    public SetTagCmdMessage(String code) {
        super(10009, code);
    }
}
