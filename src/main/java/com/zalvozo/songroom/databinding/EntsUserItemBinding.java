/*
 * Binds the ents_user_item layout, a single YppImageView avatar under a LinearLayout root, to a
 * final field. The inflate overloads inflate the layout and pass its root to bind, which can also
 * be called on a tree inflated elsewhere; bind throws NullPointerException naming the avatar id if
 * the view is missing.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YppImageView userAvatar;

    /**
     * Private, so instances come only from bind once the avatar view has been found.
     */
    private EntsUserItemBinding(@NonNull LinearLayout rootView, @NonNull YppImageView userAvatar) {
        this.rootView = rootView;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(19117);
        LinearLayout root = getRootView();
        AppMethodBeat.o(19117);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EntsUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(19106);
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        EntsUserItemBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19106);
        return binding;
    }

    @NonNull
    public static EntsUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19111);
        // parent only supplies layout params; the root is attached by the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ents_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsUserItemBinding binding = bind(root);
        AppMethodBeat.o(19111);
        return binding;
    }

    @NonNull
    public static EntsUserItemBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19115);
        // With only one child, userAvatar1 is never reassigned, and the error path reuses it to
        // name the missing view.
        int userAvatar1 = R.id.userAvatar;
        YppImageView userAvatar = (YppImageView) rootView.findViewById(userAvatar1);
        if (userAvatar != null) {
            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            EntsUserItemBinding binding = new EntsUserItemBinding((LinearLayout) rootView, userAvatar);
            AppMethodBeat.o(19115);
            return binding;
        }
        // Builds a name of the form package:id/userAvatar for the exception message.
        String missingId = rootView.getResources().getResourceName(userAvatar1);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace pair is closed before throwing, so every exit calls AppMethodBeat.o.
        AppMethodBeat.o(19115);
        throw ex;
    }
}
