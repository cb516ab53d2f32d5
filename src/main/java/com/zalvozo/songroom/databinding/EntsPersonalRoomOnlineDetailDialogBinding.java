/*
 * Gives typed references into the online-detail dialog layout: a ConstraintLayout root holding a
 * title, a divider, a SmartRefreshLayout, a StateLayout and a RecyclerView of users. Callers
 * either inflate, which creates the view tree and hands it to bind, or call bind on a view they
 * already have. bind resolves each child once, so later code reads fields instead of searching the
 * tree.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.android.statemanager.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class EntsPersonalRoomOnlineDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child lookup. bind casts the root and passes it here as well, so clParent and
   * getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTitle;

  private EntsPersonalRoomOnlineDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull View divider1, @NonNull RecyclerView rvUsers,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.divider1 = divider1;
    this.rvUsers = rvUsers;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(18798);
    ConstraintLayout constraintLayout = this.rootView;
    AppMethodBeat.o(18798);
    return constraintLayout;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18792);
    // With a null parent the inflater has no container to build layout params from, so the root
    // keeps none until it is added somewhere.
    EntsPersonalRoomOnlineDetailDialogBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18792);
    return inflate;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18794);
    // false is passed even when attaching, so bind always receives the same unattached view. A
    // true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ents_personal_room_online_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsPersonalRoomOnlineDetailDialogBinding bind = bind(root);
    AppMethodBeat.o(18794);
    return bind;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailDialogBinding bind(@NonNull View rootView) {
    String missingId;
    AppMethodBeat.i(18796);
    // The cast runs before any child lookup. A root that is not a ConstraintLayout fails here with
    // a ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // i always holds the id of the latest lookup, and the chain stops at the first null, so the
    // exception below names that id. For example, if rvUsers is absent, i is R.id.rvUsers and the
    // message ends with a name of the form package:id/rvUsers.
    int i = R.id.divider1;
    View divider1 = rootView.findViewById(i);
    if (divider1 != null) {
      i = R.id.rvUsers;
      RecyclerView rvUsers = rootView.findViewById(i);
      if (rvUsers != null) {
        i = R.id.smartRefreshLayout;
        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(i);
        if (smartRefreshLayout != null) {
          i = R.id.stateLayout;
          StateLayout stateLayout = rootView.findViewById(i);
          if (stateLayout != null) {
            i = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(i);
            if (tvTitle != null) {
              EntsPersonalRoomOnlineDetailDialogBinding entsPersonalRoomOnlineDetailDialogBinding = new EntsPersonalRoomOnlineDetailDialogBinding((ConstraintLayout) rootView, constraintLayout, divider1, rvUsers, smartRefreshLayout, stateLayout, tvTitle);
              AppMethodBeat.o(18796);
              return entsPersonalRoomOnlineDetailDialogBinding;
            }
          }
        }
      }
    }
    // This line is reached only when a lookup returned null. getResourceName turns the id into its
    // package:type/entry form.
    missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18796);
    throw nullPointerException;
  }
}
