package com.igexin.sdk.message;

/** Stand-in for the Getui push SDK's result of one command (action 10010). */
public class BindAliasCmdMessage extends GTCmdMessage {
    public BindAliasCmdMessage(String code) {
        super(10010, code);
    }
}
