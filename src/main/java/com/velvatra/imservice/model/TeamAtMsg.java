package com.velvatra.imservice.model;

import java.io.Serializable;

/** A pending @-mention in a team session: what kind (type), when, who (uid), and how it ranks (priority). */
public class TeamAtMsg implements Serializable {
    public int type;
    public long timestamp;
    public String uid;
    public int priority;
}
