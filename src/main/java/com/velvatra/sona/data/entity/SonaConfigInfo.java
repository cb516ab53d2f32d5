package com.velvatra.sona.data.entity;

/** The room's stream settings as synced from the server. */
public class SonaConfigInfo {
    private RoomInfo.StreamConfig streamConfig;

    public RoomInfo.StreamConfig getStreamConfig() { return streamConfig; }
    public void setStreamConfig(RoomInfo.StreamConfig streamConfig) { this.streamConfig = streamConfig; }
}
