/*
 * Builds its three children in code, stays square by measuring with the width spec for both sides,
 * and forwards taps on the thumbnail or check mark to an OnMediaGridClickListener with the bound
 * item and the ViewHolder from BindInfo. Per cell, setBindInfo has to come before bindMedia,
 * because bindMedia reads the resize size, placeholder and countable flag from it. The other
 * setters only change the look of the check mark and thumbnail.
 */
package com.bx.imagepicker.imagepick.imagepicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bx.imagepicker.R;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;

import picker.PickerConfig;

/**
 * A square cell of the media grid: the thumbnail, the check mark in the top right corner, and a
 * GIF tag or the video length at the bottom.
 */
public class AlbumMediaGrid extends FrameLayout implements View.OnClickListener {
    private final ImageView thumbnail;
    private final CheckView checkView;
    private final TextView tagView;
    /**
     * The item from the last bindMedia; it is what click callbacks report, so a recycled cell
     * reports its newest item.
     */
    private AlbumItem media;
    private BindInfo bindInfo;
    private OnMediaGridClickListener listener;

    public AlbumMediaGrid(Context context) {
        this(context, null);
    }

    public AlbumMediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into px; on density 3 the check mark is 66 px square with 15 px top and
        // end margins.
        float density = getResources().getDisplayMetrics().density;
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        checkView = new CheckView(context);
        // The cast truncates, so on density 1.5 the size 33 stays 33 px, while 5 × 1.5 = 7.5
        // becomes 7 px in the margins.
        int checkSize = (int) (22 * density);
        LayoutParams checkParams = new LayoutParams(checkSize, checkSize, Gravity.END | Gravity.TOP);
        checkParams.setMargins(0, (int) (5 * density), (int) (5 * density), 0);
        addView(checkView, checkParams);
        tagView = new TextView(context);
        tagView.setTextColor(Color.WHITE);
        // The one-argument setTextSize uses sp units.
        tagView.setTextSize(11);
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        tagParams.setMargins(0, 0, (int) (5 * density), (int) (3 * density));
        addView(tagView, tagParams);
        // The cell's parts carry the ids of the picker's layouts, so a tap can name them.
        thumbnail.setId(R.id.media_thumbnail);
        checkView.setId(R.id.check_view);
        // Only the thumbnail and check mark get this listener; the tag view sends no clicks.
        thumbnail.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width, so a 360 px
        // wide column gives a 360 × 360 px cell.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Taps before both a listener and bind info are set do nothing.
        if (listener == null || bindInfo == null) {
            return;
        }
        if (v == thumbnail) {
            listener.onThumbnailClick(thumbnail, media, bindInfo.viewHolder);
        } else if (v == checkView) {
            listener.onCheckViewClick(checkView, media, bindInfo.viewHolder);
        }
    }

    public void setBindInfo(BindInfo info) {
        bindInfo = info;
    }

    public void bindMedia(AlbumItem item, Fragment fragment) {
        media = item;
        // bindInfo is read without a null check; calling bindMedia before setBindInfo throws a
        // NullPointerException here.
        checkView.setCountable(bindInfo.checkViewCountable);
        // The GIF test comes first, so an item that reports both GIF and video shows only the GIF
        // tag.
        if (item.isGif()) {
            tagView.setVisibility(VISIBLE);
            tagView.setText("GIF");
        } else if (item.isVideo()) {
            tagView.setVisibility(VISIBLE);
            // The duration is divided by 1000 into the seconds formatElapsedTime takes: 65000
            // gives 65 and shows "01:05", 3725000 shows "1:02:05", and the integer division drops
            // the remaining milliseconds.
            tagView.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        } else {
            tagView.setVisibility(GONE);
        }
        // The thumbnail goes through the image loader of PickerConfig.getDefault(), with this
        // bind's resize size and placeholder.
        PickerConfig.getDefault().imageLoader.loadThumbnail(getContext(), bindInfo.resize, bindInfo.placeholder, thumbnail, item.getContentUri());
    }

    public void setCheckEnabled(boolean enabled) {
        checkView.setEnabled(enabled);
    }

    public void setCheckedNum(int checkedNum) {
        checkView.setCheckedNum(checkedNum);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    /**
     * A disabled cell (e.g. a video while images are picked) is dimmed.
     */
    public void setItemEnable(boolean enable) {
        // Only the thumbnail is dimmed; the check mark and tag keep full opacity.
        thumbnail.setAlpha(enable ? 1f : 0.4f);
    }

    /** A picked cell shows its picture shaded. */
    public void setImage(AlbumItem item) {
        thumbnail.setColorFilter(0x55000000);
    }

    public void resetImage() {
        // Removes the shading that setImage adds.
        thumbnail.clearColorFilter();
    }

    /** A cell that cannot be picked now (the limit is reached) is covered by a light mask. */
    public void setDisabledMask(boolean disabled) {
        // Each call makes a new ColorDrawable; null removes the mask. FrameLayout draws its
        // foreground above all children, so the mask also covers the check mark.
        setForeground(disabled ? new android.graphics.drawable.ColorDrawable(0x99FFFFFF) : null);
    }

    public void setOnMediaGridClickListener(OnMediaGridClickListener listener) {
        this.listener = listener;
    }

    public interface OnMediaGridClickListener {
        void onThumbnailClick(ImageView imageView, AlbumItem item, RecyclerView.ViewHolder holder);

        void onCheckViewClick(CheckView checkView, AlbumItem item, RecyclerView.ViewHolder holder);
    }

    /**
     * Values that are fixed for one bind of a cell, which is why all four fields are final; a
     * rebind needs a new BindInfo.
     */
    public static class BindInfo {
        public final int resize;
        public final Drawable placeholder;
        public final boolean checkViewCountable;
        public final RecyclerView.ViewHolder viewHolder;

        public BindInfo(int resize, Drawable placeholder, boolean checkViewCountable, RecyclerView.ViewHolder viewHolder) {
            this.resize = resize;
            this.placeholder = placeholder;
            this.checkViewCountable = checkViewCountable;
            this.viewHolder = viewHolder;
        }
    }
}
