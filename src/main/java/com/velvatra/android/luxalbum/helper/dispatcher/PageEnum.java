package com.velvatra.android.luxalbum.helper.dispatcher;

/**
 * The pages of the album picker a tap goes from and to.
 */
public enum PageEnum {
    ALBUM_IMAGE,
    CROP_IMAGE,
    PREVIEW_IMAGE
}
