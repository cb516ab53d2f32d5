/*
 * Builds one media-store query of images and videos with a positive size, newest modified first,
 * narrowed to the album's bucket unless the album is null or all-media, and to the given MIME
 * types when any are set. The selection text and the argument list grow together, so each ? meets
 * its argument in order. With capture on and the all-media album, a one-row capture cursor is
 * merged in front of the query's rows.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.provider.MediaStore;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;
import com.bx.imagepicker.imagepick.imagepicker.model.Album;
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Reads the items of one album from the media store, newest first, limited to the given MIME
 * types. With capture on, the "all media" album starts with the capture row.
 */
public class MediaCursorLoader {
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.MediaColumns.DATA};

    private final Context context;
    private final Album album;
    private final boolean capture;
    private final Set<MimeType> mimeTypes;

    private MediaCursorLoader(Context context, Album album, boolean capture, Set<MimeType> mimeTypes) {
        this.context = context;
        this.album = album;
        this.capture = capture;
        this.mimeTypes = mimeTypes;
    }

    public static MediaCursorLoader newInstance(Context context, Album album, boolean capture, Set<MimeType> mimeTypes) {
        return new MediaCursorLoader(context, album, capture, mimeTypes);
    }

    public Cursor loadCursor() {
        // Starts from images and videos with a size above zero; false here means the MIME filter
        // below, not this clause, narrows the kinds.
        StringBuilder selection = new StringBuilder(AlbumCursorLoader.mediaTypeSelection(false));
        List<String> args = new ArrayList<>();
        if (album != null && !album.isAll()) {
            selection.append(" AND bucket_id=?");
            args.add(album.getId());
        }
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] names = MimeType.names(mimeTypes);
            // One placeholder per name, e.g. two types give "IN (?,?)" with both names appended to
            // args after any bucket id.
            String[] marks = new String[names.length];
            Arrays.fill(marks, "?");
            selection.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append(" IN (").append(String.join(",", marks)).append(")");
            args.addAll(Arrays.asList(names));
        }
        Cursor cursor = context.getContentResolver().query(AlbumCursorLoader.filesUri(), PROJECTION, selection.toString(),
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor, capture off, or any album but all-media returns the query's cursor
        // unchanged.
        if (cursor == null || !capture || album == null || !album.isAll()) {
            return cursor;
        }
        MatrixCursor captureRow = new MatrixCursor(PROJECTION);
        // Values follow the projection order: capture id and name, empty MIME, zero size and
        // duration, no data path.
        captureRow.addRow(new Object[]{AlbumItem.ITEM_ID_CAPTURE, AlbumItem.ITEM_DISPLAY_NAME_CAPTURE, "", 0, 0, null});
        return new MergeCursor(new Cursor[]{captureRow, cursor});
    }
}
