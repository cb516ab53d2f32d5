/*
 * Wraps the views of the ents_layout_croom_float_window layout so callers reach two avatar image
 * views, the close and sound icons and the avatar container through typed fields. Both inflate
 * overloads end in bind, which looks the five children up by ID in a fixed order. It builds the
 * binding only when all five are found, and otherwise throws with the first missing ID. Each
 * public method opens with AppMethodBeat.i and calls AppMethodBeat.o with the same number before
 * it returns or throws.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsLayoutCroomFloatWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YppImageView ivAvatar;

    @NonNull
    public final YppImageView ivAvatarShade;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSound;

    @NonNull
    public final ConstraintLayout layoutAvatar;

    /**
     * Private, so instances come only from bind, after every view has been checked non-null.
     */
    private EntsLayoutCroomFloatWindowBinding(@NonNull ConstraintLayout rootView, @NonNull YppImageView ivAvatar, @NonNull YppImageView ivAvatarShade, @NonNull ImageView ivClose, @NonNull ImageView ivSound, @NonNull ConstraintLayout layoutAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarShade = ivAvatarShade;
        this.ivClose = ivClose;
        this.ivSound = ivSound;
        this.layoutAvatar = layoutAvatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(14311);
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(14311);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    @NonNull
    public static EntsLayoutCroomFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14300);
        EntsLayoutCroomFloatWindowBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14300);
        return inflate;
    }

    /**
     * The parent is handed to the inflater only for layout params, and attaching is done by
     * addView. So parent must be non-null when attachToParent is true, and the view stays attached
     * even if bind then throws.
     */
    @NonNull
    public static EntsLayoutCroomFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14304);
        View root = inflater.inflate(R.layout.ents_layout_croom_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsLayoutCroomFloatWindowBinding bind = bind(root);
        AppMethodBeat.o(14304);
        return bind;
    }

    @NonNull
    public static EntsLayoutCroomFloatWindowBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14309);
        // id of the view looked up last, reported when it is missing
        int id = R.id.ivAvatar;
        // findViewById searches the whole tree under rootView; the cast throws ClassCastException
        // if the ID belongs to another view class.
        YppImageView ivAvatar = (YppImageView) rootView.findViewById(id);
        if (ivAvatar != null) {
            id = R.id.ivAvatarShade;
            YppImageView ivAvatarShade = (YppImageView) rootView.findViewById(id);
            if (ivAvatarShade != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) rootView.findViewById(id);
                if (ivClose != null) {
                    id = R.id.ivSound;
                    ImageView ivSound = (ImageView) rootView.findViewById(id);
                    if (ivSound != null) {
                        id = R.id.layoutAvatar;
                        ConstraintLayout layoutAvatar = (ConstraintLayout) rootView.findViewById(id);
                        if (layoutAvatar != null) {
                            // The root is cast here, so a root that is not a ConstraintLayout
                            // fails only after all five children were found.
                            EntsLayoutCroomFloatWindowBinding entsLayoutCroomFloatWindowBinding = new EntsLayoutCroomFloatWindowBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarShade, ivClose, ivSound, layoutAvatar);
                            AppMethodBeat.o(14309);
                            return entsLayoutCroomFloatWindowBinding;
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing ivSound ends the message
        // with id/ivSound.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14309);
        throw nullPointerException;
    }
}
