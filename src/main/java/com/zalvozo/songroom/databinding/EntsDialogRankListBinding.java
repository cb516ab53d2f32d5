/*
 * Binds the rank list dialog layout: a RelativeLayout root holding a ConstraintLayout, a
 * FrameLayout and a plain View, each found by id. bind checks cl, qrH5Container and vOutside in
 * that order and throws NullPointerException naming the first one missing. The root itself becomes
 * both the private rootView and the public root field. Instances come from bind directly or from
 * the inflate overloads, which first inflate R.layout.ents_dialog_rank_list.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsDialogRankListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final FrameLayout qrH5Container;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a plain View, so bind does no cast and accepts any view type with this id.
     */
    @NonNull
    public final View vOutside;

    private EntsDialogRankListBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout cl, @NonNull FrameLayout qrH5Container, @NonNull RelativeLayout root, @NonNull View vOutside) {
        this.rootView = rootView;
        this.cl = cl;
        this.qrH5Container = qrH5Container;
        this.root = root;
        this.vOutside = vOutside;
    }

    @NonNull
    public static EntsDialogRankListBinding bind(@NonNull View view) {
        AppMethodBeat.i(13899);
        // id tracks the lookup being tried. If qrH5Container is missing, id is R.id.qrH5Container
        // at the throw and vOutside is never looked up.
        int id = R.id.cl;
        ConstraintLayout cl = (ConstraintLayout) view.findViewById(id);
        if (cl != null) {
            id = R.id.qrH5Container;
            FrameLayout qrH5Container = (FrameLayout) view.findViewById(id);
            if (qrH5Container != null) {
                // The root cast runs only after cl and qrH5Container are found, and it leaves id
                // unchanged. A root that is not a RelativeLayout throws ClassCastException here.
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.vOutside;
                View vOutside = view.findViewById(id);
                if (vOutside != null) {
                    // root is passed twice, filling both rootView and the public root field.
                    EntsDialogRankListBinding entsDialogRankListBinding = new EntsDialogRankListBinding(root, cl, qrH5Container, root, vOutside);
                    AppMethodBeat.o(13899);
                    return entsDialogRankListBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13899);
        throw nullPointerException;
    }

    @NonNull
    public static EntsDialogRankListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13893);
        EntsDialogRankListBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13893);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13901);
        // Same RelativeLayout as getRootView, widened to View for the ViewBinding interface.
        RelativeLayout rootView = getRootView();
        AppMethodBeat.o(13901);
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsDialogRankListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13895);
        // Inflates against the parent without attaching, so a true attachToParent requires a
        // non-null viewGroup for the addView below.
        View inflate = layoutInflater.inflate(R.layout.ents_dialog_rank_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsDialogRankListBinding bind = bind(inflate);
        AppMethodBeat.o(13895);
        return bind;
    }
}
