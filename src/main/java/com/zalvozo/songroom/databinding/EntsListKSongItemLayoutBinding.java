/*
 * Binds the ents_list_k_song_item_layout resource to typed view fields. The inflate overloads
 * build the view tree, attach it to a parent only on request, and then pass the root to bind. bind
 * looks up the ten required children by ID and builds the holder only when all of them are found.
 * The root must be a ConstraintLayout and is exposed both through getRoot and as clKsong. If a
 * child is absent, bind throws a NullPointerException that names the first missing ID in lookup
 * order.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsListKSongItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind casts rootView itself rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clKsong;

  @NonNull
  public final YppImageView ivBg;

  @NonNull
  public final YppImageView ivLeftBg;

  @NonNull
  public final YppImageView ivTag;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRaceStatus;

  @NonNull
  public final TextView tvSongJoin;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeS;

  @NonNull
  public final JRichTextView tvTitle;

  private EntsListKSongItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKsong, @NonNull YppImageView ivBg, @NonNull YppImageView ivLeftBg,
      @NonNull YppImageView ivTag, @NonNull TextView tvHint, @NonNull TextView tvRaceStatus,
      @NonNull TextView tvSongJoin, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTimeS, @NonNull JRichTextView tvTitle) {
    this.rootView = rootView;
    this.clKsong = clKsong;
    this.ivBg = ivBg;
    this.ivLeftBg = ivLeftBg;
    this.ivTag = ivTag;
    this.tvHint = tvHint;
    this.tvRaceStatus = tvRaceStatus;
    this.tvSongJoin = tvSongJoin;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeS = tvTimeS;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsListKSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Each method pairs AppMethodBeat.i with AppMethodBeat.o using the same number. bind calls o
    // before both its return and its throw, so every exit closes the pair.
    AppMethodBeat.i(18654);
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    EntsListKSongItemLayoutBinding binding_ = inflate(inflater, null, false);
    AppMethodBeat.o(18654);
    return binding_;
  }

  @NonNull
  public static EntsListKSongItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18656);
    // Passing the parent with false lets the inflater build layout params for that parent without
    // adding the view. The add happens only on request, and then parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.ents_list_k_song_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    EntsListKSongItemLayoutBinding binding_ = bind(root);
    AppMethodBeat.o(18656);
    return binding_;
  }

  @NonNull
  public static EntsListKSongItemLayoutBinding bind(@NonNull View rootView) {
    AppMethodBeat.i(18662);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clKsong = (ConstraintLayout) rootView;

      // id is reassigned before each findViewById, which searches the root and its descendants.
      // After a break, id therefore still holds the ID that failed.
      id = R.id.iv_bg;
      YppImageView ivBg = (YppImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_left_bg;
      YppImageView ivLeftBg = (YppImageView) rootView.findViewById(id);
      if (ivLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      YppImageView ivTag = (YppImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_race_status;
      TextView tvRaceStatus = (TextView) rootView.findViewById(id);
      if (tvRaceStatus == null) {
        break missingId;
      }

      id = R.id.tv_song_join;
      TextView tvSongJoin = (TextView) rootView.findViewById(id);
      if (tvSongJoin == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_s;
      TextView tvTimeS = (TextView) rootView.findViewById(id);
      if (tvTimeS == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JRichTextView tvTitle = (JRichTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed, and the root is passed twice: as
      // rootView and as clKsong.
      EntsListKSongItemLayoutBinding binding_ = new EntsListKSongItemLayoutBinding(
          (ConstraintLayout) rootView, clKsong, ivBg, ivLeftBg, ivTag, tvHint, tvRaceStatus,
          tvSongJoin, tvTag, tvTime, tvTimeS, tvTitle);
      AppMethodBeat.o(18662);
      return binding_;
    }
    // For example, if iv_bg is found but iv_left_bg is not, id still equals R.id.iv_left_bg here
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18662);
    throw exception;
  }
}
