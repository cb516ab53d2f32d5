/*
 * Binds the system announcement welcome row layout to its content text, the llAnnouncement group,
 * the tvViewAnnouncement text and an iconfont arrow. Inflation goes through inflate to bind, and
 * bind is the only code that builds an instance. All four public fields therefore refer to views
 * that were present when bind ran, and getRoot gives back the LinearLayout root.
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
import com.mt.mtui.common.IconfontTextView;

/**
 * @desc 系统公告欢迎消息
 */
public final class EntsItemSimpleRoomWelcomeMessageBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so the root is read only through the ViewBinding getRoot
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final IconfontTextView tvJumpArrow;

  @NonNull
  public final TextView tvViewAnnouncement;

  @NonNull
  public final TextView txvContent;

  private EntsItemSimpleRoomWelcomeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnnouncement, @NonNull IconfontTextView tvJumpArrow,
      @NonNull TextView tvViewAnnouncement, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.llAnnouncement = llAnnouncement;
    this.tvJumpArrow = tvJumpArrow;
    this.tvViewAnnouncement = tvViewAnnouncement;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for callers with no parent. It equals inflate(inflater, null, false), which never
   * reaches the addView call.
   */
  @NonNull
  public static EntsItemSimpleRoomWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14278);
    EntsItemSimpleRoomWelcomeMessageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14278);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14280);
    View root = inflater.inflate(R.layout.ents_item_simple_room_welcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so it can also be called directly on a view inflated
    // elsewhere from the same layout.
    EntsItemSimpleRoomWelcomeMessageBinding binding = bind(root);
    AppMethodBeat.o(14280);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomWelcomeMessageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14281);
    // Breaks out with the id of the first missing view.
    int id;
    // llAnnouncement is checked first. With llAnnouncement present and tvViewAnnouncement missing,
    // tvJumpArrow is still found, then id becomes R.id.tvViewAnnouncement and the block exits.
    missingId: {
      id = R.id.llAnnouncement;
      LinearLayout llAnnouncement = (LinearLayout) rootView.findViewById(id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvJumpArrow;
      IconfontTextView tvJumpArrow = (IconfontTextView) rootView.findViewById(id);
      if (tvJumpArrow == null) {
        break missingId;
      }

      id = R.id.tvViewAnnouncement;
      TextView tvViewAnnouncement = (TextView) rootView.findViewById(id);
      if (tvViewAnnouncement == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = (TextView) rootView.findViewById(id);
      if (txvContent == null) {
        break missingId;
      }

      EntsItemSimpleRoomWelcomeMessageBinding rt;
      // The root must be a LinearLayout for this cast to succeed.
      rt = new EntsItemSimpleRoomWelcomeMessageBinding((LinearLayout) rootView, llAnnouncement,
          tvJumpArrow, tvViewAnnouncement, txvContent);
      AppMethodBeat.o(14281);
      return rt;
    }
    String missingId = rootView.getResources().getResourceName(id);
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(14281);
    throw e;
  }
}
