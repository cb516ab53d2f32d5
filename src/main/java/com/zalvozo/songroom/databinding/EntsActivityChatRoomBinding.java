/*
 * Binds the views of the ents_activity_chat_room layout, whose top view is a FrameLayout, to typed
 * fields: two ImageViews, a FrameLayout container, a LinearLayout container, and root. The inflate
 * overloads create the view tree and pass it to bind. bind fails with a NullPointerException
 * naming the first required id it cannot find.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Same object as rootView; bind gets it by casting, so no id lookup or null check covers it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout shareContainer;

  private EntsActivityChatRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeTv,
      @NonNull ImageView ivLoading, @NonNull FrameLayout root, @NonNull FrameLayout rootContainer,
      @NonNull LinearLayout shareContainer) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.ivLoading = ivLoading;
    this.root = root;
    this.rootContainer = rootContainer;
    this.shareContainer = shareContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13711);
    // Passes no parent and false, so the caller gets an unattached view to add itself.
    EntsActivityChatRoomBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13711);
    return binding;
  }

  @NonNull
  public static EntsActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13714);
    // The parent is passed with attach false so it can supply layout params; attaching is done by
    // hand, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ents_activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsActivityChatRoomBinding binding = bind(root);
    AppMethodBeat.o(13714);
    return binding;
  }

  @NonNull
  public static EntsActivityChatRoomBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(13719);
    int id;
    missingId: {
      id = R.id.close_tv;
      ImageView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast runs after closeTv and ivLoading are found; a rootView that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rootContainer;
      FrameLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      EntsActivityChatRoomBinding binding = new EntsActivityChatRoomBinding((FrameLayout) rootView,
          closeTv, ivLoading, root, rootContainer, shareContainer);
      AppMethodBeat.o(13719);
      return binding;
    }
    // If shareContainer is absent, id is R.id.shareContainer, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(13719);
    throw exception;
  }
}
