package com.velvatra.sona.data.entity;

/** Where to poll a room's messages from when the long connection is down. */
public class SonaConnectionConfigInfo {
    private String channel;
    private long interval;

    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
}
