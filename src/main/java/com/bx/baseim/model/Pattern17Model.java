package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 17 message (a game card): its titles, picture, up to three info rows,
 * and whether the card is disabled or cannot be edited.
 */
public class Pattern17Model implements Serializable {
    public String businessTitle;
    public String title;
    public String image;
    public String nickName;
    public String descriptionMsg;
    public String actionTitle;
    public String linkTitle;
    public String bgImage;
    public String bgColor;
    public String contentBgColor;
    public boolean disabled;
    public boolean disableEdit;
    public List<Info> infoList;

    public static class Info implements Serializable {
        public String title;
        public String content;
    }
}
