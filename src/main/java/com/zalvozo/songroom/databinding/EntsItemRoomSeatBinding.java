/*
 * Wraps the ents_item_room_seat layout, whose only view is its root, a SongRoomSeatView. bind does
 * no child lookups: it casts the given view and stores it twice, as the private root and as
 * srsvItem. inflate inflates the layout, adds it to parent if asked, and then calls bind.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.seat.SongRoomSeatView;

import androidx.viewbinding.ViewBinding;

public final class EntsItemRoomSeatBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as srsvItem.
     */
    @NonNull
    private final SongRoomSeatView rootView;

    /**
     * Exposed under its own name, but it is the root view itself, not a child.
     */
    @NonNull
    public final SongRoomSeatView srsvItem;

    private EntsItemRoomSeatBinding(@NonNull SongRoomSeatView rootView,
            @NonNull SongRoomSeatView srsvItem) {
        this.rootView = rootView;
        this.srsvItem = srsvItem;
    }

    @Override
    @NonNull
    public SongRoomSeatView getRoot() {
        AppMethodBeat.i(14186);
        SongRoomSeatView songRoomSeatView = this.rootView;
        AppMethodBeat.o(14186);
        return songRoomSeatView;
    }

    @NonNull
    public static EntsItemRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14178);
        // Shorthand that inflates without a parent and without attaching.
        EntsItemRoomSeatBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14178);
        return inflate;
    }

    @NonNull
    public static EntsItemRoomSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14181);
        // The inflater never attaches here; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ents_item_room_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsItemRoomSeatBinding bind = bind(root);
        AppMethodBeat.o(14181);
        return bind;
    }

    @NonNull
    public static EntsItemRoomSeatBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14184);
        // A null check replaces the ID lookups other bindings use, since this layout has no child
        // views to find. The message names the argument rather than a resource.
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(14184);
            throw nullPointerException;
        }
        // The cast requires the given view to be a SongRoomSeatView; any other view fails with a
        // ClassCastException.
        SongRoomSeatView songRoomSeatView = (SongRoomSeatView) rootView;
        EntsItemRoomSeatBinding entsItemRoomSeatBinding = new EntsItemRoomSeatBinding(songRoomSeatView, songRoomSeatView);
        AppMethodBeat.o(14184);
        return entsItemRoomSeatBinding;
    }
}
