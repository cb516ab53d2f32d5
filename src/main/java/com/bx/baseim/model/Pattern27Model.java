package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data of pattern 27, a group text with @ marks.
 */
public class Pattern27Model implements Serializable {
    public String content;
    public List<AtMsgInfo> atList;
}
