package com.bx.imagepicker.imagepick.data.model;

import com.bx.imagepicker.imagepick.data.model.image.ImageItem;
import com.bx.imagepicker.imagepick.data.model.video.VideoItem;

import java.util.ArrayList;

/**
 * A folder of the image picker: its name, its path, its cover and the pictures and videos in it. Folders
 * are the same when their name and path are.
 */
public class MediaFolder {
    public String name;
    public String path;
    public ImageItem imageCover;
    public VideoItem videoCover;
    public ArrayList<ImageItem> imageItems;
    public ArrayList<VideoItem> videoItems;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaFolder)) {
            return false;
        }
        MediaFolder other = (MediaFolder) o;
        return path != null && path.equals(other.path) && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
