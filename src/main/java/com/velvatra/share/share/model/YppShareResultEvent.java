package com.velvatra.share.share.model;

/** Posted on the event bus when a share ends: isSuccess 1 or 0, the reason of a failure, the channel. */
public class YppShareResultEvent {
    public int isSuccess;
    public String reason;
    public String channel;
}
