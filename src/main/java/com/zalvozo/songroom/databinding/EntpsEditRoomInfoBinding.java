/*
 * Binds the views of the entps_edit_room_info layout to typed fields. Its top RelativeLayout
 * contains a ConstraintLayout, a divider view, a LuxTextFiled and three TextViews. inflate builds
 * the tree and hands it to bind. bind collects each child by id in field order and either returns
 * a complete binding or throws a NullPointerException naming the first id it could not find.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.lux.widget.LuxTextFiled;

public final class EntpsEditRoomInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View divider1;

  /**
   * Same object as rootView and getRoot(); bind gets it by casting, not by lookup, so it is never
   * null-checked.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LuxTextFiled ltfName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private EntpsEditRoomInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View divider1, @NonNull RelativeLayout llRoot,
      @NonNull LuxTextFiled ltfName, @NonNull TextView tvClose, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.divider1 = divider1;
    this.llRoot = llRoot;
    this.ltfName = ltfName;
    this.tvClose = tvClose;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntpsEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13688);
    EntpsEditRoomInfoBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13688);
    return binding;
  }

  @NonNull
  public static EntpsEditRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13690);
    // The parent is passed with attach false so it can supply layout params, and attaching is done
    // by hand; attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.entps_edit_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntpsEditRoomInfoBinding binding = bind(root);
    AppMethodBeat.o(13690);
    return binding;
  }

  @NonNull
  public static EntpsEditRoomInfoBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13696);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      // The cast sits between lookups: a rootView that is not a RelativeLayout raises
      // ClassCastException only after clContent and divider1 are found, and a missing one of those
      // gives the NullPointerException instead.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ltfName;
      LuxTextFiled ltfName = rootView.findViewById(id);
      if (ltfName == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      EntpsEditRoomInfoBinding binding = new EntpsEditRoomInfoBinding((RelativeLayout) rootView,
          clContent, divider1, llRoot, ltfName, tvClose, tvFinish, tvTitle);
      AppMethodBeat.o(13696);
      return binding;
    }
    // With tvFinish absent, the lookups from clContent through tvClose succeed, id stays at
    // R.id.tvFinish, and the message reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit marker runs before the throw, so the i and o calls stay paired on the failure path
    // too.
    AppMethodBeat.o(13696);
    throw exception;
  }
}
