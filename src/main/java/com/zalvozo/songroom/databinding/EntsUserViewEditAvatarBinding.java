/*
 * Binds the ents_user_view_edit_avatar layout: two YppImageView images, three ImageView icons, two
 * TextView labels and a ProgressBar, under a ConstraintLayout root. The inflate overloads inflate
 * the layout and pass its root to bind, and bind may also be called on a tree inflated elsewhere.
 * bind checks the eight children one after another in a nested chain and builds the binding only
 * when all are present; otherwise it throws NullPointerException naming the first missing id. Each
 * traced method pairs AppMethodBeat.i with AppMethodBeat.o using the same number on every exit.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsUserViewEditAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YppImageView avatarBg;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView checkText;

    @NonNull
    public final YppImageView editAvatar;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final ImageView selectAvatar;

    @NonNull
    public final ImageView successImage;

    @NonNull
    public final TextView updateAvatarHint;

    /**
     * Private, so instances come only from bind, after all eight children have been found
     * non-null.
     */
    private EntsUserViewEditAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull YppImageView avatarBg, @NonNull ImageView checkIcon, @NonNull TextView checkText, @NonNull YppImageView editAvatar, @NonNull ProgressBar progressbar, @NonNull ImageView selectAvatar, @NonNull ImageView successImage, @NonNull TextView updateAvatarHint) {
        this.rootView = rootView;
        this.avatarBg = avatarBg;
        this.checkIcon = checkIcon;
        this.checkText = checkText;
        this.editAvatar = editAvatar;
        this.progressbar = progressbar;
        this.selectAvatar = selectAvatar;
        this.successImage = successImage;
        this.updateAvatarHint = updateAvatarHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout from getRootView, widened to View as ViewBinding requires.
        AppMethodBeat.i(19141);
        ConstraintLayout root = getRootView();
        AppMethodBeat.o(19141);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EntsUserViewEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        AppMethodBeat.i(19129);
        EntsUserViewEditAvatarBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19129);
        return binding;
    }

    @NonNull
    public static EntsUserViewEditAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19134);
        // parent is passed only so the inflater can build layout params; the addView below
        // attaches the root, so it is never added twice.
        View root = inflater.inflate(R.layout.ents_user_view_edit_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsUserViewEditAvatarBinding binding = bind(root);
        AppMethodBeat.o(19134);
        return binding;
    }

    @NonNull
    public static EntsUserViewEditAvatarBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19138);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.avatarBg;
        YppImageView avatarBg = (YppImageView) rootView.findViewById(id);
        if (avatarBg != null) {
            id = R.id.checkIcon;
            ImageView checkIcon = (ImageView) rootView.findViewById(id);
            if (checkIcon != null) {
                id = R.id.checkText;
                TextView checkText = (TextView) rootView.findViewById(id);
                if (checkText != null) {
                    id = R.id.editAvatar;
                    YppImageView editAvatar = (YppImageView) rootView.findViewById(id);
                    if (editAvatar != null) {
                        id = R.id.progressbar;
                        ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
                        if (progressbar != null) {
                            id = R.id.selectAvatar;
                            ImageView selectAvatar = (ImageView) rootView.findViewById(id);
                            if (selectAvatar != null) {
                                id = R.id.successImage;
                                ImageView successImage = (ImageView) rootView.findViewById(id);
                                if (successImage != null) {
                                    id = R.id.updateAvatarHint;
                                    TextView updateAvatarHint = (TextView) rootView.findViewById(id);
                                    if (updateAvatarHint != null) {
                                        // Reached only at the innermost level, when all eight
                                        // lookups returned views, and the root cast happens only
                                        // here.
                                        EntsUserViewEditAvatarBinding binding = new EntsUserViewEditAvatarBinding((ConstraintLayout) rootView, avatarBg, checkIcon, checkText, editAvatar, progressbar, selectAvatar, successImage, updateAvatarHint);
                                        AppMethodBeat.o(19138);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned: if avatarBg through editAvatar are found but progressbar
        // is not, id is R.id.progressbar, selectAvatar and the views after it are never looked up,
        // and the message ends with a name of the form package:id/progressbar.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace pair is closed before throwing, so the failure path matches the success path.
        AppMethodBeat.o(19138);
        throw ex;
    }
}
