package com.bx.baseim.model;

import java.io.Serializable;

/**
 * Pattern data of the gift card (pattern 28): the gift's effect, as an mp4 url or an animation
 * (svga) url; the gift's picture, and the text and background shown on each side.
 */
public class Pattern28Model implements Serializable {
    public String mp4Url;
    public String animationUrl;
    public String giftImg;
    public String fromContent;
    public String toContent;
    public String fromBgImg;
    public String toBgImg;
}
