package com.bx.imagepicker.imagepick.data.model.video;

import java.io.Serializable;

/**
 * A video of the image picker's folders: its file, what the media store says of it and its
 * duration (ms). Two items are the same video when their paths are the same.
 */
public class VideoItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    public long duration;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoItem)) {
            return false;
        }
        return path != null && path.equals(((VideoItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
