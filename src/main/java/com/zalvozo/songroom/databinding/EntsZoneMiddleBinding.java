/*
 * Binds the ents_zone_middle layout, whose root is a FrameLayout, to typed fields for ten child
 * views plus the root itself. The single-argument inflate delegates to the three-argument one,
 * which inflates without attaching, adds the root to parent on request, and then calls bind. bind
 * checks the ten ids one after another, assigning id before each lookup so that a null result can
 * break out of the labeled block with the culprit recorded. After the block, that id becomes a
 * NullPointerException message. The root is stored twice, in the private rootView returned by
 * getRoot and in the public zoneMiddle field, and both refer to the same object.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.viewpager2banner.Banner;
import com.zalvozo.songroom.widget.viewpager2banner.CommonIndicatorView;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class EntsZoneMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view found under botBanner. That view must be this Banner type, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Banner botBanner;

  @NonNull
  public final CommonIndicatorView indicatorView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llNewMsgCount;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final RecyclerView rcvRoomMsgList;

  @NonNull
  public final YppImageView roomStrategy;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvNewMsgTip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the same FrameLayout instance as rootView, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout zoneMiddle;

  private EntsZoneMiddleBinding(@NonNull FrameLayout rootView, @NonNull Banner botBanner,
      @NonNull CommonIndicatorView indicatorView, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llNewMsgCount, @NonNull FrameLayout messageLayout,
      @NonNull RecyclerView rcvRoomMsgList, @NonNull YppImageView roomStrategy,
      @NonNull TextView tvArrow, @NonNull TextView tvNewMsgTip, @NonNull ViewPager viewPager,
      @NonNull FrameLayout zoneMiddle) {
    this.rootView = rootView;
    this.botBanner = botBanner;
    this.indicatorView = indicatorView;
    this.llBanner = llBanner;
    this.llNewMsgCount = llNewMsgCount;
    this.messageLayout = messageLayout;
    this.rcvRoomMsgList = rcvRoomMsgList;
    this.roomStrategy = roomStrategy;
    this.tvArrow = tvArrow;
    this.tvNewMsgTip = tvNewMsgTip;
    this.viewPager = viewPager;
    this.zoneMiddle = zoneMiddle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which is also zoneMiddle.
    return rootView;
  }

  @NonNull
  public static EntsZoneMiddleBinding inflate(@NonNull LayoutInflater inflater) {
      AppMethodBeat.i(19219);
      // Leaves the root detached with no parent, so adding it to a hierarchy is up to the caller.
      EntsZoneMiddleBinding binding = inflate(inflater, null, false);
      AppMethodBeat.o(19219);
      return binding;
  }

  @NonNull
  public static EntsZoneMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(19221);
      // attachToParent is false here so the inflater does not add the view itself. Only the
      // explicit addView below does, and that line needs parent to be non-null whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.ents_zone_middle, parent, false);
      if (attachToParent) {
      parent.addView(root);
    }
      // Runs after any attach, so a lookup failure leaves the inflated root inside parent when the
      // exception propagates.
      EntsZoneMiddleBinding bind = bind(root);
      AppMethodBeat.o(19221);
      return bind;
  }

  @NonNull
  public static EntsZoneMiddleBinding bind(@NonNull View rootView) {
      AppMethodBeat.i(19227);
    int id;
    // The lookups run in a fixed order and the first absent id ends the block. If both tvArrow and
    // viewPager were missing, the error would name tvArrow.
    missingId: {
      id = R.id.botBanner;
      // The target type comes from the variable. A view of another class under this id throws
      // ClassCastException instead of breaking out.
      Banner botBanner = rootView.findViewById(id);
      if (botBanner == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      CommonIndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llNewMsgCount;
      LinearLayout llNewMsgCount = rootView.findViewById(id);
      if (llNewMsgCount == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      FrameLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.rcvRoomMsgList;
      RecyclerView rcvRoomMsgList = rootView.findViewById(id);
      if (rcvRoomMsgList == null) {
        break missingId;
      }

      id = R.id.roomStrategy;
      YppImageView roomStrategy = rootView.findViewById(id);
      if (roomStrategy == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvNewMsgTip;
      TextView tvNewMsgTip = rootView.findViewById(id);
      if (tvNewMsgTip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast comes after all ten lookups, so a non-FrameLayout root is only detected once
      // every child has been found.
      FrameLayout zoneMiddle = (FrameLayout) rootView;

      // The first and last arguments are the same object: getRoot's backing field and the public
      // zoneMiddle.
      EntsZoneMiddleBinding bind = new EntsZoneMiddleBinding((FrameLayout) rootView, botBanner,
          indicatorView, llBanner, llNewMsgCount, messageLayout, rcvRoomMsgList, roomStrategy,
          tvArrow, tvNewMsgTip, viewPager, zoneMiddle);
      AppMethodBeat.o(19227);
      return bind;
    }
    // Reached only through a break, with id still set to the lookup that returned null, and
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
      // Closes the trace before throwing so the i/o pair matches on failure as well.
      AppMethodBeat.o(19227);
      throw npe;
  }
}
