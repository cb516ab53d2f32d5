/*
 * Ties the four child views of ents_item_guess_like to fields of one holder. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout, adds it to parent if
 * asked, and calls bind. bind looks up ivMusic, tvBtn, tvMusicName and tvSignerName in that order
 * and builds the holder only if all four are found; otherwise it throws.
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

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsItemGuessLikeBinding implements ViewBinding {
    /**
     * Root of the item, cast from the view given to bind, so it must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMusic;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvSignerName;

    /**
     * Reached only from bind once all four views are non-null.
     */
    private EntsItemGuessLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMusic,
            @NonNull TextView tvBtn, @NonNull TextView tvMusicName, @NonNull TextView tvSignerName) {
        this.rootView = rootView;
        this.ivMusic = ivMusic;
        this.tvBtn = tvBtn;
        this.tvMusicName = tvMusicName;
        this.tvSignerName = tvSignerName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(14134);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(14134);
        return constraintLayout;
    }

    @NonNull
    public static EntsItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14128);
        // A null parent and false means the result is a detached tree.
        EntsItemGuessLikeBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14128);
        return inflate;
    }

    @NonNull
    public static EntsItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14130);
        // false is always passed here; attaching happens by hand below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ents_item_guess_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsItemGuessLikeBinding bind = bind(root);
        AppMethodBeat.o(14130);
        return bind;
    }

    @NonNull
    public static EntsItemGuessLikeBinding bind(@NonNull View rootView) {
        // Set only on the failure path, from whatever ID the last lookup tried.
        String missingId;
        AppMethodBeat.i(14132);
        // The order of lookups decides which ID is reported: if both tvBtn and tvSignerName are
        // absent, the message names tvBtn, because the check stops at the first null.
        int id = R.id.ivMusic;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.tvBtn;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView != null) {
                id = R.id.tvMusicName;
                TextView textView2 = (TextView) rootView.findViewById(id);
                if (textView2 != null) {
                    id = R.id.tvSignerName;
                    TextView textView3 = (TextView) rootView.findViewById(id);
                    if (textView3 != null) {
                        EntsItemGuessLikeBinding entsItemGuessLikeBinding = new EntsItemGuessLikeBinding((ConstraintLayout) rootView, imageView, textView, textView2, textView3);
                        AppMethodBeat.o(14132);
                        return entsItemGuessLikeBinding;
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names the first missing
        // view.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14132);
        throw nullPointerException;
    }
}
