package com.bx.baseim.model;

import java.io.Serializable;

/**
 * patternData of a Pattern 30 message: an order card with title, subtitle, tag, icons, content,
 * source and a button (disableButton is shown instead once the card's state is invalid).
 */
public class Pattern30Model implements Serializable {
    public String title;
    public String subTitle;
    public String tag;
    public String icon;
    public String content;
    public String contentIcon;
    public String source;
    public String button;
    public String disableButton;
    /** 0 while the card can be used; any other state makes it invalid. */
    public int state;

    public boolean stateInvalid() {
        return state != 0;
    }
}
