/*
 * Binds the online-detail header layout, a ConstraintLayout root with apply-content, apply-count
 * and reject text views. inflate builds the view and delegates to bind. bind looks for the three
 * text views in a fixed order and fails with the id of the first one absent; the root itself fills
 * clApply.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsPersonalRoomOnlineDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same object as rootView rather than a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout clApply;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvReject;

  private EntsPersonalRoomOnlineDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApply, @NonNull TextView tvApplyContent,
      @NonNull TextView tvApplyNum, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.clApply = clApply;
    this.tvApplyContent = tvApplyContent;
    this.tvApplyNum = tvApplyNum;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(18812);
    ConstraintLayout constraintLayout = this.rootView;
    AppMethodBeat.o(18812);
    return constraintLayout;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18806);
    EntsPersonalRoomOnlineDetailHeaderBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18806);
    return inflate;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18807);
    // With attachToRoot false, parent only supplies layout params. Adding the view is left to
    // addView, so bind gets the same view whether or not it was attached.
    View root = inflater.inflate(R.layout.ents_personal_room_online_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsPersonalRoomOnlineDetailHeaderBinding bind = bind(root);
    AppMethodBeat.o(18807);
    return bind;
  }

  @NonNull
  public static EntsPersonalRoomOnlineDetailHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    AppMethodBeat.i(18809);
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // Lookups run tvApplyContent, then tvApplyNum, then tvReject, and i is updated before each. If
    // tvApplyContent exists but tvApplyNum does not, the exception reports tvApplyNum and tvReject
    // is never searched.
    int i = R.id.tvApplyContent;
    TextView tvApplyContent = rootView.findViewById(i);
    if (tvApplyContent != null) {
      i = R.id.tvApplyNum;
      TextView tvApplyNum = rootView.findViewById(i);
      if (tvApplyNum != null) {
        i = R.id.tvReject;
        TextView tvReject = rootView.findViewById(i);
        if (tvReject != null) {
          EntsPersonalRoomOnlineDetailHeaderBinding entsPersonalRoomOnlineDetailHeaderBinding = new EntsPersonalRoomOnlineDetailHeaderBinding((ConstraintLayout) rootView, constraintLayout, tvApplyContent, tvApplyNum, tvReject);
          AppMethodBeat.o(18809);
          return entsPersonalRoomOnlineDetailHeaderBinding;
        }
      }
    }
    // The exception is built first, but AppMethodBeat.o still runs before the throw, keeping the
    // i/o pair balanced on the failure path.
    missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18809);
    throw nullPointerException;
  }
}
