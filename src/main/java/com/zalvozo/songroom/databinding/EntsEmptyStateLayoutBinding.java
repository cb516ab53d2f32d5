/*
 * Binds the empty-state layout: a ConstraintLayout root holding a Guideline, an ImageView and a
 * TextView, all of them required. bind resolves them in that order and throws NullPointerException
 * with the resource name of the first one missing. The inflate overloads inflate
 * R.layout.ents_empty_state_layout and then call bind. getRoot returns the root typed as View for
 * the ViewBinding interface, while getRootView returns it as a ConstraintLayout.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsEmptyStateLayoutBinding implements ViewBinding {

    /**
     * A Guideline is found by id like the other children and is required, so a layout without
     * R.id.guideline fails to bind.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmptyDesc;

    private EntsEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyDesc) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivEmpty = ivEmpty;
        this.tvEmptyDesc = tvEmptyDesc;
    }

    @NonNull
    public static EntsEmptyStateLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13918);
        // id holds the lookup being tried. For example, if guideline and ivEmpty are found but
        // tvEmptyDesc is not, id is R.id.tvEmptyDesc at the throw.
        int id = R.id.guideline;
        Guideline guideline = (Guideline) view.findViewById(id);
        if (guideline != null) {
            id = R.id.ivEmpty;
            ImageView ivEmpty = (ImageView) view.findViewById(id);
            if (ivEmpty != null) {
                id = R.id.tvEmptyDesc;
                TextView tvEmptyDesc = (TextView) view.findViewById(id);
                if (tvEmptyDesc != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout throws ClassCastException here.
                    EntsEmptyStateLayoutBinding entsEmptyStateLayoutBinding = new EntsEmptyStateLayoutBinding((ConstraintLayout) view, guideline, ivEmpty, tvEmptyDesc);
                    AppMethodBeat.o(13918);
                    return entsEmptyStateLayoutBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13918);
        throw nullPointerException;
    }

    @NonNull
    public static EntsEmptyStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13913);
        // Delegates with no parent, so the root's layout params are not resolved against a
        // container.
        EntsEmptyStateLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13913);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13919);
        ConstraintLayout rootView = getRootView();
        AppMethodBeat.o(13919);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsEmptyStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13914);
        // The parent is used only for layout params here. Adding the view happens below, and only
        // when attachToParent is true and viewGroup is non-null.
        View inflate = layoutInflater.inflate(R.layout.ents_empty_state_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsEmptyStateLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13914);
        return bind;
    }
}
