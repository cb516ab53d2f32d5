/*
 * Binds the room function layout and exposes eleven public fields: marquee and drift-banner views,
 * full-screen APNG and SVGA animation views, a laud image, a super noble avatar, a nested binding
 * for the common enter view, and layoutEffect, which is the root itself. bind resolves ten
 * children by ID in a fixed order and wraps the commonEnterView child in its own
 * EntsRoomViewEnterAnimationBinding. Both inflate overloads end in bind, so any binding obtained
 * here has every field set.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.elralix.ui.widget.yppmageview.YppImageView;

public final class EntsFragmentRoomFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarqueeLayout;

  /**
   * This field is a nested binding rather than a view, built by
   * EntsRoomViewEnterAnimationBinding.bind from the child found under R.id.commonEnterView.
   */
  @NonNull
  public final EntsRoomViewEnterAnimationBinding commonEnterView;

  @NonNull
  public final FrameLayout flDriftBanner;

  @NonNull
  public final ImageView fullAnimApng;

  @NonNull
  public final SVGAImageView fullAnimSvga;

  @NonNull
  public final ImageView ivDriftBannerBg;

  @NonNull
  public final YppImageView ivLaud;

  @NonNull
  public final ImageView ivMarqueeBg;

  /**
   * Refers to the same ConstraintLayout as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutEffect;

  @NonNull
  public final ImageView superNobleAvatar;

  @NonNull
  public final JRichTextView tvDriftBanner;

  private EntsFragmentRoomFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarqueeLayout,
      @NonNull EntsRoomViewEnterAnimationBinding commonEnterView,
      @NonNull FrameLayout flDriftBanner, @NonNull ImageView fullAnimApng,
      @NonNull SVGAImageView fullAnimSvga, @NonNull ImageView ivDriftBannerBg,
      @NonNull YppImageView ivLaud, @NonNull ImageView ivMarqueeBg,
      @NonNull ConstraintLayout layoutEffect, @NonNull ImageView superNobleAvatar,
      @NonNull JRichTextView tvDriftBanner) {
    this.rootView = rootView;
    this.clMarqueeLayout = clMarqueeLayout;
    this.commonEnterView = commonEnterView;
    this.flDriftBanner = flDriftBanner;
    this.fullAnimApng = fullAnimApng;
    this.fullAnimSvga = fullAnimSvga;
    this.ivDriftBannerBg = ivDriftBannerBg;
    this.ivLaud = ivLaud;
    this.ivMarqueeBg = ivMarqueeBg;
    this.layoutEffect = layoutEffect;
    this.superNobleAvatar = superNobleAvatar;
    this.tvDriftBanner = tvDriftBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    AppMethodBeat.i(14006);
    ConstraintLayout root = this.rootView;
    AppMethodBeat.o(14006);
    return root;
  }

  @NonNull
  public static EntsFragmentRoomFuncBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(13994);
    EntsFragmentRoomFuncBinding binding = inflate(inflater, null, false);
    AppMethodBeat.o(13994);
    return binding;
  }

  @NonNull
  public static EntsFragmentRoomFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(13997);
    // Inflated with attachToRoot false so that bind receives the layout root; attachment, if
    // requested, happens through addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ents_fragment_room_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsFragmentRoomFuncBinding binding = bind(root);
    AppMethodBeat.o(13997);
    return binding;
  }

  @NonNull
  public static EntsFragmentRoomFuncBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(14003);
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID for the
    // message after the block; with ten lookups in a row, this order decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.clMarqueeLayout;
      ConstraintLayout clMarqueeLayout = rootView.findViewById(id);
      if (clMarqueeLayout == null) {
        break missingId;
      }

      id = R.id.commonEnterView;
      // Found as a plain View, because the nested binding's bind decides how it is used, and that
      // bind is reached only after this null check passes.
      View commonEnterView = rootView.findViewById(id);
      if (commonEnterView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if a later child is missing, it
      // is dropped along with the other partial results.
      EntsRoomViewEnterAnimationBinding commonEnterViewBinding = EntsRoomViewEnterAnimationBinding.bind(commonEnterView);

      id = R.id.flDriftBanner;
      FrameLayout flDriftBanner = rootView.findViewById(id);
      if (flDriftBanner == null) {
        break missingId;
      }

      id = R.id.fullAnimApng;
      ImageView fullAnimApng = rootView.findViewById(id);
      if (fullAnimApng == null) {
        break missingId;
      }

      id = R.id.fullAnimSvga;
      SVGAImageView fullAnimSvga = rootView.findViewById(id);
      if (fullAnimSvga == null) {
        break missingId;
      }

      id = R.id.ivDriftBannerBg;
      ImageView ivDriftBannerBg = rootView.findViewById(id);
      if (ivDriftBannerBg == null) {
        break missingId;
      }

      id = R.id.ivLaud;
      YppImageView ivLaud = rootView.findViewById(id);
      if (ivLaud == null) {
        break missingId;
      }

      id = R.id.ivMarqueeBg;
      ImageView ivMarqueeBg = rootView.findViewById(id);
      if (ivMarqueeBg == null) {
        break missingId;
      }

      // No ID lookup: layoutEffect is the cast root, so it never triggers the missing-view error
      // but throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutEffect = (ConstraintLayout) rootView;

      id = R.id.superNobleAvatar;
      ImageView superNobleAvatar = rootView.findViewById(id);
      if (superNobleAvatar == null) {
        break missingId;
      }

      id = R.id.tvDriftBanner;
      JRichTextView tvDriftBanner = rootView.findViewById(id);
      if (tvDriftBanner == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and layoutEffect end up as the same
      // object.
      EntsFragmentRoomFuncBinding binding = new EntsFragmentRoomFuncBinding((ConstraintLayout) rootView,
          clMarqueeLayout, commonEnterViewBinding, flDriftBanner, fullAnimApng, fullAnimSvga, ivDriftBannerBg,
          ivLaud, ivMarqueeBg, layoutEffect, superNobleAvatar, tvDriftBanner);
      AppMethodBeat.o(14003);
      return binding;
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId2));
    AppMethodBeat.o(14003);
    throw exception;
  }
}
