/*
 * Wraps an inflated PK song layout whose root is a ConstraintLayout and keeps direct references to
 * its bounty image, point container, race text and the root itself. Both inflate overloads end in
 * bind, which looks up each child once by resource ID and builds the holder. Callers then read the
 * final public fields instead of searching the tree again. getRoot and the static methods bracket
 * their work with AppMethodBeat.i and AppMethodBeat.o using a matching argument, and bind also
 * calls o on its failure path before throwing.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class EntsEntSongLayoutPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YppImageView ivBounty;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ConstraintLayout pkLlRoot;

  @NonNull
  public final TextView tvRace;

  private EntsEntSongLayoutPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull YppImageView ivBounty, @NonNull LinearLayout llPoint,
      @NonNull ConstraintLayout pkLlRoot, @NonNull TextView tvRace) {
    this.rootView = rootView;
    this.ivBounty = ivBounty;
    this.llPoint = llPoint;
    this.pkLlRoot = pkLlRoot;
    this.tvRace = tvRace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(13937);
    ConstraintLayout root = this.rootView;
    AppMethodBeat.o(13937);
    return root;
  }

  @NonNull
  public static EntsEntSongLayoutPkBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13926);
    // A null parent with false creates the view detached, with no layout params taken from a
    // parent.
    EntsEntSongLayoutPkBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13926);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13930);
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ents_ent_song_layout_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsEntSongLayoutPkBinding binding = bind(root);
    AppMethodBeat.o(13930);
    return binding;
  }

  @NonNull
  public static EntsEntSongLayoutPkBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13934);
    int id;
    // id is reassigned before each lookup, so at any break it holds the ID that failed; if
    // ivBounty is found but llPoint is not, the message names R.id.llPoint.
    missingId: {
      id = R.id.ivBounty;
      YppImageView ivBounty = rootView.findViewById(id);
      if (ivBounty == null) {
        break missingId;
      }

      id = R.id.llPoint;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      // No lookup here: pkLlRoot is the root itself, so this cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout pkLlRoot = (ConstraintLayout) rootView;

      id = R.id.tvRace;
      TextView tvRace = rootView.findViewById(id);
      if (tvRace == null) {
        break missingId;
      }

      EntsEntSongLayoutPkBinding binding = new EntsEntSongLayoutPkBinding((ConstraintLayout) rootView,
          ivBounty, llPoint, pkLlRoot, tvRace);
      AppMethodBeat.o(13934);
      return binding;
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(13934);
    throw exception;
  }
}
