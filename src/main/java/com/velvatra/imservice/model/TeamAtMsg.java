package com.velvatra.imservice.model;

import java.io.Serializable;

/** A pending @-mention in a team session: what kind (type), when, and who (uid). */
public class TeamAtMsg implements Serializable {
    public int type;
    public long timestamp;
    public String uid;
}
