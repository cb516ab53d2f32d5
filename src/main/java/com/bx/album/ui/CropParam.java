/*
 * Carries a video path and its duration across screens as a Parcelable; the parcel constructor and
 * CREATOR rebuild it from what writeToParcel wrote.
 */
package com.bx.album.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recorded video handed from the record screen to the next step: its file and its length in
 * milliseconds.
 */
public class CropParam implements Parcelable {
    public String videoPath;
    public long duration;

    public CropParam(String videoPath, long duration) {
        this.videoPath = videoPath;
        this.duration = duration;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (string, then long); changing
     * one order without the other would mix up the values.
     */
    protected CropParam(Parcel in) {
        videoPath = in.readString();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropParam> CREATOR = new Creator<CropParam>() {
        @Override
        public CropParam createFromParcel(Parcel in) {
            return new CropParam(in);
        }

        @Override
        public CropParam[] newArray(int size) {
            return new CropParam[size];
        }
    };
}
