package com.daltedex.andoridclient;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Host part: the media store a device keeps (its MediaProvider, authority "media"), with the
 * files table the gallery reads: images and videos by _id, _data, mime type, size, duration,
 * bucket and modification time. The start command and the tests put pictures there as a camera
 * or a download would: a file on storage and its row. Its thumbnail tables (images/thumbnails,
 * video/thumbnails: _data, image_id or video_id, kind) hold no row, as before the phone makes any.
 */
public class HostMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the media store with the app, once per Robolectric run. */
    public static void install() {
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A picture file of one solid colour in the bucket folder, and its row; returns its uri. */
    public static Uri addImage(Context context, String bucket, String name, int color, long modified) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = row(file, bucket, name.endsWith(".png") ? "image/png" : "image/jpeg", modified);
        values.put(MediaStore.MediaColumns.WIDTH, 120);
        values.put(MediaStore.MediaColumns.HEIGHT, 90);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** A video row of the given length (ms) over a file with the given bytes. */
    public static Uri addVideo(Context context, String bucket, String name, long durationMs, long modified) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        ContentValues values = row(file, bucket, "video/mp4", modified);
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs);
        // The phone's player knows the file as a video of that length (Robolectric's player plays it).
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** A few pictures in two buckets, as the start command shows them. */
    public static void addSamples(Context context) throws IOException {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        for (int i = 0; i < colors.length; i++) {
            addImage(context, i < 3 ? "Camera" : "Screenshots", "IMG_" + i + ".jpg", colors[i], 1_700_000_000L + i);
        }
    }

    private static ContentValues row(File file, String bucket, String mime, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modified);
        values.put("bucket_id", String.valueOf(bucket.hashCode()));
        values.put("bucket_display_name", bucket);
        return values;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, _size INTEGER, duration INTEGER, media_type INTEGER, bucket_id TEXT,"
                + " bucket_display_name TEXT, date_modified INTEGER, width INTEGER, height INTEGER)");
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
        db.execSQL("CREATE TABLE videothumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    /** content://media/external/{file|images/media|video/media}[/id] */
    private static String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder("1");
        if (segments.contains("images")) {
            where.append(" AND media_type=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        } else if (segments.contains("video")) {
            where.append(" AND media_type=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id=").append(last);
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(" AND (").append(selection).append(")");
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            String table = uri.getPathSegments().contains("video") ? "videothumbnails" : "thumbnails";
            return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            // An app saving through the store names the file only; the store picks its place.
            String folder = row.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                    ? row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : "Pictures";
            File dir = new File(getContext().getExternalFilesDir(null), folder);
            dir.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
            row.put("bucket_display_name", new File(folder).getName());
            row.put("bucket_id", String.valueOf(new File(folder).getName().hashCode()));
            row.remove(MediaStore.MediaColumns.RELATIVE_PATH);
        }
        List<String> segments = uri.getPathSegments();
        row.put("media_type", segments.contains("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : segments.contains("images") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            if (!mode.contains("w")) {
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            }
            // After a write the store takes the file's new size, as a device's scan does.
            try {
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode),
                        new android.os.Handler(android.os.Looper.getMainLooper()), e -> {
                            ContentValues size = new ContentValues();
                            size.put(MediaStore.MediaColumns.SIZE, file.length());
                            db.update("files", size, where(uri, null), null);
                        });
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
    }
}
