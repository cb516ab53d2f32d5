/*
 * Callback that receives one album item when it is selected.
 */
package app.album;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

public interface ItemSelectListener {
    void onItemSelected(AlbumItem item);
}
