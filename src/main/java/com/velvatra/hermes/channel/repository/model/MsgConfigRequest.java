package com.velvatra.hermes.channel.repository.model;

import java.io.Serializable;

/** Asks the account's session settings of this type. */
public class MsgConfigRequest implements Serializable {
    private int type;

    public MsgConfigRequest() {
    }

    public MsgConfigRequest(int type) {
        this.type = type;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
