package com.velvatra.android.luxalbum.helper;

/**
 * Settings of the video picker: camera entry, cropping, and the duration limits (seconds).
 */
public class LuxAlbumVideoConfig {
    public boolean isUseCamera;
    public boolean enableCropVideo;
    public int selectMinDuration;
    public int cropMinDuration;
    public int cropMaxDuration;

    public static class Builder {
        private final LuxAlbumVideoConfig config = new LuxAlbumVideoConfig();

        public LuxAlbumVideoConfig build() {
            return config;
        }
    }
}
