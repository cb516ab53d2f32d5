package com.velvatra.lux.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bx.album.ui.photo.zoom.PhotoViewAttacher;

/**
 * A picture that can be zoomed (pinch, double tap) and tapped; a tap is reported with its place
 * on the picture as fractions of its width and height.
 */
public class LuxPhotoView extends AppCompatImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }

    private final PhotoViewAttacher attacher;

    public LuxPhotoView(Context context) {
        this(context, null);
    }

    public LuxPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener == null ? null : (view, x, y) -> listener.onPhotoTap(this, x, y));
    }
}
