/*
 * Plain bean that the server's room answer is read into; each getter returns what its setter last
 * stored, or null, 0 or false when it was never set.
 */
package com.velvatra.sona.data.entity;

import java.util.Map;

/** A voice room as the server answers create and enter: its id, stream and message settings. */
public class RoomInfo {
    private String roomId;
    private String bizRoomId;
    private String productCode;
    /**
     * The same type the audio component receives from the connection config and passes to
     * enterRoom.
     */
    private StreamConfig streamConfig;
    private IMConfig imConfig;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public String getBizRoomId() { return bizRoomId; }
    public void setBizRoomId(String bizRoomId) { this.bizRoomId = bizRoomId; }
    public String getProductCode() { return productCode; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    public StreamConfig getStreamConfig() { return streamConfig; }
    public void setStreamConfig(StreamConfig streamConfig) { this.streamConfig = streamConfig; }
    public IMConfig getImConfig() { return imConfig; }
    public void setImConfig(IMConfig imConfig) { this.imConfig = imConfig; }

    /** The room's audio/video streams: supplier, pull mode (MIXED or MULTI), own stream id, supplier room ids. */
    public static class StreamConfig {
        /**
         * Compared as a raw string against the stream supplier names, so "ZEGO" picks the Zego
         * component and any other value, null included, leaves the room without audio.
         */
        private String supplier;
        private String pullMode;
        private String streamId;
        private String switchSpeaker;
        /**
         * Maps a supplier name to that supplier's room id; the audio wrapper reads the entry for
         * supplier, so a map without that entry makes audio start-up fail.
         */
        private Map<String, String> streamRoomId;
        private AppInfo appInfo;
        private boolean fromSyncConfig;
        private int bitrate;

        public String getSupplier() { return supplier; }
        public void setSupplier(String supplier) { this.supplier = supplier; }
        public String getPullMode() { return pullMode; }
        public void setPullMode(String pullMode) { this.pullMode = pullMode; }
        public String getStreamId() { return streamId; }
        public void setStreamId(String streamId) { this.streamId = streamId; }
        public String getSwitchSpeaker() { return switchSpeaker; }
        public void setSwitchSpeaker(String switchSpeaker) { this.switchSpeaker = switchSpeaker; }
        public Map<String, String> getStreamRoomId() { return streamRoomId; }
        /**
         * Stores the given map itself, not a copy, so later changes to the caller's map show here.
         */
        public void setStreamRoomId(Map<String, String> streamRoomId) { this.streamRoomId = streamRoomId; }
        public AppInfo getAppInfo() { return appInfo; }
        public void setAppInfo(AppInfo appInfo) { this.appInfo = appInfo; }
        public int getBitrate() { return bitrate; }
        public void setBitrate(int bitrate) { this.bitrate = bitrate; }
        public boolean isFromSyncConfig() { return fromSyncConfig; }
        public void setFromSyncConfig(boolean fromSyncConfig) { this.fromSyncConfig = fromSyncConfig; }
    }

    /** The room's message channel: supplier, the supplier's room ids, how messages are sent. */
    public static class IMConfig {
        private String imSupplier;
        /**
         * Keyed like streamRoomId, by the message supplier's name.
         */
        private Map<String, String> imRoomId;
        private int imSendType;

        public String getImSupplier() { return imSupplier; }
        public void setImSupplier(String imSupplier) { this.imSupplier = imSupplier; }
        public Map<String, String> getImRoomId() { return imRoomId; }
        public void setImRoomId(Map<String, String> imRoomId) { this.imRoomId = imRoomId; }
        public int getImSendType() { return imSendType; }
        public void setImSendType(int imSendType) { this.imSendType = imSendType; }
    }
}
