/*
 * Mirrors the left singer binding for the right side of the PK layout, holding a SingerHeadView, a
 * YppImageView ripple, a score TextView and a name TextView found under a ConstraintLayout root.
 * inflate(inflater) delegates to the three-argument inflate, which inflates the layout resource
 * and then calls bind. bind is also public, for a view hierarchy created some other way. A binding
 * exists only if every child was found, so each public field is non-null for the binding's whole
 * life.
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

public final class EntsEntSongLayoutPkUserinfoRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingerHeadView ivSingerRight;

  @NonNull
  public final YppImageView rightApngRipple;

  @NonNull
  public final TextView tvRightScore;

  @NonNull
  public final TextView tvSingerRight;

  private EntsEntSongLayoutPkUserinfoRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingerHeadView ivSingerRight, @NonNull YppImageView rightApngRipple,
      @NonNull TextView tvRightScore, @NonNull TextView tvSingerRight) {
    this.rootView = rootView;
    this.ivSingerRight = ivSingerRight;
    this.rightApngRipple = rightApngRipple;
    this.tvRightScore = tvRightScore;
    this.tvSingerRight = tvSingerRight;
  }

  /**
   * Returns the concrete ConstraintLayout type, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(13974);
    ConstraintLayout root = this.rootView;
    AppMethodBeat.o(13974);
    return root;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoRightBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13968);
    EntsEntSongLayoutPkUserinfoRightBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13968);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13970);
    // With attachToRoot false, the returned view is the new layout root, not the parent; addView
    // attaches it only on request, and bind runs in both cases.
    View root = inflater.inflate(R.layout.ents_ent_song_layout_pk_userinfo_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsEntSongLayoutPkUserinfoRightBinding binding = bind(root);
    AppMethodBeat.o(13970);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkUserinfoRightBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13973);
    int id;
    // The labeled block gives all four lookups one shared failure path: any break skips
    // construction and falls through to the exception code after the block.
    missingId: {
      id = R.id.ivSingerRight;
      SingerHeadView ivSingerRight = rootView.findViewById(id);
      if (ivSingerRight == null) {
        break missingId;
      }

      id = R.id.rightApngRipple;
      YppImageView rightApngRipple = rootView.findViewById(id);
      if (rightApngRipple == null) {
        break missingId;
      }

      id = R.id.tvRightScore;
      TextView tvRightScore = rootView.findViewById(id);
      if (tvRightScore == null) {
        break missingId;
      }

      id = R.id.tvSingerRight;
      TextView tvSingerRight = rootView.findViewById(id);
      if (tvSingerRight == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      EntsEntSongLayoutPkUserinfoRightBinding binding = new EntsEntSongLayoutPkUserinfoRightBinding((ConstraintLayout) rootView,
          ivSingerRight, rightApngRipple, tvRightScore, tvSingerRight);
      AppMethodBeat.o(13973);
      return binding;
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId2));
    // The exit call comes before the throw, so the failure path stays paired with the entry call
    // just as the success path does.
    AppMethodBeat.o(13973);
    throw exception;
  }
}
