/*
 * Binds a list row whose LinearLayout root holds an avatar, a name, apply and reject text views,
 * and a divider. No field is an alias of the root: all five public fields come from findViewById,
 * and the root is cast only when the binding is built. inflate and bind fail the same way, with a
 * NullPointerException that names the first missing id.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsPersonalRoomOnlineItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class for this id; bind checks only that
   * it is there.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final YppImageView ivAvatar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  private EntsPersonalRoomOnlineItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull YppImageView ivAvatar, @NonNull TextView tvApply,
      @NonNull TextView tvName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvApply = tvApply;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    AppMethodBeat.i(18820);
    LinearLayout linearLayout = this.rootView;
    AppMethodBeat.o(18820);
    return linearLayout;
  }

  @NonNull
  public static EntsPersonalRoomOnlineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18815);
    EntsPersonalRoomOnlineItemViewBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18815);
    return inflate;
  }

  @NonNull
  public static EntsPersonalRoomOnlineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18817);
    // The three-argument form lets parent supply layout params while leaving attachment to
    // addView. The one-argument form passes null and false, so the row is created detached with no
    // params.
    View root = inflater.inflate(R.layout.ents_personal_room_online_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsPersonalRoomOnlineItemViewBinding bind = bind(root);
    AppMethodBeat.o(18817);
    return bind;
  }

  @NonNull
  public static EntsPersonalRoomOnlineItemViewBinding bind(@NonNull View rootView) {
    String missingId;
    AppMethodBeat.i(18818);
    // Lookups run in the order divider, ivAvatar, tvApply, tvName, tvReject, each nested in the
    // one before. If tvApply is missing, i equals R.id.tvApply and the later ids are never
    // searched.
    int i = R.id.divider;
    View divider = rootView.findViewById(i);
    if (divider != null) {
      i = R.id.ivAvatar;
      YppImageView ivAvatar = rootView.findViewById(i);
      if (ivAvatar != null) {
        i = R.id.tvApply;
        TextView tvApply = rootView.findViewById(i);
        if (tvApply != null) {
          i = R.id.tvName;
          TextView tvName = rootView.findViewById(i);
          if (tvName != null) {
            i = R.id.tvReject;
            TextView tvReject = rootView.findViewById(i);
            if (tvReject != null) {
              // The LinearLayout cast comes only after all five lookups succeed. A root of another
              // type that has every id fails here with a ClassCastException, while a root missing
              // an id fails earlier with a NullPointerException.
              EntsPersonalRoomOnlineItemViewBinding entsPersonalRoomOnlineItemViewBinding = new EntsPersonalRoomOnlineItemViewBinding((LinearLayout) rootView, divider, ivAvatar, tvApply, tvName, tvReject);
              AppMethodBeat.o(18818);
              return entsPersonalRoomOnlineItemViewBinding;
            }
          }
        }
      }
    }
    missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18818);
    throw nullPointerException;
  }
}
