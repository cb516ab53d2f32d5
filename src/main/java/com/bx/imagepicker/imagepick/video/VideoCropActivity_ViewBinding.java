/*
 * Binds VideoCropActivity's views from a root view into its fields and routes taps on four of them
 * to onViewClicked, then undoes all of it in unbind. The constructor must run on the UI thread
 * once the activity's views exist. Each required lookup fails with its description string if the
 * id is absent from the layout. The four View fields keep the clickable views only so unbind can
 * detach their listeners. unbind clears the activity's fields and may be called only once per
 * binding.
 */
package com.bx.imagepicker.imagepick.video;

import android.slkmedia.mediaplayer.VideoTextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.imagepicker.R;

/**
 * Binds VideoCropActivity's @BindView fields and sends the clicks of the video, back, reset and
 * next views to onViewClicked.
 */
public class VideoCropActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null target means the bindings are already gone.
     */
    private VideoCropActivity target;
    private View videoView;
    private View backView;
    private View resetView;
    private View nextView;

    @UiThread
    public VideoCropActivity_ViewBinding(VideoCropActivity target) {
        // Looks inside the window's decor view, so the activity's content view must already be
        // set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCropActivity_ViewBinding(final VideoCropActivity target, View source) {
        this.target = target;
        target.indicator = Utils.findRequiredView(source, R.id.crop_indicator, "field 'indicator'");
        target.thumbnailView = Utils.findRequiredViewAsType(source, R.id.crop_thumbnails, "field 'thumbnailView'", RecyclerView.class);
        // A single lookup serves both the field and the click listener, so the description names
        // both in case the view is missing.
        View view = Utils.findRequiredView(source, R.id.crop_video_view, "field 'videoTextureView' and method 'onViewClicked'");
        target.videoTextureView = Utils.castView(view, R.id.crop_video_view, "field 'videoTextureView'", VideoTextureView.class);
        // Kept only so unbind can remove this view's listener.
        videoView = view;
        // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.playIcon = Utils.findRequiredViewAsType(source, R.id.crop_play_icon, "field 'playIcon'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.crop_time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.crop_reset, "field 'reset' and method 'onViewClicked'");
        target.reset = Utils.castView(view, R.id.crop_reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rangeSeekBarView = Utils.findRequiredViewAsType(source, R.id.crop_range_seek_bar, "field 'rangeSeekBarView'", RangeSeekBarView.class);
        // Back and next bind only a click method and no field, so only backView and nextView hold
        // them.
        view = Utils.findRequiredView(source, R.id.crop_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.crop_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCropActivity target = this.target;
        // A second unbind is an error and is not silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;
        target.indicator = null;
        target.thumbnailView = null;
        target.videoTextureView = null;
        target.playIcon = null;
        target.time = null;
        target.reset = null;
        target.rangeSeekBarView = null;
        // Each anonymous listener captures the activity, so the listeners are detached here as
        // well as the View references being dropped.
        videoView.setOnClickListener(null);
        videoView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
