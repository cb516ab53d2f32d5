package com.velvatra.android.luxalbum.helper;

/**
 * The border a 1:1 crop is shown in: a square or a circle (avatars).
 */
public enum SquareRatioCropBorderType {
    SQUARE,
    CIRCLE
}
