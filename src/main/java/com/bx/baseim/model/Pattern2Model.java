package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 2 message: a business card with a header, picture, title, content, source and link (fromBusinessName and fromLinkTitle are shown on the sender's side).
 */
public class Pattern2Model implements Serializable {
    public String businessName;
    public String fromBusinessName;
    public String image;
    public String title;
    public String content;
    public String source;
    public String linkTitle;
    public String fromLinkTitle;
    public String linkUrl;
}
