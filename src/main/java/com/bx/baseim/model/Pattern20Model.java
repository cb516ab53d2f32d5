package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 20 message: an order card (business, picture, title, amounts, description, source, button; disabled once used).
 */
public class Pattern20Model implements Serializable {
    public String businessName;
    public String image;
    public String title;
    public String subTitle;
    public String amount;
    public String lineAmount;
    public String content;
    public String source;
    public String btnName;
    public boolean disabled;
    public String data;
}
