/*
 * Turns the ents_room_user_item_new layout into a typed holder for its RelativeLayout root and
 * three child views: a hands-up image, a count text and an avatar image. Both inflate methods end
 * in bind, which looks up each child by id. bind either builds the holder, whose final fields then
 * keep pointing at those views, or throws a NullPointerException naming the first view it could
 * not find.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsRoomUserItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHandsUp;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final YppImageView userAvatar;

  private EntsRoomUserItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHandsUp, @NonNull TextView tvCount, @NonNull YppImageView userAvatar) {
    this.rootView = rootView;
    this.ivHandsUp = ivHandsUp;
    this.tvCount = tvCount;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsRoomUserItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18856);
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is returned detached.
    EntsRoomUserItemNewBinding __viewBinding = inflate(inflater, null, false);
    AppMethodBeat.o(18856);
    return __viewBinding;
  }

  @NonNull
  public static EntsRoomUserItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18859);
    // Passing parent but false lets the root take parent's layout params without being attached.
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ents_room_user_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsRoomUserItemNewBinding __viewBinding = bind(root);
    AppMethodBeat.o(18859);
    return __viewBinding;
  }

  @NonNull
  public static EntsRoomUserItemNewBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(18862);
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup sets id before searching, so when break leaves the block, id still names the
    // view that came back null. For example, if ivHandsUp is found but tvCount is absent, the
    // message names tvCount and userAvatar is never looked up.
    missingId: {
      id = R.id.ivHandsUp;
      ImageView ivHandsUp = rootView.findViewById(id);
      if (ivHandsUp == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      YppImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      EntsRoomUserItemNewBinding __viewBinding = new EntsRoomUserItemNewBinding((RelativeLayout) rootView, ivHandsUp, tvCount, userAvatar);
      AppMethodBeat.o(18862);
      return __viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18862);
    throw exception;
  }
}
