package com.bx.im.model;

import java.io.Serializable;

/**
 * Payload of the notification that a god (service provider) got a first order from uid.
 */
public class GodFirstOrder implements Serializable {
    private String uid;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
