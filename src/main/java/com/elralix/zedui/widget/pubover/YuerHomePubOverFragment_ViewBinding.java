/*
 * Connects the fragment's four view fields to views in its layout and releases them again. The
 * constructor looks up each view in source by id, fails when one is absent, and stores target.
 * unbind nulls those fields once and throws if it is called a second time.
 */
package com.elralix.zedui.widget.pubover;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import res.ResIds;

public class YuerHomePubOverFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check in unbind relies on this to detect a second call.
   */
  public YuerHomePubOverFragment target;

  @UiThread
  public YuerHomePubOverFragment_ViewBinding(YuerHomePubOverFragment target, View source) {
    AppMethodBeat.i(106707);
    this.target = target;

    // findRequiredView throws when the id is missing from source, naming the field in the message.
    target.mRealtimeBlurView = Utils.findRequiredView(source, ResIds.realtimeBlurView, "field 'mRealtimeBlurView'");
    target.moodLt = Utils.findRequiredViewAsType(source, ResIds.moodLt, "field 'moodLt'", LinearLayout.class);
    target.dubLt = Utils.findRequiredViewAsType(source, ResIds.dubLt, "field 'dubLt'", LinearLayout.class);
    target.amwayLt = Utils.findRequiredViewAsType(source, ResIds.amwayLt, "field 'amwayLt'", LinearLayout.class);
    AppMethodBeat.o(106707);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 4641, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(106709);
    YuerHomePubOverFragment target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // AppMethodBeat.o is called before the throw so that the i call is paired on this path too.
      AppMethodBeat.o(106709);

      throw exception;
    }
    // Cleared before the fields, so any later unbind reaches the exception above.
    this.target = null;

    target.mRealtimeBlurView = null;
    target.moodLt = null;
    target.dubLt = null;
    target.amwayLt = null;
    AppMethodBeat.o(106709);
  }
}
