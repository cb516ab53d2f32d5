package com.velvatra.android.luxalbum.helper;

/**
 * How the picker screen comes in: from the bottom (over the chat input) or the default slide.
 */
public enum AnimType {
    DEFAULT,
    BOTTOM_IN
}
