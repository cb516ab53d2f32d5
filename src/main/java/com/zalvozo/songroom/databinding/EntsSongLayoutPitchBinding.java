/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, only that root through
 * getRoot. The inflate overloads build the tree from R.layout.ents_song_layout_pitch and hand it
 * to bind, which checks only that the view is non-null and casts it to LinearLayout.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

public final class EntsSongLayoutPitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EntsSongLayoutPitchBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        AppMethodBeat.i(18981);
        LinearLayout linearLayout = this.rootView;
        AppMethodBeat.o(18981);
        return linearLayout;
    }

    @NonNull
    public static EntsSongLayoutPitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(18974);
        EntsSongLayoutPitchBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(18974);
        return inflate;
    }

    @NonNull
    public static EntsSongLayoutPitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(18976);
        // The inflater does not attach, so the LinearLayout root itself comes back. attachToParent
        // true needs a non-null viewGroup for the addView below.
        View inflate = layoutInflater.inflate(R.layout.ents_song_layout_pitch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsSongLayoutPitchBinding bind = bind(inflate);
        AppMethodBeat.o(18976);
        return bind;
    }

    @NonNull
    public static EntsSongLayoutPitchBinding bind(@NonNull View view) {
        AppMethodBeat.i(18978);
        // The explicit null test throws a NullPointerException naming rootView instead of building
        // a holder around null. A view that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (view == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            AppMethodBeat.o(18978);
            throw nullPointerException;
        }
        EntsSongLayoutPitchBinding entsSongLayoutPitchBinding = new EntsSongLayoutPitchBinding((LinearLayout) view);
        AppMethodBeat.o(18978);
        return entsSongLayoutPitchBinding;
    }
}
