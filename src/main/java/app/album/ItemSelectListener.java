package app.album;

import com.velvatra.android.luxalbum.model.AlbumItem;

/**
 * Callback receiving the album item the user selected.
 */
public interface ItemSelectListener {
    void onItemSelected(AlbumItem item);
}
