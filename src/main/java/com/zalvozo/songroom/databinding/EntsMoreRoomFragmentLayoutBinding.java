/*
 * Binds the ents_more_room_fragment_layout resource, whose FrameLayout root contains a state
 * layout, a refresh layout and a RecyclerView. inflate creates the tree, optionally adds it to a
 * parent, and then passes it to bind. bind looks up the three children in order and builds the
 * holder only if all exist, otherwise throwing a NullPointerException that names the missing ID.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.android.statemanager.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class EntsMoreRoomFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateLayout innerStateLayout;

  /**
   * This is only the list found in the layout; nothing here configures its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView mrv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private EntsMoreRoomFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull StateLayout innerStateLayout, @NonNull RecyclerView mrv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.innerStateLayout = innerStateLayout;
    this.mrv = mrv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsMoreRoomFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18755);
    // With no parent, the root is returned detached and without parent layout params.
    EntsMoreRoomFragmentLayoutBinding binding_ = inflate(inflater, null, false);
    AppMethodBeat.o(18755);
    return binding_;
  }

  @NonNull
  public static EntsMoreRoomFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18758);
    // The parent is given only for layout params, and attaching is done below on request.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ents_more_room_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsMoreRoomFragmentLayoutBinding binding_ = bind(root);
    AppMethodBeat.o(18758);
    return binding_;
  }

  @NonNull
  public static EntsMoreRoomFragmentLayoutBinding bind(@NonNull View rootView) {
    // AppMethodBeat.o repeats this number before both the normal return and the thrown exception.
    AppMethodBeat.i(18762);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches the root and all of its descendants, so these three views may be
      // nested at any depth.
      id = R.id.innerStateLayout;
      StateLayout innerStateLayout = (StateLayout) rootView.findViewById(id);
      if (innerStateLayout == null) {
        break missingId;
      }

      id = R.id.mrv;
      RecyclerView mrv = (RecyclerView) rootView.findViewById(id);
      if (mrv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all three lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      EntsMoreRoomFragmentLayoutBinding binding_ = new EntsMoreRoomFragmentLayoutBinding(
          (FrameLayout) rootView, innerStateLayout, mrv, smartRefreshLayout);
      AppMethodBeat.o(18762);
      return binding_;
    }
    // For example, if innerStateLayout and mrv are found but smartRefreshLayout is not, id is
    // R.id.smartRefreshLayout and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18762);
    throw exception;
  }
}
