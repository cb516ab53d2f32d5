/*
 * Binds the list message row layout, whose LinearLayout root holds the two text views tvContent
 * and tvSubContent. inflate builds the layout and passes its root to bind. bind finds both views
 * by id and throws before construction if either is absent, so a returned binding always has both
 * fields set.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsItemSimpleRoomListMessageBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  private EntsItemSimpleRoomListMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static EntsItemSimpleRoomListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14227);
    EntsItemSimpleRoomListMessageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14227);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14230);
    View root = inflater.inflate(R.layout.ents_item_simple_room_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsItemSimpleRoomListMessageBinding binding = bind(root);
    AppMethodBeat.o(14230);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomListMessageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14231);
    // Breaks out with the id of the first missing view.
    int id;
    // tv_content is checked before tv_sub_content. When both are missing, the message names
    // tv_content, because only the first missing id is reported.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = (TextView) rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      EntsItemSimpleRoomListMessageBinding rt;
      rt = new EntsItemSimpleRoomListMessageBinding((LinearLayout) rootView, tvContent,
          tvSubContent);
      AppMethodBeat.o(14231);
      return rt;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw int id.
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(14231);
    throw e;
  }
}
