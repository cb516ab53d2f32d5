/*
 * Binds the ents_room_view_enter_animation layout, whose root is an EnterAnimationView, into a
 * holder of twenty-three child views. These are constraint and linear containers, two avatar
 * images, several effect images, name and tail texts, a Space and two plain views. The holder is
 * built only by bind, which is reached either directly or through the inflate methods. Its fields
 * are final, so they keep pointing at the views found at bind time. bind checks the children one
 * by one in declaration order and throws a NullPointerException naming the first id that has no
 * view under the root.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.enter.EnterAnimationView;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsRoomViewEnterAnimationBinding implements ViewBinding {
  /**
   * Typed as EnterAnimationView, so getRoot hands callers the custom view class without a cast;
   * bind casts the given root to this type.
   */
  @NonNull
  private final EnterAnimationView rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clCpName;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final YppImageView ivFirstAvatar;

  @NonNull
  public final ImageView ivLeftEffect;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRightEffect;

  @NonNull
  public final ImageView ivRightEffect2;

  @NonNull
  public final YppImageView ivSecondAvatar;

  @NonNull
  public final ImageView ivSuperKind;

  @NonNull
  public final LinearLayout lLContent;

  @NonNull
  public final LinearLayout lLIcons;

  /**
   * Declared as a ConstraintLayout, although lLContent and lLIcons, which share the prefix, are
   * LinearLayout; bind requires ConstraintLayout for the view with this id.
   */
  @NonNull
  public final ConstraintLayout lLSuperKind;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvBottomTail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSuperKindNo;

  @NonNull
  public final TextView tvTail;

  /**
   * vAvatarPlaceholder and viewBg are typed as plain View, so any widget under their ids satisfies
   * bind.
   */
  @NonNull
  public final View vAvatarPlaceholder;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order matches the lookup order in bind.
   */
  private EntsRoomViewEnterAnimationBinding(@NonNull EnterAnimationView rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clCpName,
      @NonNull ConstraintLayout clMainContent, @NonNull YppImageView ivFirstAvatar,
      @NonNull ImageView ivLeftEffect, @NonNull ImageView ivRankOne,
      @NonNull ImageView ivRightEffect, @NonNull ImageView ivRightEffect2,
      @NonNull YppImageView ivSecondAvatar, @NonNull ImageView ivSuperKind,
      @NonNull LinearLayout lLContent, @NonNull LinearLayout lLIcons,
      @NonNull ConstraintLayout lLSuperKind, @NonNull Space space, @NonNull TextView tvAnd,
      @NonNull TextView tvBottomTail, @NonNull TextView tvFirstName, @NonNull TextView tvNickname,
      @NonNull TextView tvSecondName, @NonNull TextView tvSuperKindNo, @NonNull TextView tvTail,
      @NonNull View vAvatarPlaceholder, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clCpName = clCpName;
    this.clMainContent = clMainContent;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivLeftEffect = ivLeftEffect;
    this.ivRankOne = ivRankOne;
    this.ivRightEffect = ivRightEffect;
    this.ivRightEffect2 = ivRightEffect2;
    this.ivSecondAvatar = ivSecondAvatar;
    this.ivSuperKind = ivSuperKind;
    this.lLContent = lLContent;
    this.lLIcons = lLIcons;
    this.lLSuperKind = lLSuperKind;
    this.space = space;
    this.tvAnd = tvAnd;
    this.tvBottomTail = tvBottomTail;
    this.tvFirstName = tvFirstName;
    this.tvNickname = tvNickname;
    this.tvSecondName = tvSecondName;
    this.tvSuperKindNo = tvSuperKindNo;
    this.tvTail = tvTail;
    this.vAvatarPlaceholder = vAvatarPlaceholder;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public EnterAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsRoomViewEnterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18881);
    // Without a parent, the inflated root gets no parent layout params and is returned detached.
    EntsRoomViewEnterAnimationBinding __viewBinding = inflate(inflater, null, false);
    AppMethodBeat.o(18881);
    return __viewBinding;
  }

  @NonNull
  public static EntsRoomViewEnterAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18883);
    // The root is inflated against parent only for layout params and is not attached. The addView
    // below attaches it when asked to, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ents_room_view_enter_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsRoomViewEnterAnimationBinding __viewBinding = bind(root);
    AppMethodBeat.o(18883);
    return __viewBinding;
  }

  @NonNull
  public static EntsRoomViewEnterAnimationBinding bind(@NonNull View rootView) {
    // The same value reappears in each AppMethodBeat.o call on both the return path and the throw
    // path. Any new exit from this method keeps that pairing only if it makes the matching call.
    AppMethodBeat.i(18891);
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is overwritten before each of the twenty-three lookups, and the block is left on the
    // first null. The message therefore names only the first missing view: with both tvAnd and
    // tvTail missing, it names tvAnd, and the later lookups never run.
    missingId: {
      id = R.id.clAvatar;
      // findViewById takes its type from the local variable. A view of another class under this id
      // therefore fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.clCpName;
      ConstraintLayout clCpName = rootView.findViewById(id);
      if (clCpName == null) {
        break missingId;
      }

      id = R.id.clMainContent;
      ConstraintLayout clMainContent = rootView.findViewById(id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.ivFirstAvatar;
      YppImageView ivFirstAvatar = rootView.findViewById(id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeftEffect;
      ImageView ivLeftEffect = rootView.findViewById(id);
      if (ivLeftEffect == null) {
        break missingId;
      }

      id = R.id.ivRankOne;
      ImageView ivRankOne = rootView.findViewById(id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.ivRightEffect;
      ImageView ivRightEffect = rootView.findViewById(id);
      if (ivRightEffect == null) {
        break missingId;
      }

      id = R.id.ivRightEffect2;
      ImageView ivRightEffect2 = rootView.findViewById(id);
      if (ivRightEffect2 == null) {
        break missingId;
      }

      id = R.id.ivSecondAvatar;
      YppImageView ivSecondAvatar = rootView.findViewById(id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.ivSuperKind;
      ImageView ivSuperKind = rootView.findViewById(id);
      if (ivSuperKind == null) {
        break missingId;
      }

      id = R.id.lLContent;
      LinearLayout lLContent = rootView.findViewById(id);
      if (lLContent == null) {
        break missingId;
      }

      id = R.id.lLIcons;
      LinearLayout lLIcons = rootView.findViewById(id);
      if (lLIcons == null) {
        break missingId;
      }

      id = R.id.lLSuperKind;
      ConstraintLayout lLSuperKind = rootView.findViewById(id);
      if (lLSuperKind == null) {
        break missingId;
      }

      // The Space is looked up and null-checked like every other child, so removing it from the
      // layout also makes bind throw.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvBottomTail;
      TextView tvBottomTail = rootView.findViewById(id);
      if (tvBottomTail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSecondName;
      TextView tvSecondName = rootView.findViewById(id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tvSuperKindNo;
      TextView tvSuperKindNo = rootView.findViewById(id);
      if (tvSuperKindNo == null) {
        break missingId;
      }

      id = R.id.tvTail;
      TextView tvTail = rootView.findViewById(id);
      if (tvTail == null) {
        break missingId;
      }

      id = R.id.vAvatarPlaceholder;
      View vAvatarPlaceholder = rootView.findViewById(id);
      if (vAvatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the layout's root
      // element to be an EnterAnimationView.
      EntsRoomViewEnterAnimationBinding __viewBinding = new EntsRoomViewEnterAnimationBinding((EnterAnimationView) rootView, clAvatar, clCpName, clMainContent, ivFirstAvatar, ivLeftEffect, ivRankOne, ivRightEffect, ivRightEffect2, ivSecondAvatar, ivSuperKind, lLContent, lLIcons, lLSuperKind, space, tvAnd, tvBottomTail, tvFirstName, tvNickname, tvSecondName, tvSuperKindNo, tvTail, vAvatarPlaceholder, viewBg);
      AppMethodBeat.o(18891);
      return __viewBinding;
    }
    // Runs only after a break, when id holds the missing view's id. getResourceName turns that id
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18891);
    throw exception;
  }
}
