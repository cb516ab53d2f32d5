/*
 * Fills a FolderAdapter$ViewHolder's three view fields from a row view, failing at once if any id
 * is missing or has the wrong type. unbind clears those fields again.
 */
package com.bx.album.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import i5.GodIncomeHeaderHolder;

public class FolderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here makes a second unbind throw
   * IllegalStateException.
   */
  public FolderAdapter$ViewHolder target;

  @UiThread
  public FolderAdapter$ViewHolder_ViewBinding(FolderAdapter$ViewHolder target, View source) {
    AppMethodBeat.i(138356);
    this.target = target;

    // No click listeners are attached here, so unbind only has to null these three fields.
    target.ivPotrait = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.iv_potrait, "field 'ivPotrait'", ImageView.class);
    target.tvBucketName = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.tv_bucket_name, "field 'tvBucketName'", TextView.class);
    target.tvBucketCount = Utils.findRequiredViewAsType(source, GodIncomeHeaderHolder.tv_bucket_count, "field 'tvBucketCount'", TextView.class);
    AppMethodBeat.o(138356);
  }

  @Override
  @CallSuper
  public void unbind() {
    // If the dispatch result reports isSupported, unbind returns without clearing anything.
    if (PatchDispatcher.dispatch(new Object[0], this, false, 3190, 0).isSupported) {
      return;
    }
    AppMethodBeat.i(138358);
    FolderAdapter$ViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException =new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(138358);
      throw illegalStateException;
    }
    this.target = null;

    target.ivPotrait = null;
    target.tvBucketName = null;
    target.tvBucketCount = null;
    AppMethodBeat.o(138358);
  }
}
