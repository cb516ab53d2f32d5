/*
 * Binds the song chooser layout: a LinearLayout root containing an image, two nested
 * LinearLayouts, a RecyclerView, a SongroomMarqueeTextView and two TextViews. bind checks seven
 * child ids in a fixed order. It stops at the first missing one with a NullPointerException that
 * names it, and otherwise builds an instance whose final fields hold the views it found. The root
 * appears both as the private rootView behind getRoot and getRootView and as the public llRoot
 * field. The inflate overloads inflate R.layout.ents_choose_song_layout and route through bind, so
 * views made either way are checked the same way.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SongroomMarqueeTextView;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsChooseSongLayoutBinding implements ViewBinding {

    @NonNull
    public final YppImageView ivMusicIcon;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llChoose;

    /**
     * Same object as rootView: it is the root itself, not a child found by id.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvSong;

    @NonNull
    public final SongroomMarqueeTextView tvCenter;

    @NonNull
    public final TextView tvSongNum;

    @NonNull
    public final TextView tvTotalScore;

    @NonNull
    private final LinearLayout rootView;

    private EntsChooseSongLayoutBinding(@NonNull LinearLayout rootView, @NonNull YppImageView ivMusicIcon, @NonNull LinearLayout llAll, @NonNull LinearLayout llChoose, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvSong, @NonNull SongroomMarqueeTextView tvCenter, @NonNull TextView tvSongNum, @NonNull TextView tvTotalScore) {
        this.rootView = rootView;
        this.ivMusicIcon = ivMusicIcon;
        this.llAll = llAll;
        this.llChoose = llChoose;
        this.llRoot = llRoot;
        this.rvSong = rvSong;
        this.tvCenter = tvCenter;
        this.tvSongNum = tvSongNum;
        this.tvTotalScore = tvTotalScore;
    }

    @NonNull
    public static EntsChooseSongLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13862);
        // The lookup order is iv_music_icon, ll_all, ll_choose, rv_song, tv_center, tv_song_num,
        // tv_total_score. id always names the one being tried, so the message reports the first
        // absent id in that order.
        int id = R.id.iv_music_icon;
        YppImageView ivMusicIcon = (YppImageView) view.findViewById(id);
        if (ivMusicIcon != null) {
            id = R.id.ll_all;
            LinearLayout llAll = (LinearLayout) view.findViewById(id);
            if (llAll != null) {
                id = R.id.ll_choose;
                LinearLayout llChoose = (LinearLayout) view.findViewById(id);
                if (llChoose != null) {
                    // This root cast sits between the ll_choose and rv_song checks and does not
                    // change id. It runs only after the first three lookups succeed, and a root
                    // that is not a LinearLayout throws ClassCastException here instead of the
                    // NullPointerException below.
                    LinearLayout llRoot = (LinearLayout) view;
                    id = R.id.rv_song;
                    RecyclerView rvSong = (RecyclerView) view.findViewById(id);
                    if (rvSong != null) {
                        id = R.id.tv_center;
                        SongroomMarqueeTextView tvCenter = (SongroomMarqueeTextView) view.findViewById(id);
                        if (tvCenter != null) {
                            id = R.id.tv_song_num;
                            TextView tvSongNum = (TextView) view.findViewById(id);
                            if (tvSongNum != null) {
                                id = R.id.tv_total_score;
                                TextView tvTotalScore = (TextView) view.findViewById(id);
                                if (tvTotalScore != null) {
                                    // llRoot is passed twice, once as rootView and once as the
                                    // public llRoot field.
                                    EntsChooseSongLayoutBinding entsChooseSongLayoutBinding = new EntsChooseSongLayoutBinding(llRoot, ivMusicIcon, llAll, llChoose, llRoot, rvSong, tvCenter, tvSongNum, tvTotalScore);
                                    AppMethodBeat.o(13862);
                                    return entsChooseSongLayoutBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check in the nested ifs falls through to here. For example, if tv_center is
        // missing, the two later lookups never run and id is R.id.tv_center.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13862);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChooseSongLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13856);
        // Standalone inflate: no parent supplies layout params and nothing is attached.
        EntsChooseSongLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13856);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13863);
        // Returns the typed root widened to View, to satisfy ViewBinding.
        LinearLayout rootView = getRootView();
        AppMethodBeat.o(13863);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsChooseSongLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13858);
        // attach is always false here, and the add happens below only on request. A true
        // attachToParent with a null viewGroup throws NullPointerException from addView.
        View inflate = layoutInflater.inflate(R.layout.ents_choose_song_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsChooseSongLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13858);
        return bind;
    }
}
