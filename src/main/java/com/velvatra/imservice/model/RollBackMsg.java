package com.velvatra.imservice.model;

import java.io.Serializable;

/** A withdrawal: the id of the withdrawn message (extMsgId) and when it was sent (ms, as text). */
public class RollBackMsg implements Serializable {
    public String extMsgId;
    public String timestamp;
}
