/*
 * Binds the song_pk_loser_item layout, whose root must be a LinearLayout containing a YppImageView
 * with id userAvatar. inflate inflates the layout and hands the tree to bind, which returns the
 * binding or throws a NullPointerException naming userAvatar.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class SongPkLoserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YppImageView userAvatar;

    private SongPkLoserItemBinding(@NonNull LinearLayout rootView, @NonNull YppImageView userAvatar) {
        this.rootView = rootView;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        AppMethodBeat.i(19286);
        LinearLayout linearLayout = rootView;
        AppMethodBeat.o(19286);
        return linearLayout;
    }

    @NonNull
    public static SongPkLoserItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(19279);
        SongPkLoserItemBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(19279);
        return inflate;
    }

    @NonNull
    public static SongPkLoserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19282);
        // The parent only supplies LayoutParams; attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.song_pk_loser_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SongPkLoserItemBinding bind = bind(root);
        AppMethodBeat.o(19282);
        return bind;
    }

    @NonNull
    public static SongPkLoserItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19284);
        // With a single required view, one check replaces nested lookups. i holds the id so the
        // error path can name it through getResourceName.
        int i = R.id.userAvatar;
        YppImageView yppImageView = rootView.findViewById(i);
        if (yppImageView != null) {
            // The root is cast to LinearLayout only after userAvatar is found, so a root of
            // another type throws ClassCastException instead of the missing-view error.
            SongPkLoserItemBinding songPkLoserItemBinding = new SongPkLoserItemBinding((LinearLayout) rootView, yppImageView);
            AppMethodBeat.o(19284);
            return songPkLoserItemBinding;
        } else {
            // The AppMethodBeat pair opened at the start of bind is closed on this path too,
            // before the throw.
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
            AppMethodBeat.o(19284);
            throw nullPointerException;
        }
    }
}
