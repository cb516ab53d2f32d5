/*
 * Binds the ents_song_home_fragment layout, whose LinearLayout root holds a header, a StateLayout,
 * a RecyclerView and a refresh layout. The header is not kept as a plain view; it is wrapped in
 * its own EntsSongHomeHeaderLayoutBinding, so callers reach the header's children through that
 * nested binding's fields. inflate inflates the layout and delegates to bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.android.statemanager.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class EntsSongHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by EntsSongHomeHeaderLayoutBinding.bind from the view with id header, so
   * its getRoot is that same view.
   */
  @NonNull
  public final EntsSongHomeHeaderLayoutBinding header;

  @NonNull
  public final StateLayout innerStateLayout;

  @NonNull
  public final RecyclerView mrv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private EntsSongHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EntsSongHomeHeaderLayoutBinding header, @NonNull StateLayout innerStateLayout,
      @NonNull RecyclerView mrv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.innerStateLayout = innerStateLayout;
    this.mrv = mrv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsSongHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18898);
    EntsSongHomeFragmentBinding __viewBinding = inflate(inflater, null, false);
    AppMethodBeat.o(18898);
    return __viewBinding;
  }

  @NonNull
  public static EntsSongHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18902);
    // parent only supplies layout params here; attaching happens below and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ents_song_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsSongHomeFragmentBinding __viewBinding = bind(root);
    AppMethodBeat.o(18902);
    return __viewBinding;
  }

  @NonNull
  public static EntsSongHomeFragmentBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(18909);
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here. Its type and its
      // children are checked by the nested bind below.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a child missing inside the header throws from the
      // nested bind, naming that child, even if innerStateLayout or later views are also missing.
      // A header root that is not a LinearLayout throws ClassCastException there.
      EntsSongHomeHeaderLayoutBinding binding_header = EntsSongHomeHeaderLayoutBinding.bind(header);

      id = R.id.innerStateLayout;
      StateLayout innerStateLayout = rootView.findViewById(id);
      if (innerStateLayout == null) {
        break missingId;
      }

      id = R.id.mrv;
      RecyclerView mrv = rootView.findViewById(id);
      if (mrv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Only the outer root is cast here; the header's root was already cast inside the nested
      // bind.
      EntsSongHomeFragmentBinding __viewBinding = new EntsSongHomeFragmentBinding((LinearLayout) rootView, binding_header, innerStateLayout, mrv, smartRefreshLayout);
      AppMethodBeat.o(18909);
      return __viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18909);
    throw exception;
  }
}
