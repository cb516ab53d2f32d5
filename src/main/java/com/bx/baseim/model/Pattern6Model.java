package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 6 message: a text card with a title, content and link.
 */
public class Pattern6Model implements Serializable {
    public String title;
    public String content;
    public String linkUrl;
}
