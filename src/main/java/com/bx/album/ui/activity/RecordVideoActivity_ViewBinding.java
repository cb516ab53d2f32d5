/*
 * Binds and releases the container view of a RecordVideoActivity. The one-argument constructor
 * searches from the window's decor view and delegates to the two-argument one, which finds
 * R.id.container as a FrameLayout and stores it on the activity. unbind clears that field and the
 * binding's own reference.
 */
package com.bx.album.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.album.R;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  public RecordVideoActivity target;

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(134082);
    AppMethodBeat.o(134082);
  }

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target, View source) {
    AppMethodBeat.i(134083);
    this.target = target;

    // Throws if no view has that id or it is not a FrameLayout; the message names the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    AppMethodBeat.o(134083);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 3172, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(134084);
    RecordVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) {
      AppMethodBeat.o(134084);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.container = null;
    AppMethodBeat.o(134084);
  }
}
