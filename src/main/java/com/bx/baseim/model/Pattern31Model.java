package com.bx.baseim.model;

import java.io.Serializable;

/**
 * Data of pattern 31, a red packet card; status is the packet's state as last known.
 */
public class Pattern31Model implements Serializable {
    public String groupId;
    public String redPacketId;
    public String title;
    public String content;
    public Integer status;
}
