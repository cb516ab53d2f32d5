/*
 * Wraps R.layout.ents_chatroom_bx_error_state_layout, a ConstraintLayout root holding a Guideline,
 * an ImageView and two TextViews. Both inflate overloads produce the view and pass it to bind.
 * bind checks guideline, ivError, tvErrorTips and tvRetry in that order, and on success casts the
 * root and stores all five views. When a lookup comes back null, it throws a NullPointerException
 * whose message ends with the resource name of that ID.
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

public final class EntsChatroomBxErrorStateLayoutBinding implements ViewBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivError;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvRetry;

    private EntsChatroomBxErrorStateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull ImageView ivError, @NonNull TextView tvErrorTips, @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivError = ivError;
        this.tvErrorTips = tvErrorTips;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static EntsChatroomBxErrorStateLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13779);
        // i is reassigned before each lookup. Whichever lookup fails leaves its own ID in i for
        // the error message.
        int i = R.id.guideline;
        Guideline guideline = (Guideline) view.findViewById(i);
        if (guideline != null) {
            i = R.id.ivError;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.tvErrorTips;
                TextView errorTipsText = (TextView) view.findViewById(i);
                if (errorTipsText != null) {
                    i = R.id.tvRetry;
                    TextView retryText = (TextView) view.findViewById(i);
                    if (retryText != null) {
                        // The ConstraintLayout cast happens only once all four children are found.
                        // A root of another type throws ClassCastException here rather than the
                        // missing-view error.
                        EntsChatroomBxErrorStateLayoutBinding entsChatroomBxErrorStateLayoutBinding = new EntsChatroomBxErrorStateLayoutBinding((ConstraintLayout) view, guideline, imageView, errorTipsText, retryText);
                        AppMethodBeat.o(13779);
                        return entsChatroomBxErrorStateLayoutBinding;
                    }
                }
            }
        }
        // For example, if guideline, ivError and tvErrorTips resolve but tvRetry does not, the
        // message names R.id.tvRetry.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // The exit call comes before the throw, so the entry call at the top of bind still gets
        // its matching exit when a lookup fails.
        AppMethodBeat.o(13779);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomBxErrorStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13776);
        EntsChatroomBxErrorStateLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13776);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13780);
        ConstraintLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13780);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomBxErrorStateLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13777);
        // The view is inflated with attachToRoot false, so a non-null viewGroup only supplies
        // layout params. It is then attached by hand when z is true, and that requires viewGroup
        // to be non-null.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_bx_error_state_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomBxErrorStateLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13777);
        return bind;
    }
}
