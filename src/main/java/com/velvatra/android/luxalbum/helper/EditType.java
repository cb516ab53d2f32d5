package com.velvatra.android.luxalbum.helper;

/**
 * What the picker lets the user do to a picked picture: crop only, or the full editor.
 */
public enum EditType {
    ONLY_CROP,
    FULL_EDIT
}
