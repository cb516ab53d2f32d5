package com.bx.imagepicker.imagepick.video;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the crop range stood (px): the range handles' distances from the bar's edges and how far
 * the thumbnail strip was scrolled, so the crop screen can be reopened as it was left.
 */
public class VideoCropSeekBarBean implements Parcelable {
    public float seekBarStartOffset;
    public float seekBarEndOffset;
    public float positionOffsetPx;

    public VideoCropSeekBarBean() {
    }

    protected VideoCropSeekBarBean(Parcel in) {
        seekBarStartOffset = in.readFloat();
        seekBarEndOffset = in.readFloat();
        positionOffsetPx = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(seekBarStartOffset);
        dest.writeFloat(seekBarEndOffset);
        dest.writeFloat(positionOffsetPx);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoCropSeekBarBean> CREATOR = new Creator<VideoCropSeekBarBean>() {
        @Override
        public VideoCropSeekBarBean createFromParcel(Parcel in) {
            return new VideoCropSeekBarBean(in);
        }

        @Override
        public VideoCropSeekBarBean[] newArray(int size) {
            return new VideoCropSeekBarBean[size];
        }
    };
}
