/*
 * Holds typed references to the left singer panel of the PK layout under a ConstraintLayout root:
 * a SingerHeadView avatar, a YppImageView ripple, and two TextViews for score and name. Every
 * instance is created by bind, either called directly on an existing view or reached through the
 * inflate overloads, and bind requires all four children to be present. Views are resolved once,
 * so a caller that keeps the binding avoids repeated tree searches. The fields are final and are
 * not reassigned after construction.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class EntsEntSongLayoutPkUserinfoLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingerHeadView ivSingerLeft;

  @NonNull
  public final YppImageView leftApngRipple;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvSingerLeft;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EntsEntSongLayoutPkUserinfoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingerHeadView ivSingerLeft, @NonNull YppImageView leftApngRipple,
      @NonNull TextView tvLeftScore, @NonNull TextView tvSingerLeft) {
    this.rootView = rootView;
    this.ivSingerLeft = ivSingerLeft;
    this.leftApngRipple = leftApngRipple;
    this.tvLeftScore = tvLeftScore;
    this.tvSingerLeft = tvSingerLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(13962);
    ConstraintLayout root = this.rootView;
    AppMethodBeat.o(13962);
    return root;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13947);
    EntsEntSongLayoutPkUserinfoLeftBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13947);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13951);
    // attachToRoot is false here; when attachToParent is true, the root is added by addView
    // instead, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.ents_ent_song_layout_pk_userinfo_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsEntSongLayoutPkUserinfoLeftBinding binding = bind(root);
    AppMethodBeat.o(13951);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoLeftBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13959);
    int id;
    // Lookups run in field order and stop at the first null; if tvLeftScore and tvSingerLeft are
    // both absent, only tvLeftScore is reported, because id was last set to it.
    missingId: {
      id = R.id.ivSingerLeft;
      SingerHeadView ivSingerLeft = rootView.findViewById(id);
      if (ivSingerLeft == null) {
        break missingId;
      }

      id = R.id.leftApngRipple;
      YppImageView leftApngRipple = rootView.findViewById(id);
      if (leftApngRipple == null) {
        break missingId;
      }

      id = R.id.tvLeftScore;
      TextView tvLeftScore = rootView.findViewById(id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = R.id.tvSingerLeft;
      TextView tvSingerLeft = rootView.findViewById(id);
      if (tvSingerLeft == null) {
        break missingId;
      }

      EntsEntSongLayoutPkUserinfoLeftBinding binding = new EntsEntSongLayoutPkUserinfoLeftBinding((ConstraintLayout) rootView,
          ivSingerLeft, leftApngRipple, tvLeftScore, tvSingerLeft);
      AppMethodBeat.o(13959);
      return binding;
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which required child the layout lacks.
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(13959);
    throw exception;
  }
}
