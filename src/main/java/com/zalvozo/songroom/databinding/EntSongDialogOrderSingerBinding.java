/*
 * Binds the views of the ent_song_dialog_order_singer layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each required child and either returns a binding
 * or throws. The root field and getRoot return the same RelativeLayout, the inflated top view.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.bx.bxui.tablayout.SlidingTabLayout;

public final class EntSongDialogOrderSingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View vOutside;

  @NonNull
  public final ViewPager viewPager;

  private EntSongDialogOrderSingerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull SlidingTabLayout tabLayout, @NonNull View vOutside,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.root = root;
    this.tabLayout = tabLayout;
    this.vOutside = vOutside;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntSongDialogOrderSingerBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13659);
    // Passes no parent and false, so the returned view is unattached until the caller adds it.
    EntSongDialogOrderSingerBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13659);
    return binding;
  }

  @NonNull
  public static EntSongDialogOrderSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13663);
    // The parent is passed with attach false so it can supply layout params, and attaching is done
    // by hand below; attachToParent true therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ent_song_dialog_order_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntSongDialogOrderSingerBinding binding = bind(root);
    AppMethodBeat.o(13663);
    return binding;
  }

  @NonNull
  public static EntSongDialogOrderSingerBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13666);
    int id;
    missingId: {
      // If rootView is not a RelativeLayout, a ClassCastException is thrown here before any
      // lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vOutside;
      View vOutside = rootView.findViewById(id);
      if (vOutside == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      EntSongDialogOrderSingerBinding binding = new EntSongDialogOrderSingerBinding((RelativeLayout) rootView,
          root, tabLayout, vOutside, viewPager);
      AppMethodBeat.o(13666);
      return binding;
    }
    // id still holds the last id tried, so the message names the first missing view; with
    // viewPager absent, it reports the resource name of R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(13666);
    throw exception;
  }
}
