/*
 * Fills the four view fields of NewImageGalleryActivity from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.bx.album.ui.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.bxui.horizontalrefresh.BxHorizontalMoreLayout;
import com.bx.core.ui.DragViewPager;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import res.GodIncomeHeaderHolder;

public class NewImageGalleryActivity_ViewBinding implements Unbinder {
  public NewImageGalleryActivity target;

  @UiThread
  public NewImageGalleryActivity_ViewBinding(NewImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
    AppMethodBeat.i(139192);
    AppMethodBeat.o(139192);
  }

  @UiThread
  public NewImageGalleryActivity_ViewBinding(NewImageGalleryActivity target, View source) {
    AppMethodBeat.i(139193);
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing from the root or names a
    // view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.view_pager, "field 'mViewPager'", DragViewPager.class);
    target.horizontalMoreLayout = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.horizontal_more_layout, "field 'horizontalMoreLayout'", BxHorizontalMoreLayout.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.title_container, "field 'titleContainer'", FrameLayout.class);
    AppMethodBeat.o(139193);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchDispatcher.dispatch(new Object[0], this, false, 3240, 0).isSupported) {
      return;
    }


    AppMethodBeat.i(139194);
    NewImageGalleryActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) {
      AppMethodBeat.o(139194);
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before the fields are cleared, so any later unbind sees the bindings as
    // already cleared.
    this.target = null;

    target.tvTitle = null;
    target.mViewPager = null;
    target.horizontalMoreLayout = null;
    target.titleContainer = null;
    AppMethodBeat.o(139194);
  }
}
