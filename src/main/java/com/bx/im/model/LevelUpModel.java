package com.bx.im.model;

import java.io.Serializable;

/**
 * A level-up notice (custom notification "1007"), shown on the upgrade layer: title, level name,
 * description (rich text), the level badge image and the action link.
 */
public class LevelUpModel implements Serializable {
    public String title;
    public String name;
    public String description;
    public String image;
    public String linkTitle;
    public String linkUrl;
}
