package com.velvatra.imservice.model;

import com.velvatra.imservice.IMessage;

import java.io.Serializable;
import java.util.List;

/** A page of a chat's messages: the messages, the time to load the next page from, and whether this is the last page. */
public class P2PIMMessageResult implements Serializable {
    public List<IMessage> list;
    public long lastTimestamp;
    public boolean end;
}
