/*
 * Carries a picked picture's two uris between screens through a Parcel. The protected constructor
 * reads back what writeToParcel wrote, and CREATOR is how the platform rebuilds the object.
 */
package com.velvatra.android.luxalbum.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture handed to the paint page ("input_albumitem"): its uri, and the uri of its cut-out
 * when it was cropped.
 */
public class AlbumItem implements Parcelable {
    public Uri uri;
    public Uri cropUri;

    public AlbumItem() {
    }

    /**
     * Reads in the same order writeToParcel writes, uri then cropUri; swapping either side swaps
     * the two fields. A null cropUri comes back as null.
     */
    protected AlbumItem(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        cropUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeParcelable(cropUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel in) {
            return new AlbumItem(in);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
