package com.bx.baseim.model;

import java.io.Serializable;

/**
 * Data of pattern 5, a live card: cover, category, title, content and a link.
 */
public class Pattern5Model implements Serializable {
    public String image;
    public String liveCategory;
    public String title;
    public String content;
    public String linkUrl;
}
