package com.bx.imagepicker.imagepick.data.model.image;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picture of the image picker's folders: its file and what the media store says of it; a
 * re-cropped picture keeps the cut-out beside the original path. Two items are the same picture
 * when their paths are the same.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    public transient Uri cropUri;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        return path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
