package com.bx.jrich.model;

/**
 * A text segment: its text, size in sp, color ("#RRGGBB" or "#AARRGGBB", empty for the view's
 * own), an optional link action handed to the click listener, and whether the link is underlined.
 */
public class ButterflyTextInfo extends ButterflyContentInfo {
    public String text;
    public double textsize;
    public String textcolor;
    public String linkaction;
    public boolean underline;
}
