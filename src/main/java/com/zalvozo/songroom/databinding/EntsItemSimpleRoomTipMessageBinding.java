/*
 * Binds the tip message row layout: a LinearLayout root holding the content text and a layJump
 * group with the jump text and its iconfont arrow. inflate produces the root from
 * ents_item_simple_room_tip_message. bind then finds the four children by id and fails with the
 * name of the first one that is absent.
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
 * @desc 消息Tip(提示)    + 跳转
 */
public final class EntsItemSimpleRoomTipMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root, since findViewById searches the whole subtree and not
   * only the direct children.
   */
  @NonNull
  public final LinearLayout layJump;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final IconfontTextView tvJumpArrow;

  @NonNull
  public final TextView txvContent;

  private EntsItemSimpleRoomTipMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layJump, @NonNull TextView tvJump,
      @NonNull IconfontTextView tvJumpArrow, @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.layJump = layJump;
    this.tvJump = tvJump;
    this.tvJumpArrow = tvJumpArrow;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsItemSimpleRoomTipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(14250);
    EntsItemSimpleRoomTipMessageBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(14250);
    return binding;
  }

  /**
   * The three arguments follow LayoutInflater.inflate, with one difference: inflate is always
   * called with false, and the attach, when asked for, happens through parent.addView before bind
   * runs.
   */
  @NonNull
  public static EntsItemSimpleRoomTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(14254);
    View root = inflater.inflate(R.layout.ents_item_simple_room_tip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsItemSimpleRoomTipMessageBinding binding = bind(root);
    AppMethodBeat.o(14254);
    return binding;
  }

  @NonNull
  public static EntsItemSimpleRoomTipMessageBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14260);
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layJump;
      LinearLayout layJump = (LinearLayout) rootView.findViewById(id);
      if (layJump == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = (TextView) rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      // Cast to IconfontTextView. If the layout gives tvJumpArrow a plain TextView, this throws
      // ClassCastException instead of the missing-view error.
      id = R.id.tvJumpArrow;
      IconfontTextView tvJumpArrow = (IconfontTextView) rootView.findViewById(id);
      if (tvJumpArrow == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = (TextView) rootView.findViewById(id);
      if (txvContent == null) {
        break missingId;
      }

      EntsItemSimpleRoomTipMessageBinding rt;
      rt = new EntsItemSimpleRoomTipMessageBinding((LinearLayout) rootView, layJump, tvJump,
          tvJumpArrow, txvContent);
      AppMethodBeat.o(14260);
      return rt;
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, a
    // layout without tvJump yields a message naming id/tvJump.
    String missingId = rootView.getResources().getResourceName(id);
    RuntimeException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(14260);
    throw e;
  }
}
