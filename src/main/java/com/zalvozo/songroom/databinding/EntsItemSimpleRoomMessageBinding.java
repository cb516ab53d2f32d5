/*
 * Binds the comment message row layout to its avatar, name view, hint text and content text. The
 * one-argument inflate delegates to the three-argument one, which inflates
 * ents_item_simple_room_message, attaches it if asked and hands the root to bind. bind resolves
 * the four children in a fixed order and constructs the binding only when none is missing.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.msg.MsgListNameView;
import com.elralix.ui.widget.yppmageview.YppImageView;

/**
 * 评论消息Item
 */
public final class EntsItemSimpleRoomMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YppImageView avatar;

  @NonNull
  public final MsgListNameView nameView;

  @NonNull
  public final TextView tvPendantHint;

  @NonNull
  public final TextView txvContent;

  /**
   * Reached only from bind, after each argument has passed a null check; that check is what backs
   * the NonNull annotations on the fields.
   */
  private EntsItemSimpleRoomMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull YppImageView avatar, @NonNull MsgListNameView nameView,
      @NonNull TextView tvPendantHint, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.tvPendantHint = tvPendantHint;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsItemSimpleRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14234);
    EntsItemSimpleRoomMessageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14234);
    return binding;
  }

  /**
   * When parent is given but attachToParent is false, the root gets layout params from parent
   * without being added to it, so the caller must add it itself.
   */
  @NonNull
  public static EntsItemSimpleRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14236);
    View root = inflater.inflate(R.layout.ents_item_simple_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsItemSimpleRoomMessageBinding binding = bind(root);
    AppMethodBeat.o(14236);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomMessageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14238);
    // Breaks out with the id of the first missing view.
    int id;
    // The order is avatar, nameView, tvPendantHint, txvContent. If nameView and txvContent are
    // both absent, the block exits at nameView and only that id is reported.
    missingId: {
      id = R.id.avatar;
      YppImageView avatar = (YppImageView) rootView.findViewById(id);
      if (avatar == null) {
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

      id = R.id.txvContent;
      TextView txvContent = (TextView) rootView.findViewById(id);
      if (txvContent == null) {
        break missingId;
      }

      EntsItemSimpleRoomMessageBinding rt;
      rt = new EntsItemSimpleRoomMessageBinding((RelativeLayout) rootView, avatar, nameView,
          tvPendantHint, txvContent);
      AppMethodBeat.o(14238);
      return rt;
    }
    String missingId = rootView.getResources().getResourceName(id);
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Called before the throw so that, on the failure path too, it is paired with the
    // AppMethodBeat.i call made at entry.
    AppMethodBeat.o(14238);
    throw e;
  }
}
