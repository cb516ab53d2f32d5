/*
 * Wraps R.layout.ents_chatroom_bx_loading_state_layout, a ConstraintLayout root holding a
 * Guideline and an ImageView. The inflate overloads create the view and pass it to bind. bind
 * finds guideline and then loadingView, casts the root and returns the holder. If either lookup
 * fails, it throws a NullPointerException naming that ID. getRoot returns the stored root by way
 * of getRootLayout.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomBxLoadingStateLayoutBinding implements ViewBinding {

    @NonNull
    public final Guideline guideline;

    /**
     * bind casts whatever view carries R.id.loadingView to ImageView, so a different widget type
     * under that ID throws ClassCastException.
     */
    @NonNull
    public final ImageView loadingView;

    @NonNull
    private final ConstraintLayout rootView;

    private EntsChatroomBxLoadingStateLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.guideline = guideline;
        this.loadingView = imageView;
    }

    @NonNull
    public static EntsChatroomBxLoadingStateLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13792);
        int i = R.id.guideline;
        // loadingView is looked up only after guideline is found. If both are missing, the error
        // names guideline.
        Guideline guideline = (Guideline) view.findViewById(i);
        if (guideline != null) {
            i = R.id.loadingView;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                // The root cast to ConstraintLayout is deferred until both children are found.
                EntsChatroomBxLoadingStateLayoutBinding entsChatroomBxLoadingStateLayoutBinding = new EntsChatroomBxLoadingStateLayoutBinding((ConstraintLayout) view, guideline, imageView);
                AppMethodBeat.o(13792);
                return entsChatroomBxLoadingStateLayoutBinding;
            }
        }
        // i can only be R.id.guideline or R.id.loadingView here, whichever lookup returned null.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13792);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomBxLoadingStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13788);
        // Passing null and false returns a detached root that has no container layout params.
        EntsChatroomBxLoadingStateLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13788);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13794);
        ConstraintLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13794);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomBxLoadingStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13790);
        // Attaching is done manually and only when z is true. A true z with a null viewGroup fails
        // on addView.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_bx_loading_state_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomBxLoadingStateLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13790);
        return bind;
    }
}
