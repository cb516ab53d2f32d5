package com.bx.im.notification;

import java.io.Serializable;

/**
 * Payload of custom notification 1032: a privilege of the user changed (its type and what
 * happened to it).
 */
public class UserPrivilege implements Serializable {
    private String type;
    private String action;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
}
