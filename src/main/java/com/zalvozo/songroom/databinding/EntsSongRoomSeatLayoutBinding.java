/*
 * Binds the seat-area layout. bind casts the given view to ConstraintLayout and then finds four
 * views by id: the line view, a RecyclerView and two SongRoomSeatView instances. It stops with a
 * NullPointerException naming the first id not found. The inflate overloads build the tree from
 * R.layout.ents_song_room_seat_layout, optionally add it to a parent, and then call bind. Each
 * public method wraps its body in matching AppMethodBeat.i and AppMethodBeat.o calls with a
 * per-method integer.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.seat.SongRoomSeatView;
import com.velvatra.lux.widget.LuxLine;

public final class EntsSongRoomSeatLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both, so clSeatRoot and
     * getRoot() refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clSeatRoot;
    @NonNull
    public final LuxLine line;
    @NonNull
    public final RecyclerView rvSeat;
    @NonNull
    public final SongRoomSeatView srsvOwner;
    @NonNull
    public final SongRoomSeatView srsvReqMic;

    /**
     * Parameters are positional and srsvOwner and srsvReqMic share a type. bind must pass the
     * srsv_owner view before the srsv_req_mic view, or the two fields would be swapped without any
     * compile error.
     */
    private EntsSongRoomSeatLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LuxLine luxLine, @NonNull RecyclerView recyclerView, @NonNull SongRoomSeatView songRoomSeatView, @NonNull SongRoomSeatView songRoomSeatView2) {
        this.rootView = constraintLayout;
        this.clSeatRoot = constraintLayout2;
        this.line = luxLine;
        this.rvSeat = recyclerView;
        this.srsvOwner = songRoomSeatView;
        this.srsvReqMic = songRoomSeatView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(19004);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(19004);
        return constraintLayout;
    }

    @NonNull
    public static EntsSongRoomSeatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(18994);
        EntsSongRoomSeatLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(18994);
        return inflate;
    }

    @NonNull
    public static EntsSongRoomSeatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(18997);
        View inflate = layoutInflater.inflate(R.layout.ents_song_room_seat_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsSongRoomSeatLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(18997);
        return bind;
    }

    @NonNull
    public static EntsSongRoomSeatLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(19002);
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException ahead of the missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.line;
        LuxLine luxLine = (LuxLine) view.findViewById(id);
        if (luxLine != null) {
            id = R.id.rv_seat;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.srsv_owner;
                SongRoomSeatView songRoomSeatView = (SongRoomSeatView) view.findViewById(id);
                if (songRoomSeatView != null) {
                    id = R.id.srsv_req_mic;
                    SongRoomSeatView songRoomSeatView2 = (SongRoomSeatView) view.findViewById(id);
                    if (songRoomSeatView2 != null) {
                        EntsSongRoomSeatLayoutBinding entsSongRoomSeatLayoutBinding = new EntsSongRoomSeatLayoutBinding(constraintLayout, constraintLayout, luxLine, recyclerView, songRoomSeatView, songRoomSeatView2);
                        AppMethodBeat.o(19002);
                        return entsSongRoomSeatLayoutBinding;
                    }
                }
            }
        }
        // id holds the last id tried. For example, if line and rv_seat exist but srsv_owner does
        // not, the message ends with srsv_owner's full resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(19002);
        throw nullPointerException;
    }
}
