package com.bx.baseim.model;

import java.io.Serializable;

/**
 * One @ mark in a message text: who (uid, "1" for everyone) and where its span lies
 * (spanStart..spanEnd, realSpanEnd the exclusive end of the name as typed).
 */
public class AtMsgInfo implements Serializable {
    public String uid;
    public int spanStart;
    public int spanEnd;
    public int realSpanEnd;
}
