/*
 * Serializable ack for a received message, keyed by its client message id, with a channel type and
 * a time.
 */
package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Tells the server the client got a message. */
public class ClientReceiveAck implements Serializable {
    private String clientMsgId;
    private int channelType;
    private long time;

    /**
     * The empty constructor leaves the id null and both numbers 0 until the setters fill them.
     */
    public ClientReceiveAck() {
    }

    public ClientReceiveAck(String clientMsgId, int channelType, long time) {
        this.clientMsgId = clientMsgId;
        this.channelType = channelType;
        this.time = time;
    }

    public String getClientMsgId() { return clientMsgId; }
    public void setClientMsgId(String clientMsgId) { this.clientMsgId = clientMsgId; }
    public int getChannelType() { return channelType; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
