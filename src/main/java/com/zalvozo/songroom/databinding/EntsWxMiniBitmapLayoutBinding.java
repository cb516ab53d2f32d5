/*
 * Wraps the ents_wx_mini_bitmap_layout layout and exposes its seven child views as typed final
 * fields. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind resolves each id in declaration order, stops at the first one that is absent, and
 * throws a NullPointerException carrying that id's resource name. The root has no public field of
 * its own; it is reachable only through getRoot, and it must be a ConstraintLayout. Each public
 * method brackets its work with AppMethodBeat.i and AppMethodBeat.o using one shared number, and o
 * also runs before the throw.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class EntsWxMiniBitmapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView miniIcon;

  @NonNull
  public final TextView miniProgram;

  @NonNull
  public final ImageView miniProgramPic;

  @NonNull
  public final QMUIRadiusImageView roomCover;

  @NonNull
  public final ImageView roomCoverBg;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView yuerAudio;

  private EntsWxMiniBitmapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView miniIcon, @NonNull TextView miniProgram,
      @NonNull ImageView miniProgramPic, @NonNull QMUIRadiusImageView roomCover,
      @NonNull ImageView roomCoverBg, @NonNull TextView roomTitle, @NonNull TextView yuerAudio) {
    this.rootView = rootView;
    this.miniIcon = miniIcon;
    this.miniProgram = miniProgram;
    this.miniProgramPic = miniProgramPic;
    this.roomCover = roomCover;
    this.roomCoverBg = roomCoverBg;
    this.roomTitle = roomTitle;
    this.yuerAudio = yuerAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsWxMiniBitmapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(19190);
      // No parent and no attach, so the root is returned detached, and the caller decides where it
      // goes.
      EntsWxMiniBitmapLayoutBinding binding = inflate(inflater, null, false);
      AppMethodBeat.o(19190);
      return binding;
  }

  @NonNull
  public static EntsWxMiniBitmapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(19192);
      // The parent is used only for layout params here. Adding happens below, and only when
      // attachToParent is true, which then requires parent to be non-null.
      View root = inflater.inflate(R.layout.ents_wx_mini_bitmap_layout, parent, false);
      if (attachToParent) {
      parent.addView(root);
    }
      // If the layout lacks any required id, this throws even though the root may already sit in
      // parent.
      EntsWxMiniBitmapLayoutBinding bind = bind(root);
      AppMethodBeat.o(19192);
      return bind;
  }

  @NonNull
  public static EntsWxMiniBitmapLayoutBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(19199);
    int id;
    // Every lookup writes its id first, so after a break the block's exit knows which view was
    // missing.
    missingId: {
      id = R.id.mini_icon;
      ImageView miniIcon = rootView.findViewById(id);
      if (miniIcon == null) {
        break missingId;
      }

      id = R.id.mini_program;
      TextView miniProgram = rootView.findViewById(id);
      if (miniProgram == null) {
        break missingId;
      }

      id = R.id.mini_program_pic;
      ImageView miniProgramPic = rootView.findViewById(id);
      if (miniProgramPic == null) {
        break missingId;
      }

      id = R.id.room_cover;
      // findViewById infers its return type from the variable. If the view at room_cover is not a
      // QMUIRadiusImageView, the assignment throws ClassCastException rather than yielding null.
      QMUIRadiusImageView roomCover = rootView.findViewById(id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_cover_bg;
      ImageView roomCoverBg = rootView.findViewById(id);
      if (roomCoverBg == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.yuer_audio;
      TextView yuerAudio = rootView.findViewById(id);
      if (yuerAudio == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found, so a wrong root type
      // surfaces as ClassCastException at this point.
      EntsWxMiniBitmapLayoutBinding bind = new EntsWxMiniBitmapLayoutBinding((ConstraintLayout) rootView,
          miniIcon, miniProgram, miniProgramPic, roomCover, roomCoverBg, roomTitle, yuerAudio);
      AppMethodBeat.o(19199);
      return bind;
    }
    // Builds the message from the missing id's resource name, not the raw int, so the failure
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // The matching o call runs before the exception leaves, keeping the trace pair balanced.
      AppMethodBeat.o(19199);
      throw npe;
  }
}
