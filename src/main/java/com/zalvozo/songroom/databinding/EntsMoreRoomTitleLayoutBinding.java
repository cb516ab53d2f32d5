/*
 * Wraps a layout whose root view is itself a SlidingTabLayout, so there are no child views to look
 * up. Both inflate overloads end in bind, which casts the root and stores it twice. Every path out
 * of a method, including the throw, closes its AppMethodBeat.i call with a matching o.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.bx.bxui.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;

public final class EntsMoreRoomTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one root for both arguments. Tab
   * changes made through this field therefore show on the view returned by getRoot.
   */
  @NonNull
  public final SlidingTabLayout tablayout;

  private EntsMoreRoomTitleLayoutBinding(@NonNull SlidingTabLayout rootView,
      @NonNull SlidingTabLayout tablayout) {
    this.rootView = rootView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public SlidingTabLayout getRoot() {
    AppMethodBeat.i(18783);
    SlidingTabLayout slidingTabLayout = this.rootView;
    AppMethodBeat.o(18783);
    return slidingTabLayout;
  }

  @NonNull
  public static EntsMoreRoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18777);
    EntsMoreRoomTitleLayoutBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18777);
    return inflate;
  }

  @NonNull
  public static EntsMoreRoomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18779);
    // The layout is always inflated unattached, and attaching is left to addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ents_more_room_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsMoreRoomTitleLayoutBinding bind = bind(root);
    AppMethodBeat.o(18779);
    return bind;
  }

  @NonNull
  public static EntsMoreRoomTitleLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(18782);
    // A null root gets a NullPointerException with the message "rootView". A non-null root that is
    // not a SlidingTabLayout fails the cast with a ClassCastException.
    if (rootView != null) {
      EntsMoreRoomTitleLayoutBinding entsMoreRoomTitleLayoutBinding = new EntsMoreRoomTitleLayoutBinding((SlidingTabLayout) rootView, (SlidingTabLayout) rootView);
      AppMethodBeat.o(18782);
      return entsMoreRoomTitleLayoutBinding;
    }
    NullPointerException nullPointerException = new NullPointerException("rootView");
    AppMethodBeat.o(18782);
    throw nullPointerException;
  }
}
