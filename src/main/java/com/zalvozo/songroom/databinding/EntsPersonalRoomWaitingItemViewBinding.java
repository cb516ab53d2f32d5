/*
 * Binds the waiting-list item: a ConstraintLayout root with an avatar, two hand-raise images, a
 * LinearLayout container, a cancel label and a name. bind resolves the six children in turn and
 * stores them with the cast root. inflate only creates the view tree and passes it on, so both
 * entry points end with the same checks. Each method's AppMethodBeat pair closes on both the
 * return path and the throw path.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsPersonalRoomWaitingItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YppImageView ivAvatar;

  /**
   * Typed as YppImageView, while ivHandsUpSingle is a plain ImageView. findViewById's generic
   * result is assigned to these types in bind, so a layout using another class for either id fails
   * there with a ClassCastException.
   */
  @NonNull
  public final YppImageView ivHandsUp;

  @NonNull
  public final ImageView ivHandsUpSingle;

  /**
   * Found by id like the other children, so it must be present. Its own children are not bound
   * here.
   */
  @NonNull
  public final LinearLayout parentApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  private EntsPersonalRoomWaitingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull YppImageView ivAvatar, @NonNull YppImageView ivHandsUp,
      @NonNull ImageView ivHandsUpSingle, @NonNull LinearLayout parentApply,
      @NonNull TextView tvCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHandsUp = ivHandsUp;
    this.ivHandsUpSingle = ivHandsUpSingle;
    this.parentApply = parentApply;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(18832);
    ConstraintLayout constraintLayout = this.rootView;
    AppMethodBeat.o(18832);
    return constraintLayout;
  }

  @NonNull
  public static EntsPersonalRoomWaitingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18827);
    EntsPersonalRoomWaitingItemViewBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18827);
    return inflate;
  }

  @NonNull
  public static EntsPersonalRoomWaitingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18828);
    // Always inflated detached. Only addView attaches it, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ents_personal_room_waiting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsPersonalRoomWaitingItemViewBinding bind = bind(root);
    AppMethodBeat.o(18828);
    return bind;
  }

  @NonNull
  public static EntsPersonalRoomWaitingItemViewBinding bind(@NonNull View rootView) {
    String missingId;
    AppMethodBeat.i(18831);
    // Six lookups run in declared order, and i tracks the current id. For example, a layout
    // lacking ivHandsUpSingle yields "Missing required view with ID: " followed by a name of the
    // form package:id/ivHandsUpSingle.
    int i = R.id.ivAvatar;
    YppImageView ivAvatar = rootView.findViewById(i);
    if (ivAvatar != null) {
      i = R.id.ivHandsUp;
      YppImageView ivHandsUp = rootView.findViewById(i);
      if (ivHandsUp != null) {
        i = R.id.ivHandsUpSingle;
        ImageView ivHandsUpSingle = rootView.findViewById(i);
        if (ivHandsUpSingle != null) {
          i = R.id.parentApply;
          LinearLayout parentApply = rootView.findViewById(i);
          if (parentApply != null) {
            i = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(i);
            if (tvCancel != null) {
              i = R.id.tvName;
              TextView tvName = rootView.findViewById(i);
              if (tvName != null) {
                // The root is cast to ConstraintLayout only here, after every child was found. A
                // wrong root type therefore surfaces only once all six ids are present.
                EntsPersonalRoomWaitingItemViewBinding entsPersonalRoomWaitingItemViewBinding = new EntsPersonalRoomWaitingItemViewBinding((ConstraintLayout) rootView, ivAvatar, ivHandsUp, ivHandsUpSingle, parentApply, tvCancel, tvName);
                AppMethodBeat.o(18831);
                return entsPersonalRoomWaitingItemViewBinding;
              }
            }
          }
        }
      }
    }
    missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18831);
    throw nullPointerException;
  }
}
