/*
 * Binds the ents_more_room_activty_layout resource, whose LinearLayout root holds a toolbar and a
 * view pager. inflate builds the tree, attaches it only on request, and then calls bind. bind
 * checks the two required children and exposes the root both through getRoot and as the root
 * field.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.viewpager.ViewPagerFixed;
import com.velvatra.lux.widget.toolbar.LuxToolbar;

import androidx.viewbinding.ViewBinding;

public final class EntsMoreRoomActivtyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuxToolbar luxToolbar;

  /**
   * This holds the same LinearLayout as rootView, cast directly rather than found by ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPagerFixed viewPager;

  private EntsMoreRoomActivtyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LuxToolbar luxToolbar, @NonNull LinearLayout root,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.luxToolbar = luxToolbar;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsMoreRoomActivtyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18723);
    // The single-argument form inflates with no parent and leaves the root detached.
    EntsMoreRoomActivtyLayoutBinding binding_ = inflate(inflater, null, false);
    AppMethodBeat.o(18723);
    return binding_;
  }

  @NonNull
  public static EntsMoreRoomActivtyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18728);
    // A parent supplies layout params without attaching the view. If attachToParent is true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.ents_more_room_activty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsMoreRoomActivtyLayoutBinding binding_ = bind(root);
    AppMethodBeat.o(18728);
    return binding_;
  }

  @NonNull
  public static EntsMoreRoomActivtyLayoutBinding bind(@NonNull View rootView) {
    // The same number is passed to AppMethodBeat.o on the return path and the throw path.
    AppMethodBeat.i(18735);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The toolbar is checked before the root cast, so a missing luxToolbar is reported even when
      // the root is also the wrong type.
      id = R.id.luxToolbar;
      LuxToolbar luxToolbar = (LuxToolbar) rootView.findViewById(id);
      if (luxToolbar == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root throws
      // ClassCastException before viewPager is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.viewPager;
      ViewPagerFixed viewPager = (ViewPagerFixed) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      EntsMoreRoomActivtyLayoutBinding binding_ = new EntsMoreRoomActivtyLayoutBinding(
          (LinearLayout) rootView, luxToolbar, root, viewPager);
      AppMethodBeat.o(18735);
      return binding_;
    }
    // id holds whichever of luxToolbar or viewPager failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18735);
    throw exception;
  }
}
