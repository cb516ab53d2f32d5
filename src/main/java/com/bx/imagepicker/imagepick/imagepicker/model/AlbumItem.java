/*
 * Models one media entry for the picker grid, built either from a cursor row by valueOf or
 * directly. The constructor derives uri from id and MIME type through contentUri. The type checks
 * defer to MimeType's prefix and exact-name tests, and isCapture picks out the capture entry by
 * its id of -1. Equality and hashing use id, MIME type, uri, size and duration, leaving path,
 * cropUri, width and height out. Parcelling writes all nine fields, and the Parcel constructor
 * reads them back in the same order.
 */
package com.bx.imagepicker.imagepick.imagepicker.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.bx.imagepicker.imagepick.imagepicker.helper.MimeType;

import java.util.Objects;

/**
 * One media store row (image or video) of an album, or the capture entry the grid shows first.
 * Duration is in milliseconds; path is the file the item stands for (a cropped copy once cropped).
 */
public class AlbumItem implements Parcelable {
    /**
     * isCapture compares the item's id against this sentinel.
     */
    public static final long ITEM_ID_CAPTURE = -1;
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";

    public long id;
    public String mimeType;
    public Uri uri;
    public long size;
    public long duration;
    public String path;
    /** The cropped copy of the picture, once cropped. */
    public Uri cropUri;
    public int width;
    public int height;

    public AlbumItem() {
    }

    public AlbumItem(long id, String mimeType, long size, long duration, String path) {
        this.id = id;
        this.mimeType = mimeType;
        // uri is fixed at construction from id and mimeType; later changes to either field do not
        // update it.
        this.uri = contentUri(id, mimeType);
        this.size = size;
        this.duration = duration;
        this.path = path;
    }

    /**
     * Reads the row the cursor stands on: _id, mime_type, _size, duration and _data (the last two
     * may be absent, as in the capture row).
     */
    public static AlbumItem valueOf(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, which is what lets duration and _data be
        // optional here.
        int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        // Id, MIME type and size must exist, since getColumnIndexOrThrow throws otherwise. A
        // missing or SQL-null duration becomes 0, and a missing _data column gives a null path.
        return new AlbumItem(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                durationColumn < 0 || cursor.isNull(durationColumn) ? 0 : cursor.getLong(durationColumn),
                dataColumn < 0 ? null : cursor.getString(dataColumn));
    }

    /**
     * The media store uri of a row: images and videos under their own tables, anything else under
     * the files table.
     */
    public static Uri contentUri(long id, String mimeType) {
        Uri contentUri;
        // The prefix checks pick the table: "image/png" goes to images, "video/mp4" to videos, and
        // null or any other type to the external files table. The id is then appended as the last
        // path segment.
        if (MimeType.isImage(mimeType)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (MimeType.isVideo(mimeType)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        return ContentUris.withAppendedId(contentUri, id);
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getFilePath() {
        return path;
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Null or an object of another type is unequal.
        if (!(obj instanceof AlbumItem)) {
            return false;
        }
        AlbumItem other = (AlbumItem) obj;
        // Path, cropUri and the dimensions are ignored, so an item whose path was changed to a
        // cropped copy still equals its source item.
        return id == other.id
                && Objects.equals(mimeType, other.mimeType)
                && Objects.equals(uri, other.uri)
                && size == other.size
                && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal items get equal hashes. A
        // null MIME type or uri is skipped rather than mixed in.
        int result = 1;
        result = 31 * result + Long.valueOf(id).hashCode();
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode();
        }
        if (uri != null) {
            result = 31 * result + uri.hashCode();
        }
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }

    /**
     * Field order must match writeToParcel exactly; a null uri or cropUri is carried through by
     * writeParcelable and readParcelable.
     */
    protected AlbumItem(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        path = source.readString();
        cropUri = source.readParcelable(Uri.class.getClassLoader());
        width = source.readInt();
        height = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(path);
        dest.writeParcelable(cropUri, 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel source) {
            return new AlbumItem(source);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
