package com.bx.baseim.model;

import java.io.Serializable;

/**
 * Data of pattern 4, a user/skill card: business, picture, title, gender and age, content, level,
 * price, source line and a link.
 */
public class Pattern4Model implements Serializable {
    public String businessName;
    public String image;
    public String title;
    public int gender;
    public int age;
    public String content;
    public String catLevel;
    public String catPrice;
    public String source;
    public String linkTitle;
    public String linkUrl;
}
