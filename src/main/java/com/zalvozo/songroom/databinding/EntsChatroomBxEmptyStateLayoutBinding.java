/*
 * Wraps R.layout.ents_chatroom_bx_empty_state_layout, a ConstraintLayout root with a Guideline, an
 * ImageView and a TextView. The inflate overloads create the view and hand it to bind. bind
 * resolves the three children in the order guideline, ivEmpty, tvEmptyDesc, and only then casts
 * the root while building the holder. A missing child ends in a NullPointerException carrying that
 * child's resource name, and getRoot and getRootLayout both return the stored root.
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

public final class EntsChatroomBxEmptyStateLayoutBinding implements ViewBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmptyDesc;

    private EntsChatroomBxEmptyStateLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.guideline = guideline;
        this.ivEmpty = imageView;
        this.tvEmptyDesc = textView;
    }

    @NonNull
    public static EntsChatroomBxEmptyStateLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13766);
        int i = R.id.guideline;
        // The lookups are nested, so each one runs only if the previous one succeeded. i is
        // updated before each lookup so that it always names the one that failed.
        Guideline guideline = (Guideline) view.findViewById(i);
        if (guideline != null) {
            i = R.id.ivEmpty;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.tvEmptyDesc;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    // Here the cast comes after all the lookups, inside the constructor call. A
                    // root that is not a ConstraintLayout but has all three children fails with
                    // ClassCastException at this point.
                    EntsChatroomBxEmptyStateLayoutBinding entsChatroomBxEmptyStateLayoutBinding = new EntsChatroomBxEmptyStateLayoutBinding((ConstraintLayout) view, guideline, imageView, textView);
                    AppMethodBeat.o(13766);
                    return entsChatroomBxEmptyStateLayoutBinding;
                }
            }
        }
        // Reached when any lookup returns null. For example, if guideline and ivEmpty are found
        // but tvEmptyDesc is not, i is left equal to R.id.tvEmptyDesc.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13766);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomBxEmptyStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13764);
        // With no parent and no attach, the returned root carries no layout params from a
        // container.
        EntsChatroomBxEmptyStateLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13764);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13767);
        ConstraintLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13767);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomBxEmptyStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13765);
        // The root is inflated detached and is added to viewGroup only when z is true. That path
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_bx_empty_state_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomBxEmptyStateLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13765);
        return bind;
    }
}
