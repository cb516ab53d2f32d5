/*
 * Wraps the ents_want_order_fragment layout and hands callers typed references to its nine views,
 * so they do not look each one up again. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and either builds one holder with final fields or throws a
 * NullPointerException that names the first id it cannot find. The layout root must be a
 * ConstraintLayout, and that single instance is stored both in the private rootView and in the
 * public root field. Each public method pairs AppMethodBeat.i with AppMethodBeat.o using the same
 * number on every exit path.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsWantOrderFragmentBinding implements ViewBinding {
  /**
   * This is the same ConstraintLayout instance as the public root field, and getRoot returns it
   * from here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCLose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLike;

  private EntsWantOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTop,
      @NonNull EditText etSearch, @NonNull ImageView ivCLose, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
      @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.ivCLose = ivCLose;
    this.ivSearch = ivSearch;
    this.root = root;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsWantOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(19173);
      // With a null parent the inflater has no ViewGroup to build layout params from, so the
      // caller must add the returned root to a hierarchy itself.
      EntsWantOrderFragmentBinding binding = inflate(inflater, null, false);
      AppMethodBeat.o(19173);
      return binding;
  }

  @NonNull
  public static EntsWantOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(19174);
      // Passing the parent while attach is false lets the inflater build the root's layout params
      // from it and leaves the attaching to the step below. A true attachToParent needs a non-null
      // parent, because addView is called on it.
      View root = inflater.inflate(R.layout.ents_want_order_fragment, parent, false);
      if (attachToParent) {
      parent.addView(root);
    }
      // bind runs after any attach, so a missing id throws after the view has already been added
      // to parent.
      EntsWantOrderFragmentBinding bind = bind(root);
      AppMethodBeat.o(19174);
      return bind;
  }

  @NonNull
  public static EntsWantOrderFragmentBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(19175);
    int id;
    // id is set before every lookup, so a break out of this block leaves id holding the view that
    // was not found, and the code after the block reports it.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCLose;
      ImageView ivCLose = rootView.findViewById(id);
      if (ivCLose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // This cast runs only after the first five lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      EntsWantOrderFragmentBinding bind = new EntsWantOrderFragmentBinding((ConstraintLayout) rootView,
          clSearch, clTop, etSearch, ivCLose, ivSearch, root, rv, tvCancel, tvLike);
      AppMethodBeat.o(19175);
      return bind;
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, for
    // example one ending in id/rv when rv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The trace is closed before throwing, so i and o stay paired on the failure path too.
      AppMethodBeat.o(19175);
      throw npe;
  }
}
