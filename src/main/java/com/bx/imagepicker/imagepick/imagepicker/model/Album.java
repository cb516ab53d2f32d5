/*
 * Wraps one album row read from a media store cursor. valueOf pulls the bucket id, name and count,
 * plus the cover row's id and MIME type. It builds the cover uri through AlbumItem.contentUri, so
 * images and videos point at their own tables. isAll compares the id with the "-1" sentinel, and
 * getDisplayName falls back to a localised all-media label. Parcelling writes and reads the four
 * fields in the same order.
 */
package com.bx.imagepicker.imagepick.imagepicker.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bx.imagepicker.R;

/**
 * One bucket (folder) of the media store, or the "all media" bucket whose id is {@link #ALBUM_ID_ALL}.
 * Rows come from media.AlbumCursorLoader.
 */
public class Album implements Parcelable {
    /**
     * The string form of -1, compared with the bucket id by equals in isAll.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    /**
     * These are the columns valueOf reads; getColumnIndexOrThrow throws IllegalArgumentException
     * if the cursor lacks any of them.
     */
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_NAME = "bucket_display_name";
    public static final String COLUMN_COVER_ID = "_id";
    public static final String COLUMN_COVER_MIME = "mime_type";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private final long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    public static Album valueOf(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID));
        long coverId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COVER_ID));
        String coverMime = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER_MIME));
        // The cover id and MIME type feed contentUri. For example, id 42 with "video/mp4" becomes
        // the video table's content uri ending in /42.
        return new Album(id,
                AlbumItem.contentUri(coverId, coverMime),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public String getDisplayName(Context context) {
        // Both the all-media album and a null or empty bucket name show the localised all-media
        // text.
        if (isAll() || TextUtils.isEmpty(displayName)) {
            return context.getString(R.string.bximagepicker_picker_all_media);
        }
        return displayName;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other
     * scrambles the fields.
     */
    protected Album(Parcel source) {
        id = source.readString();
        coverUri = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
