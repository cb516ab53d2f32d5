/*
 * Binds the emoji message row layout to five typed child views. Both inflate overloads inflate
 * ents_item_simple_room_emoji_message and hand the root to bind. bind looks each child up by id
 * and calls the private constructor only once all five are found, so every public field is
 * non-null. Callers read the views through the fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.msg.MsgListNameView;
import com.zalvozo.songroom.widget.msg.SimpleViewGroup;
import com.elralix.ui.widget.yppmageview.YppImageView;

/**
 * 表情消息
 */
public final class EntsItemSimpleRoomEmojiMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YppImageView avatar;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final MsgListNameView nameView;

  @NonNull
  public final TextView tvPendantHint;

  @NonNull
  public final SimpleViewGroup vgResult;

  private EntsItemSimpleRoomEmojiMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull YppImageView avatar, @NonNull ImageView ivEmoji, @NonNull MsgListNameView nameView,
      @NonNull TextView tvPendantHint, @NonNull SimpleViewGroup vgResult) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivEmoji = ivEmoji;
    this.nameView = nameView;
    this.tvPendantHint = tvPendantHint;
    this.vgResult = vgResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsItemSimpleRoomEmojiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14213);
    EntsItemSimpleRoomEmojiMessageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14213);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomEmojiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14215);
    // Inflates with attach set to false so that parent only supplies layout params. Attaching is
    // done by the addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.ents_item_simple_room_emoji_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already added to parent.
    EntsItemSimpleRoomEmojiMessageBinding binding = bind(root);
    AppMethodBeat.o(14215);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomEmojiMessageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14218);
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the null check. For example, if avatar is found but ivEmoji
    // is not, the block exits with id equal to R.id.ivEmoji.
    missingId: {
      id = R.id.avatar;
      YppImageView avatar = (YppImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = (ImageView) rootView.findViewById(id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.nameView;
      MsgListNameView nameView = (MsgListNameView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvPendantHint;
      TextView tvPendantHint = (TextView) rootView.findViewById(id);
      if (tvPendantHint == null) {
        break missingId;
      }

      id = R.id.vgResult;
      SimpleViewGroup vgResult = (SimpleViewGroup) rootView.findViewById(id);
      if (vgResult == null) {
        break missingId;
      }

      EntsItemSimpleRoomEmojiMessageBinding rt;
      // Throws ClassCastException unless the root is a RelativeLayout. Each child cast above does
      // the same when the view with that id has another type.
      rt = new EntsItemSimpleRoomEmojiMessageBinding((RelativeLayout) rootView, avatar, ivEmoji, nameView,
          tvPendantHint, vgResult);
      AppMethodBeat.o(14218);
      return rt;
    }
    // getResourceName returns a package:type/entry string, so the example above gives a message
    // ending in id/ivEmoji.
    String missingId = rootView.getResources().getResourceName(id);
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(14218);
    throw e;
  }
}
