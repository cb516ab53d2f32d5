package media;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bx.imagepicker.imagepick.imagepicker.model.Album;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the albums (buckets) of the media store: an "all media" row first, then one row per
 * bucket, each with its newest item as cover and its item count (columns as Album.valueOf reads
 * them). Images and videos with a size count; with videoOnly, videos only.
 */
public class AlbumCursorLoader {
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            MediaStore.MediaColumns.MIME_TYPE};
    private static final String[] COLUMNS = {
            Album.COLUMN_BUCKET_ID, Album.COLUMN_BUCKET_NAME, Album.COLUMN_COVER_ID, Album.COLUMN_COVER_MIME, Album.COLUMN_COUNT};

    private final Context context;
    private final boolean videoOnly;

    private AlbumCursorLoader(Context context, boolean videoOnly) {
        this.context = context;
        this.videoOnly = videoOnly;
    }

    public static AlbumCursorLoader newInstance(Context context, boolean videoOnly) {
        return new AlbumCursorLoader(context, videoOnly);
    }

    static Uri filesUri() {
        return MediaStore.Files.getContentUri("external");
    }

    static String mediaTypeSelection(boolean videoOnly) {
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        String media = videoOnly ? video
                : "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + video + ")";
        return media + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    public Cursor loadCursor() {
        Cursor cursor = context.getContentResolver().query(filesUri(), PROJECTION, mediaTypeSelection(videoOnly), null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return null;
        }
        // bucket id -> {name, cover id, cover mime, count}, in the order of each bucket's newest item
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        Object[] all = null;
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String bucketId = cursor.getString(1);
                String mime = cursor.getString(3);
                if (all == null) {
                    all = new Object[]{Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, id, mime, 0L};
                }
                all[4] = (Long) all[4] + 1;
                Object[] bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new Object[]{bucketId, cursor.getString(2), id, mime, 0L};
                    buckets.put(bucketId, bucket);
                }
                bucket[4] = (Long) bucket[4] + 1;
            }
        } finally {
            cursor.close();
        }
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        if (all != null) {
            albums.addRow(all);
        }
        for (Object[] bucket : buckets.values()) {
            albums.addRow(bucket);
        }
        return albums;
    }
}
