package com.velvatra.imservice.model;

import com.velvatra.imservice.sdk.RecentContact;

import java.io.Serializable;
import java.util.List;

/** A page of the session list: the sessions, the anchor to load the next page from, and whether this is the last page. */
public class ContactResult implements Serializable {
    public List<RecentContact> list;
    public String anchor;
    public boolean end;
}
