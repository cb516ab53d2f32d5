/*
 * Binds a VideoPlayActivity to its layout by looking up each required view by id, storing it in
 * the activity's fields, and attaching debounced click listeners. Taps on the back, play/pause,
 * confirm and delete views go to the activity's cancel, playPause, confirm and onClick methods.
 * Those four clicked views are also kept in this object's fields so that unbind can detach their
 * listeners later. unbind nulls the activity's view fields and this object's references, and a
 * second call throws.
 */
package com.bx.album.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bx.album.ui.YppVideoView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import i5.GodIncomeHeaderHolder;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  public VideoPlayActivity target;

  /**
   * Holds the uncast view, only so unbind can remove the listener set on it; the same applies to
   * the next three fields.
   */
  public View cancelView;

  public View playPauseView;

  public View confirmView;

  public View deleteView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Searches from the window's decor view, so every bound id must be in the activity's view
    // hierarchy and the window must already exist.
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(134187);
    AppMethodBeat.o(134187);
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    AppMethodBeat.i(134190);
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.videoView = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.video_view, "field 'videoView'", YppVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.progressBar, "field 'progressBar'", ProgressBar.class);
    // Finds and casts in two steps so the same view can fill the field and also receive a click
    // listener.
    View view = Utils.findRequiredView(source, GodIncomeHeaderHolder.iv_back, "field 'ivBack' and method 'cancel'");
    target.ivBack = Utils.castView(view, GodIncomeHeaderHolder.iv_back, "field 'ivBack'", ImageView.class);
    cancelView = view;
    // A debouncing listener collapses near-simultaneous taps into one doClick call, so a double
    // tap runs cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // When the dispatch result reports isSupported, the click is handled there and cancel is
        // not reached; the other listeners follow the same pattern.
        if (PatchDispatcher.dispatch(new Object[]{p0}, this, false, 3178, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(134177);
        target.cancel();
        AppMethodBeat.o(134177);
      }
    });
    view = Utils.findRequiredView(source, GodIncomeHeaderHolder.iv_play_pause, "field 'ivPlayPause' and method 'playPause'");
    target.ivPlayPause = Utils.castView(view, GodIncomeHeaderHolder.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchDispatcher.dispatch(new Object[]{p0}, this, false, 3179, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(134178);
        target.playPause();
        AppMethodBeat.o(134178);
      }
    });
    view = Utils.findRequiredView(source, GodIncomeHeaderHolder.tv_confirm, "field 'tvConfirm' and method 'confirm'");
    target.tvConfirm = Utils.castView(view, GodIncomeHeaderHolder.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchDispatcher.dispatch(new Object[]{p0}, this, false, 3180, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(134181);
        target.confirm();
        AppMethodBeat.o(134181);
      }
    });
    // These four views are only stored as fields, with no listener, so unbind only has to null
    // them.
    target.tvVideoProgress = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.tv_video_progress, "field 'tvVideoProgress'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, GodIncomeHeaderHolder.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, GodIncomeHeaderHolder.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchDispatcher.dispatch(new Object[]{p0}, this, false, 3181, 0).isSupported) {
          return;
        }
        AppMethodBeat.i(134185);
        // onClick is called with no arguments, so the tapped View passed to doClick is not
        // forwarded.
        target.onClick();
        AppMethodBeat.o(134185);
      }
    });
    AppMethodBeat.o(134190);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 3182, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(138268);
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    VideoPlayActivity target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException =new IllegalStateException("Bindings already cleared.");
      // The matching o call runs before the throw, so the i/o pair stays balanced on this exit
      // too.
      AppMethodBeat.o(138268);
      throw illegalStateException;
    }
    // Nulled before any other work so a repeat call takes the null branch and throws.
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
    target.ivBack = null;
    target.ivPlayPause = null;
    target.tvConfirm = null;
    target.tvVideoProgress = null;
    target.seekBar = null;
    target.tvVideoDuration = null;
    target.rlToolbar = null;
    target.tvDelete = null;

    // Each listener is removed before the reference is dropped, so the views stop holding
    // listeners that capture the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    AppMethodBeat.o(138268);
  }
}
