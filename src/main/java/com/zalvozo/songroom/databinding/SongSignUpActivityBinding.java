/*
 * Binds the song_sign_up_activity layout, a ConstraintLayout root with three TextViews and a
 * LuxToolbar, to typed fields. The flow is inflate detached, add to the parent if asked, then
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one
 * missing. The root is stored twice, as root for getRoot and as the public rootView.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.lux.widget.toolbar.LuxToolbar;

import androidx.viewbinding.ViewBinding;

public final class SongSignUpActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Same object as root; bind fills it by casting the root view, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subTitleTv;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final LuxToolbar toolBar;

    private SongSignUpActivityBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView, @NonNull TextView subTitleTv, @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull LuxToolbar toolBar) {
        this.root = root;
        this.rootView = rootView;
        this.subTitleTv = subTitleTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SongSignUpActivityBinding bind(@NonNull View rootView) {
        // Every exit calls AppMethodBeat.o with the same 19368 passed here.
        AppMethodBeat.i(19368);
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any view is checked.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // Order is subTitleTv, timeTv, titleTv, toolBar, and the first null ends the chain.
        int id = R.id.subTitleTv;
        TextView subTitleTv = rootView.findViewById(id);
        if (subTitleTv != null) {
            id = R.id.timeTv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv != null) {
                id = R.id.titleTv;
                TextView titleTv = rootView.findViewById(id);
                if (titleTv != null) {
                    id = R.id.toolBar;
                    LuxToolbar toolBar = rootView.findViewById(id);
                    if (toolBar != null) {
                        SongSignUpActivityBinding songSignUpActivityBinding = new SongSignUpActivityBinding(rootView2, rootView2, subTitleTv, timeTv, titleTv, toolBar);
                        AppMethodBeat.o(19368);
                        return songSignUpActivityBinding;
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(19368);
        throw nullPointerException;
    }

    @NonNull
    public static SongSignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(19362);
        SongSignUpActivityBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(19362);
        return inflate;
    }

    @NonNull
    public static SongSignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19365);
        // Inflated detached; the parent only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.song_sign_up_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SongSignUpActivityBinding bind = bind(root);
        AppMethodBeat.o(19365);
        return bind;
    }
}
