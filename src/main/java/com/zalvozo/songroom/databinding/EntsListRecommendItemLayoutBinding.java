/*
 * Binds the ents_list_recommend_item_layout resource to typed fields, including a nested
 * RecyclerView. inflate builds the tree from the layout, attaches it to a parent only when asked,
 * and then calls bind. bind checks nine required children in a fixed order and constructs the
 * holder only when every one is present. The ConstraintLayout root serves as both getRoot and
 * clRecommend. Any absent child ends binding with a NullPointerException carrying that child's
 * resource name.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsListRecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the root itself, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final YppImageView ivBg;

  @NonNull
  public final YppImageView ivLeftBg;

  @NonNull
  public final YppImageView ivSingerAv;

  @NonNull
  public final YppImageView ivSingerBg;

  @NonNull
  public final YppImageView ivVoiceIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final JRichTextView tvTitle;

  /**
   * This is only the list view found in the layout; nothing here sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView userListView;

  private EntsListRecommendItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull YppImageView ivBg,
      @NonNull YppImageView ivLeftBg, @NonNull YppImageView ivSingerAv,
      @NonNull YppImageView ivSingerBg, @NonNull YppImageView ivVoiceIcon,
      @NonNull TextView tvCount, @NonNull TextView tvTag, @NonNull JRichTextView tvTitle,
      @NonNull RecyclerView userListView) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.ivBg = ivBg;
    this.ivLeftBg = ivLeftBg;
    this.ivSingerAv = ivSingerAv;
    this.ivSingerBg = ivSingerBg;
    this.ivVoiceIcon = ivVoiceIcon;
    this.tvCount = tvCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntsListRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    AppMethodBeat.i(18680);
    // The no-parent overload yields a detached root without parent layout params.
    EntsListRecommendItemLayoutBinding binding_ = inflate(inflater, null, false);
    AppMethodBeat.o(18680);
    return binding_;
  }

  @NonNull
  public static EntsListRecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(18683);
    // The inflater gets the parent so it can produce matching layout params, while false keeps it
    // from adding the view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ents_list_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the holder wraps the root whether or not it now sits
    // in parent.
    EntsListRecommendItemLayoutBinding binding_ = bind(root);
    AppMethodBeat.o(18683);
    return binding_;
  }

  @NonNull
  public static EntsListRecommendItemLayoutBinding bind(@NonNull View rootView) {
    // The number passed to AppMethodBeat.i is passed to AppMethodBeat.o on the return path and
    // again on the throw path.
    AppMethodBeat.i(18686);
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with ClassCastException
      // ahead of any missing-child check.
      ConstraintLayout clRecommend = (ConstraintLayout) rootView;

      // Each lookup first stores its ID in id, so the shared error path below knows which one
      // failed.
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

      id = R.id.iv_singer_av;
      YppImageView ivSingerAv = (YppImageView) rootView.findViewById(id);
      if (ivSingerAv == null) {
        break missingId;
      }

      id = R.id.iv_singer_bg;
      YppImageView ivSingerBg = (YppImageView) rootView.findViewById(id);
      if (ivSingerBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      YppImageView ivVoiceIcon = (YppImageView) rootView.findViewById(id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JRichTextView tvTitle = (JRichTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_list_view;
      RecyclerView userListView = (RecyclerView) rootView.findViewById(id);
      if (userListView == null) {
        break missingId;
      }

      // Construction happens only after all nine lookups have passed, with rootView supplied both
      // as the root and as clRecommend.
      EntsListRecommendItemLayoutBinding binding_ = new EntsListRecommendItemLayoutBinding(
          (ConstraintLayout) rootView, clRecommend, ivBg, ivLeftBg, ivSingerAv, ivSingerBg,
          ivVoiceIcon, tvCount, tvTag, tvTitle, userListView);
      AppMethodBeat.o(18686);
      return binding_;
    }
    // For example, if every view up to tv_title exists but user_list_view does not, id is
    // R.id.user_list_view and that ID's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(18686);
    throw exception;
  }
}
