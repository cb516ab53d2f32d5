package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's result of one command (action 10011). */
public class UnBindAliasCmdMessage extends GTCmdMessage {
    public UnBindAliasCmdMessage(String code) {
        super(10011, code);
    }
}
