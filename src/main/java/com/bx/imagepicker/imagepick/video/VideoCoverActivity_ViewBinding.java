/*
 * Binds the activity's views by resource id and clears them again. The two-argument constructor
 * looks up five required views under source and assigns them, cast to their expected types, to the
 * activity's fields. The one-argument form searches the window's decor view instead. unbind nulls
 * the same fields and may succeed only once.
 */
package com.bx.imagepicker.imagepick.video;

import android.slkmedia.mediaplayer.VideoTextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.lux.widget.toolbar.LuxToolbar;

import res.ResourceIds;

public class VideoCoverActivity_ViewBinding implements Unbinder {
    private VideoCoverActivity target;

    @UiThread
    public VideoCoverActivity_ViewBinding(VideoCoverActivity target) {
        // Delegates to the source-view constructor, searching the whole window.
        this(target, target.getWindow().getDecorView());
        AppMethodBeat.i(148468);
        AppMethodBeat.o(148468);
    }

    @UiThread
    public VideoCoverActivity_ViewBinding(VideoCoverActivity target, View source) {
        AppMethodBeat.i(148469);
        this.target = target;

        target.videoTextureView = Utils.findRequiredViewAsType(source, ResourceIds.video_view, "field 'videoTextureView'", VideoTextureView.class);
        target.time = Utils.findRequiredViewAsType(source, ResourceIds.tv_time, "field 'time'", TextView.class);
        target.thumbnailView = Utils.findRequiredViewAsType(source, ResourceIds.thumbnails, "field 'thumbnailView'", RecyclerView.class);
        target.rangeSeekBarView = Utils.findRequiredViewAsType(source, ResourceIds.range_seek_bar, "field 'rangeSeekBarView'", FixedRangeSeekBarView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.titleBarView, "field 'toolbar'", LuxToolbar.class);
        AppMethodBeat.o(148469);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3971, 0).isSupported) return;
        AppMethodBeat.i(148470);
        VideoCoverActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            AppMethodBeat.o(148470);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoTextureView = null;
        target.time = null;
        target.thumbnailView = null;
        target.rangeSeekBarView = null;
        target.toolbar = null;
        AppMethodBeat.o(148470);
    }
}
