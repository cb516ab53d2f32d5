/*
 * Wraps the ents_home_empty_state_layout tree, whose root must be a ConstraintLayout, and exposes
 * a guideline, an image and a description text. inflate builds the tree and delegates to bind.
 * bind checks guideline, ivEmpty and tvEmptyDesc in turn. If any lookup returns null, it throws a
 * NullPointerException carrying the resource name of that id.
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
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

/**
 * 空态视图Binding
 */
public final class EntsHomeEmptyStateLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. Unlike the public fields it is not found by id: it is the view handed
     * to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmptyDesc;

    private EntsHomeEmptyStateLayoutBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Guideline guideline, @NonNull ImageView ivEmpty,
                                            @NonNull TextView tvEmptyDesc) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivEmpty = ivEmpty;
        this.tvEmptyDesc = tvEmptyDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attach, which leaves the result free-standing.
     */
    @NonNull
    public static EntsHomeEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14055);
        EntsHomeEmptyStateLayoutBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14055);
        return inflate;
    }

    @NonNull
    public static EntsHomeEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14056);
        // With a parent given but attach false, the inflater can size the root's layout params for
        // that parent while the add stays under the flag below. attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.ents_home_empty_state_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsHomeEmptyStateLayoutBinding inflate = bind(root);
        AppMethodBeat.o(14056);
        return inflate;
    }

    @NonNull
    public static EntsHomeEmptyStateLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14059);
        // Each lookup overwrites id first. For example, if guideline and ivEmpty exist but
        // tvEmptyDesc does not, id is R.id.tvEmptyDesc when the error is built.
        int id = R.id.guideline;
        Guideline guideline = rootView.findViewById(id);
        if (guideline != null) {
            id = R.id.ivEmpty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty != null) {
                id = R.id.tvEmptyDesc;
                TextView tvEmptyDesc = rootView.findViewById(id);
                if (tvEmptyDesc != null) {
                    // The root is cast only after all three lookups succeed, so a
                    // non-ConstraintLayout root throws ClassCastException here instead of the
                    // missing-view error.
                    EntsHomeEmptyStateLayoutBinding result = new EntsHomeEmptyStateLayoutBinding((ConstraintLayout) rootView, guideline, ivEmpty, tvEmptyDesc);
                    AppMethodBeat.o(14059);
                    return result;

                }
            }
        }
        // This is the shared exit for all three failed checks. It pairs the o call with the entry
        // number, just as the success path does.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14059);
        throw nullPointerException;
    }
}
