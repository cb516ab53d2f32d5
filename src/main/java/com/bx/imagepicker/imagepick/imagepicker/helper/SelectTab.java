package com.bx.imagepicker.imagepick.imagepicker.helper;

/**
 * The picker page shown first: images, videos or all media (the switch map in
 * imagepicker.util.SelectTabSwitchMap numbers these three).
 */
public enum SelectTab {
    IMAGE,
    VIDEO,
    ALL_MEDIA
}
