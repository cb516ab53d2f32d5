/*
 * Carries the images chosen in the picker; the fragment replaces its selection with them, and null
 * clears it.
 */
package app.album;

import androidx.annotation.Nullable;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

import java.util.ArrayList;

public class ImageSelectEvent {
    @Nullable
    public ArrayList<AlbumItem> images;

    public ImageSelectEvent(@Nullable ArrayList<AlbumItem> images) {
        this.images = images;
    }
}
