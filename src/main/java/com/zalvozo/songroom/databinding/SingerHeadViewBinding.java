/*
 * Binds the singer_head_view layout to typed fields for two image views and the ConstraintLayout
 * root. inflate inflates the layout, optionally adds it to parent, and hands it to bind. bind
 * looks up header and then headerBorder, and throws a NullPointerException naming the first one
 * that is absent. Naming differs from the sibling binding classes: getRoot reads the private
 * rootLayout, and the public field called rootView holds that same root instance. All public
 * methods pair AppMethodBeat.i and AppMethodBeat.o with a shared number on each path out.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class SingerHeadViewBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is identical to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final YppImageView header;

  @NonNull
  public final YppImageView headerBorder;

  /**
   * Not a child lookup: bind assigns the cast root here, so it equals rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private SingerHeadViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YppImageView header, @NonNull YppImageView headerBorder,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.headerBorder = headerBorder;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SingerHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(19236);
      // Returned detached, with no parent to take layout params from.
      SingerHeadViewBinding binding = inflate(inflater, null, false);
      AppMethodBeat.o(19236);
      return binding;
  }

  @NonNull
  public static SingerHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(19239);
      // Attaching is done by the explicit addView below, and only when requested. A true
      // attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.singer_head_view, parent, false);
      if (attachToParent) {
      parent.addView(root);
    }
      SingerHeadViewBinding bind = bind(root);
      AppMethodBeat.o(19239);
      return bind;
  }

  @NonNull
  public static SingerHeadViewBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(19243);
    int id;
    // id is written before each lookup, so after a break it still identifies whichever of the two
    // views was missing.
    missingId: {
      id = R.id.header;
      YppImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBorder;
      YppImageView headerBorder = rootView.findViewById(id);
      if (headerBorder == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException here.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The first and last arguments are the same root, filling both rootLayout and rootView.
      SingerHeadViewBinding bind = new SingerHeadViewBinding((ConstraintLayout) rootView, header,
          headerBorder, rootView1);
      AppMethodBeat.o(19243);
      return bind;
    }
    // Turns the missing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Ends the trace pair before the exception propagates.
      AppMethodBeat.o(19243);
      throw npe;
  }
}
