package monitor;

import android.database.Cursor;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;

import logging.Logger2;

/**
 * Logs what each album query of the media picker brought: the album, the kind of media asked
 * for and the number of rows.
 */
public class AlbumCursorMonitor {
    private static final AlbumCursorMonitor INSTANCE = new AlbumCursorMonitor();

    public static AlbumCursorMonitor getInstance() {
        return INSTANCE;
    }

    public void record(Album album, Cursor cursor, String type) {
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        Logger2.log("AlbumCursorMonitor", type + " of album " + (album == null ? "null" : album.getId()) + ": " + cursor.getCount() + " rows");
    }
}
