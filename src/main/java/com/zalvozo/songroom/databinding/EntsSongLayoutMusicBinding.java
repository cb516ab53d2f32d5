/*
 * Wraps an inflated song-room music layout and gives callers typed references to the root and 27
 * views found under it, with rootMusic naming the root a second time. The two inflate overloads
 * build the tree from R.layout.ents_song_layout_music and pass it to bind, which looks up each
 * view by id and either builds the holder or throws on the first one missing. Because bind
 * resolves every reference once, up front, later code reads the public final fields instead of
 * calling findViewById again. Every public method opens and closes with AppMethodBeat.i and
 * AppMethodBeat.o using one integer per method, and the closing call also runs before the
 * exception is thrown.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.zalvozo.songroom.widget.lyricview.ZegoLyricView;
import com.zalvozo.songroom.widget.pitchview.ZegoPitchView;
import com.elralix.ui.widget.yppmageview.YppImageView;

/**
 * Every field is final and assigned exactly once in the private constructor, and within this class
 * that constructor is called only from bind, so no holder exists with a field left unset.
 */
public final class EntsSongLayoutMusicBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; it is the very view passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final ConstraintLayout clLyric;
    @NonNull
    public final ConstraintLayout clPKReady;
    @NonNull
    public final ConstraintLayout clSingready;
    @NonNull
    public final SingerHeadView ivAvatar;
    @NonNull
    public final YppImageView ivFollow;
    @NonNull
    public final YppImageView ivLoading;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llHint;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final ZegoPitchView pitchView;
    @NonNull
    public final TextView pkBackTime;
    @NonNull
    public final YppImageView pkLoading;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments, so
     * changing this field's visibility or padding changes the root itself.
     */
    @NonNull
    public final ConstraintLayout rootMusic;
    @NonNull
    public final TextView tvBackTime;
    @NonNull
    public final TextView tvLoadingInfo;
    @NonNull
    public final TextView tvMusicCut;
    @NonNull
    public final TextView tvMusicType;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvSingerName;
    @NonNull
    public final TextView tvSingerScore;
    @NonNull
    public final TextView tvSingerSide;
    @NonNull
    public final TextView tvSongHint;
    @NonNull
    public final TextView tvSongName;
    @NonNull
    public final TextView tvTelevisionDes;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ZegoLyricView zlv;

    /**
     * Takes the root first and then the 28 views in field declaration order. bind supplies them by
     * position, and most parameters share the TextView type. Swapping two arguments would still
     * compile but bind the wrong views, so the call in bind must be kept in step with this list.
     */
    private EntsSongLayoutMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clLyric, @NonNull ConstraintLayout clPKReady, @NonNull ConstraintLayout clSingready, @NonNull SingerHeadView ivAvatar, @NonNull YppImageView ivFollow, @NonNull YppImageView ivLoading, @NonNull LinearLayout llContainer, @NonNull LinearLayout llHint, @NonNull ProgressBar pb, @NonNull ZegoPitchView pitchView, @NonNull TextView pkBackTime, @NonNull YppImageView pkLoading, @NonNull ConstraintLayout rootMusic, @NonNull TextView tvBackTime, @NonNull TextView tvLoadingInfo, @NonNull TextView tvMusicCut, @NonNull TextView tvMusicType, @NonNull TextView tvNext, @NonNull TextView tvPoint, @NonNull TextView tvSingerName, @NonNull TextView tvSingerScore, @NonNull TextView tvSingerSide, @NonNull TextView tvSongHint, @NonNull TextView tvSongName, @NonNull TextView tvTelevisionDes, @NonNull TextView tvTime, @NonNull ZegoLyricView zlv) {
        this.rootView = rootView;
        this.clLoading = clLoading;
        this.clLyric = clLyric;
        this.clPKReady = clPKReady;
        this.clSingready = clSingready;
        this.ivAvatar = ivAvatar;
        this.ivFollow = ivFollow;
        this.ivLoading = ivLoading;
        this.llContainer = llContainer;
        this.llHint = llHint;
        this.pb = pb;
        this.pitchView = pitchView;
        this.pkBackTime = pkBackTime;
        this.pkLoading = pkLoading;
        this.rootMusic = rootMusic;
        this.tvBackTime = tvBackTime;
        this.tvLoadingInfo = tvLoadingInfo;
        this.tvMusicCut = tvMusicCut;
        this.tvMusicType = tvMusicType;
        this.tvNext = tvNext;
        this.tvPoint = tvPoint;
        this.tvSingerName = tvSingerName;
        this.tvSingerScore = tvSingerScore;
        this.tvSingerSide = tvSingerSide;
        this.tvSongHint = tvSongHint;
        this.tvSongName = tvSongName;
        this.tvTelevisionDes = tvTelevisionDes;
        this.tvTime = tvTime;
        this.zlv = zlv;
    }

    /**
     * Returns rootView unchanged, which is the same ConstraintLayout as the rootMusic field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(18968);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(18968);
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root comes back detached, and with a
     * null parent LayoutInflater drops the root's layout_ attributes. Callers that need those
     * should use the three-argument overload with a parent.
     */
    @NonNull
    public static EntsSongLayoutMusicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(18951);
        EntsSongLayoutMusicBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(18951);
        return inflate;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because it is dereferenced to add
     * the view. When it is false, viewGroup may be null or serve only to supply layout parameters.
     */
    @NonNull
    public static EntsSongLayoutMusicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(18956);
        // The inflater is always told not to attach, even when attachToParent is true. That way it
        // returns the inflated root itself rather than the parent, and the root is then added by
        // hand below.
        View inflate = layoutInflater.inflate(R.layout.ents_song_layout_music, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing view throws only after the root is already in
        // the parent.
        EntsSongLayoutMusicBinding bind = bind(inflate);
        AppMethodBeat.o(18956);
        return bind;
    }

    /**
     * Checks the 27 ids in a fixed nested order and returns only when all are found. rootMusic is
     * taken from the root itself, not looked up. findViewById searches the given view and its
     * descendants, so the argument must be this layout's root.
     */
    @NonNull
    public static EntsSongLayoutMusicBinding bind(@NonNull View view) {
        AppMethodBeat.i(18966);
        // id is reassigned before each lookup. When a lookup fails and control drops out of the
        // nesting, it still holds the id that returned null, so the exception can name it.
        int id = R.id.cl_loading;
        // Each cast relies on the id naming a view of the declared type. A view of another type
        // gives ClassCastException here, not the missing-view NullPointerException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
        if (constraintLayout != null) {
            id = R.id.clLyric;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(id);
            if (constraintLayout2 != null) {
                id = R.id.clPKReady;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(id);
                if (constraintLayout3 != null) {
                    id = R.id.clSingready;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view.findViewById(id);
                    if (constraintLayout4 != null) {
                        id = R.id.iv_avatar;
                        SingerHeadView singerHeadView = (SingerHeadView) view.findViewById(id);
                        if (singerHeadView != null) {
                            id = R.id.iv_follow;
                            YppImageView yppImageView = (YppImageView) view.findViewById(id);
                            if (yppImageView != null) {
                                id = R.id.iv_loading;
                                YppImageView yppImageView2 = (YppImageView) view.findViewById(id);
                                if (yppImageView2 != null) {
                                    id = R.id.ll_container;
                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.ll_hint;
                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                        if (linearLayout2 != null) {
                                            id = R.id.pb;
                                            ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                                            if (progressBar != null) {
                                                id = R.id.pitch_view;
                                                ZegoPitchView zegoPitchView = (ZegoPitchView) view.findViewById(id);
                                                if (zegoPitchView != null) {
                                                    id = R.id.pk_back_time;
                                                    TextView textView = (TextView) view.findViewById(id);
                                                    if (textView != null) {
                                                        id = R.id.pkLoading;
                                                        YppImageView yppImageView3 = (YppImageView) view.findViewById(id);
                                                        if (yppImageView3 != null) {
                                                            // The root is cast only here, after the first 13
                                                            // lookups. A root that is not a ConstraintLayout
                                                            // therefore fails with ClassCastException only if
                                                            // those 13 views were found; otherwise the
                                                            // missing-view exception comes first.
                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) view;
                                                            id = R.id.tv_back_time;
                                                            TextView textView2 = (TextView) view.findViewById(id);
                                                            if (textView2 != null) {
                                                                id = R.id.tv_loading_info;
                                                                TextView textView3 = (TextView) view.findViewById(id);
                                                                if (textView3 != null) {
                                                                    id = R.id.tv_music_cut;
                                                                    TextView textView4 = (TextView) view.findViewById(id);
                                                                    if (textView4 != null) {
                                                                        id = R.id.tv_music_type;
                                                                        TextView textView5 = (TextView) view.findViewById(id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.tv_next;
                                                                            TextView textView6 = (TextView) view.findViewById(id);
                                                                            if (textView6 != null) {
                                                                                id = R.id.tvPoint;
                                                                                TextView textView7 = (TextView) view.findViewById(id);
                                                                                if (textView7 != null) {
                                                                                    id = R.id.tv_singer_name;
                                                                                    TextView textView8 = (TextView) view.findViewById(id);
                                                                                    if (textView8 != null) {
                                                                                        id = R.id.tv_singer_score;
                                                                                        TextView textView9 = (TextView) view.findViewById(id);
                                                                                        if (textView9 != null) {
                                                                                            id = R.id.tvSingerSide;
                                                                                            TextView textView10 = (TextView) view.findViewById(id);
                                                                                            if (textView10 != null) {
                                                                                                id = R.id.tv_song_hint;
                                                                                                TextView textView11 = (TextView) view.findViewById(id);
                                                                                                if (textView11 != null) {
                                                                                                    id = R.id.tv_song_name;
                                                                                                    TextView textView12 = (TextView) view.findViewById(id);
                                                                                                    if (textView12 != null) {
                                                                                                        id = R.id.tvTelevisionDes;
                                                                                                        TextView textView13 = (TextView) view.findViewById(id);
                                                                                                        if (textView13 != null) {
                                                                                                            id = R.id.tv_time;
                                                                                                            TextView textView14 = (TextView) view.findViewById(id);
                                                                                                            if (textView14 != null) {
                                                                                                                id = R.id.zlv;
                                                                                                                ZegoLyricView zegoLyricView = (ZegoLyricView) view.findViewById(id);
                                                                                                                if (zegoLyricView != null) {
                                                                                                                    // The cast root is passed twice, first as rootView
                                                                                                                    // and again in the fifteenth position as rootMusic;
                                                                                                                    // the remaining arguments follow the lookup order
                                                                                                                    // above.
                                                                                                                    EntsSongLayoutMusicBinding entsSongLayoutMusicBinding = new EntsSongLayoutMusicBinding(constraintLayout5, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, singerHeadView, yppImageView, yppImageView2, linearLayout, linearLayout2, progressBar, zegoPitchView, textView, yppImageView3, constraintLayout5, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, zegoLyricView);
                                                                                                                    AppMethodBeat.o(18966);
                                                                                                                    return entsSongLayoutMusicBinding;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if every view through tvPoint
        // is found but tv_singer_name is absent, id still equals R.id.tv_singer_name and each
        // enclosing if falls through. The message then ends with that id's full name in
        // getResourceName's package:type/entry form.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The closing trace call is made before throwing, so the failure path is bracketed the
        // same way as the successful return.
        AppMethodBeat.o(18966);
        throw nullPointerException;
    }
}
