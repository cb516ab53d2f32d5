package com.velvatra.android.luxalbum.video;

import android.net.Uri;

/**
 * A picked video: its file, media store uri and size, and the kept range (ms) when it was cropped.
 */
public class VideoItem {
    public int start;
    public int end;
    public String path;
    public Uri uri;
    public int width;
    public int height;
}
