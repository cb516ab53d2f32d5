/*
 * Binds the emoji detail layout, whose ConstraintLayout root holds a single RecyclerView. With
 * only one child to find, bind checks it directly instead of using a labeled block, and the error
 * path builds the exception from the constant ID. Both inflate variants delegate to bind after
 * inflating the layout resource.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsFragmentEmojiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEmojiDetail;

  private EntsFragmentEmojiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEmojiDetail) {
    this.rootView = rootView;
    this.rvEmojiDetail = rvEmojiDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(13988);
    ConstraintLayout root = this.rootView;
    AppMethodBeat.o(13988);
    return root;
  }

  @NonNull
  public static EntsFragmentEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13983);
    // The view is inflated detached, so the caller must attach getRoot itself if it is to be
    // shown.
    EntsFragmentEmojiDetailBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13983);
    return binding;
  }

  @NonNull
  public static EntsFragmentEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13986);
    View root = inflater.inflate(R.layout.ents_fragment_emoji_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsFragmentEmojiDetailBinding binding = bind(root);
    AppMethodBeat.o(13986);
    return binding;
  }

  @NonNull
  public static EntsFragmentEmojiDetailBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13987);
    // findViewById searches the root and its descendants and returns null when no view has this
    // ID, which triggers the exception below.
    RecyclerView rvEmojiDetail = rootView.findViewById(R.id.rvEmojiDetail);
    if (rvEmojiDetail == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvEmojiDetail);
      NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
      AppMethodBeat.o(13987);
      throw exception;
    }

    // The root cast throws ClassCastException if the view passed to bind is not a
    // ConstraintLayout.
    EntsFragmentEmojiDetailBinding binding = new EntsFragmentEmojiDetailBinding((ConstraintLayout) rootView, rvEmojiDetail);
    AppMethodBeat.o(13987);
    return binding;
  }
}
