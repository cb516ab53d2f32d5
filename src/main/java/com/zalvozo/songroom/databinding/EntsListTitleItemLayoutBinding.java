/*
 * Binds the ents_list_title_item_layout resource, whose root is a LinearLayout, to five typed
 * child views. inflate creates the tree, optionally adds it to a parent, and then delegates to
 * bind. bind finds each child by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class EntsListTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YppImageView ivLeft;

  @NonNull
  public final YppImageView ivRight;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvMoreTitle;

  /**
   * The field keeps the layout ID's tv_tile spelling.
   */
  @NonNull
  public final TextView tvTile;

  private EntsListTitleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull YppImageView ivLeft, @NonNull YppImageView ivRight, @NonNull LinearLayout llMore,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llMore = llMore;
    this.tvMoreTitle = tvMoreTitle;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsListTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18702);
    // Without a parent, the root is neither attached nor given parent layout params.
    EntsListTitleItemLayoutBinding binding_ = inflate(inflater, null, false);
    AppMethodBeat.o(18702);
    return binding_;
  }

  @NonNull
  public static EntsListTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18703);
    // The parent is used only for layout params, and attaching is done explicitly below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ents_list_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsListTitleItemLayoutBinding binding_ = bind(root);
    AppMethodBeat.o(18703);
    return binding_;
  }

  @NonNull
  public static EntsListTitleItemLayoutBinding bind(@NonNull View rootView) {
    // AppMethodBeat.o is called with the same number before both the return and the throw.
    AppMethodBeat.i(18709);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Unlike the ConstraintLayout bindings, this one does not cast the root up front. Children
      // are checked first, and the LinearLayout cast happens only at construction.
      id = R.id.iv_left;
      YppImageView ivLeft = (YppImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      YppImageView ivRight = (YppImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = (TextView) rootView.findViewById(id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = (TextView) rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here, after all five
      // children have been found.
      EntsListTitleItemLayoutBinding binding_ = new EntsListTitleItemLayoutBinding(
          (LinearLayout) rootView, ivLeft, ivRight, llMore, tvMoreTitle, tvTile);
      AppMethodBeat.o(18709);
      return binding_;
    }
    // If, say, ll_more is absent, id still holds R.id.ll_more and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18709);
    throw exception;
  }
}
