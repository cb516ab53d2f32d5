/*
 * Binds a ConstraintLayout whose only looked-up child is a RecyclerView. Either inflate overload
 * builds the view from R.layout.ents_chatroom_blind_date_bottom_introduce_view and hands it to
 * bind. bind casts the root, finds rvIntro and builds the holder, or throws a NullPointerException
 * naming rvIntro when that child is missing. Each public method brackets its work with
 * AppMethodBeat.i and AppMethodBeat.o calls that use one number, and the exit call runs before
 * both the return and the throw.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomBlindDateBottomIntroduceViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clBlindDateQuestion;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvIntro;

    private EntsChatroomBlindDateBottomIntroduceViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBlindDateQuestion, @NonNull RecyclerView rvIntro) {
        this.rootView = rootView;
        this.clBlindDateQuestion = clBlindDateQuestion;
        this.rvIntro = rvIntro;
    }

    @NonNull
    public static EntsChatroomBlindDateBottomIntroduceViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(13743);
        // The cast comes first, so a root of another type throws ClassCastException even when
        // rvIntro exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.rvIntro;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            EntsChatroomBlindDateBottomIntroduceViewBinding entsChatroomBlindDateBottomIntroduceViewBinding = new EntsChatroomBlindDateBottomIntroduceViewBinding(constraintLayout, constraintLayout, recyclerView);
            AppMethodBeat.o(13743);
            return entsChatroomBlindDateBottomIntroduceViewBinding;
        }
        // getResourceName turns the numeric ID back into its resource name for the message. Only
        // rvIntro can be the missing ID here.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13743);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomBlindDateBottomIntroduceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13741);
        EntsChatroomBlindDateBottomIntroduceViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13741);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13747);
        ConstraintLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13747);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomBlindDateBottomIntroduceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13742);
        // The root stays unattached during inflation. When z is true it is added to viewGroup
        // afterwards, so a null viewGroup combined with a true z fails on addView.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_blind_date_bottom_introduce_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomBlindDateBottomIntroduceViewBinding bind = bind(inflate);
        AppMethodBeat.o(13742);
        return bind;
    }
}
