/*
 * Binds the PK header layout, a ConstraintLayout root with singer-name and song-name text views.
 * inflate builds the view and passes it to bind. bind casts the root, finds the two text views,
 * and either returns the binding or throws naming the first absent id.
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

public final class EntsPkHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the cast root, so it and getRoot() refer to the same view.
   */
  @NonNull
  public final ConstraintLayout clPkHeader;

  @NonNull
  public final TextView tvSingerName;

  @NonNull
  public final TextView tvSongName;

  private EntsPkHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPkHeader, @NonNull TextView tvSingerName,
      @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.clPkHeader = clPkHeader;
    this.tvSingerName = tvSingerName;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(18847);
    ConstraintLayout constraintLayout = this.rootView;
    AppMethodBeat.o(18847);
    return constraintLayout;
  }

  @NonNull
  public static EntsPkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18842);
    EntsPkHeaderBinding inflate = inflate(inflater, null, false);
    AppMethodBeat.o(18842);
    return inflate;
  }

  @NonNull
  public static EntsPkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18844);
    // Always inflated with attach set to false. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.ents_pk_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsPkHeaderBinding bind = bind(root);
    AppMethodBeat.o(18844);
    return bind;
  }

  @NonNull
  public static EntsPkHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    AppMethodBeat.i(18846);
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // tvSingerName is checked before tvSongName. If both are missing, only tvSingerName is
    // reported, because i is never moved past it.
    int i = R.id.tvSingerName;
    TextView tvSingerName = rootView.findViewById(i);
    if (tvSingerName != null) {
      i = R.id.tvSongName;
      TextView tvSongName = rootView.findViewById(i);
      if (tvSongName != null) {
        EntsPkHeaderBinding entsPkHeaderBinding = new EntsPkHeaderBinding((ConstraintLayout) rootView, constraintLayout, tvSingerName, tvSongName);
        AppMethodBeat.o(18846);
        return entsPkHeaderBinding;
      }
    }
    // Only a missing lookup reaches this point. The cast at the top has already thrown for a root
    // that is not a ConstraintLayout.
    missingId = rootView.getResources().getResourceName(i);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18846);
    throw nullPointerException;
  }
}
