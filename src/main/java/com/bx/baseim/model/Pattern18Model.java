package com.bx.baseim.model;

import java.io.Serializable;
import java.util.List;

/**
 * patternData of a Pattern 18 message: a profile card with a header, picture, nickname, up to three info rows and its colours.
 */
public class Pattern18Model implements Serializable {
    public String title;
    public String image;
    public String nickName;
    public String bgColor;
    public String bgImage;
    public String contentBgColor;
    public List<Info> infoList;

    public static class Info implements Serializable {
        public String title;
        public String content;
    }
}
