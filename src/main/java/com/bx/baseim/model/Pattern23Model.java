package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 23 message: a service card with title, content, source, an optional right text and arrow, its link and up to two buttons.
 */
public class Pattern23Model implements Serializable {
    public String title;
    public String content;
    public String source;
    public String rightLayer;
    public int arrow;
    public String scheme;
    public List<String> buttons;
}
