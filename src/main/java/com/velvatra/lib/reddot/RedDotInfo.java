package com.velvatra.lib.reddot;

/**
 * The state of one red dot: its id, whether it shows, and its type (4 is the tall badge).
 */
public class RedDotInfo {
    public final String id;
    public boolean show;
    public int type;

    public RedDotInfo(String id) {
        this.id = id;
    }
}
