/*
 * Binds the ents_song_home_header_layout layout into a holder for its LinearLayout root and the
 * gate, message and mine sections inside it, including two BadgeView fields, an image and a text.
 * Both inflate paths end in bind, which looks up each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. EntsSongHomeFragmentBinding also calls
 * bind directly on an already inflated header view. That makes bind the single point both paths
 * share, so a change to the required views there affects the fragment binding too.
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
import com.velvatra.lib.reddot.view.BadgeView;

import androidx.viewbinding.ViewBinding;

public final class EntsSongHomeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeView bvGate;

  @NonNull
  public final BadgeView bvIm;

  @NonNull
  public final YppImageView ivGate;

  @NonNull
  public final LinearLayout llGate;

  /**
   * Holds the same object that getRoot returns; bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvGate;

  private EntsSongHomeHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView bvGate, @NonNull BadgeView bvIm, @NonNull YppImageView ivGate,
      @NonNull LinearLayout llGate, @NonNull LinearLayout llHeader, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMine, @NonNull TextView tvGate) {
    this.rootView = rootView;
    this.bvGate = bvGate;
    this.bvIm = bvIm;
    this.ivGate = ivGate;
    this.llGate = llGate;
    this.llHeader = llHeader;
    this.llMessage = llMessage;
    this.llMine = llMine;
    this.tvGate = tvGate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsSongHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18927);
    EntsSongHomeHeaderLayoutBinding __viewBinding = inflate(inflater, null, false);
    AppMethodBeat.o(18927);
    return __viewBinding;
  }

  @NonNull
  public static EntsSongHomeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18930);
    // parent is passed only so the root gets layout params from it. The false flag leaves
    // attaching to the addView call below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.ents_song_home_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsSongHomeHeaderLayoutBinding __viewBinding = bind(root);
    AppMethodBeat.o(18930);
    return __viewBinding;
  }

  @NonNull
  public static EntsSongHomeHeaderLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(18934);
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field declaration order, and id is set before each one, so the exception
      // reports the first absent view in that order. For example, if bv_gate is present and bv_im
      // is absent, the message names bv_im.
      id = R.id.bv_gate;
      BadgeView bvGate = rootView.findViewById(id);
      if (bvGate == null) {
        break missingId;
      }

      id = R.id.bv_im;
      BadgeView bvIm = rootView.findViewById(id);
      if (bvIm == null) {
        break missingId;
      }

      id = R.id.iv_gate;
      YppImageView ivGate = rootView.findViewById(id);
      if (ivGate == null) {
        break missingId;
      }

      id = R.id.ll_gate;
      LinearLayout llGate = rootView.findViewById(id);
      if (llGate == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as llHeader. id still holds the
      // ll_gate value here, but no break can happen before id is next assigned.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = rootView.findViewById(id);
      if (tvGate == null) {
        break missingId;
      }

      // The root is cast twice, once for llHeader and once here, so a root that is not a
      // LinearLayout fails at the earlier cast.
      EntsSongHomeHeaderLayoutBinding __viewBinding = new EntsSongHomeHeaderLayoutBinding((LinearLayout) rootView, bvGate, bvIm, ivGate, llGate, llHeader, llMessage, llMine, tvGate);
      AppMethodBeat.o(18934);
      return __viewBinding;
    }
    // Runs only after a break, when id holds the missing view's id, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18934);
    throw exception;
  }
}
