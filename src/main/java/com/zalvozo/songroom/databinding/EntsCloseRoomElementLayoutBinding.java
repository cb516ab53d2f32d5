/*
 * Binds the close-room card layout, a ConstraintLayout root holding a YppImageView, a
 * SingerHeadView, a JRichTextView and two TextViews. bind takes the root as the clClose field,
 * then resolves the five children by id in order. It throws NullPointerException with the resource
 * name of the first child it cannot find. The inflate overloads inflate
 * R.layout.ents_close_room_element_layout and always finish through bind. getRoot and getRootView
 * return the same root that clClose holds.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.jrich.JRichTextView;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.SingerHeadView;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsCloseRoomElementLayoutBinding implements ViewBinding {

    /**
     * Same object as rootView, filled from the bound view itself.
     */
    @NonNull
    public final ConstraintLayout clClose;

    @NonNull
    public final YppImageView ivClose;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SingerHeadView svAvatar;

    @NonNull
    public final TextView tvBtn;

    /**
     * Resolved from R.id.tv_close_Name, the only mixed-case id this binding uses.
     */
    @NonNull
    public final JRichTextView tvCloseName;

    @NonNull
    public final TextView tvTitle;

    private EntsCloseRoomElementLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clClose, @NonNull YppImageView ivClose, @NonNull SingerHeadView svAvatar, @NonNull TextView tvBtn, @NonNull JRichTextView tvCloseName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clClose = clClose;
        this.ivClose = ivClose;
        this.svAvatar = svAvatar;
        this.tvBtn = tvBtn;
        this.tvCloseName = tvCloseName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static EntsCloseRoomElementLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(13884);
        // Cast first, before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child is present.
        ConstraintLayout clClose = (ConstraintLayout) view;
        // Lookups run in the order iv_close, sv_avatar, tv_btn, tv_close_Name, tv_title, and id is
        // reassigned before each one. For example, a missing sv_avatar leaves id as
        // R.id.sv_avatar, and the later three lookups are never tried.
        int id = R.id.iv_close;
        YppImageView ivClose = (YppImageView) view.findViewById(id);
        if (ivClose != null) {
            id = R.id.sv_avatar;
            SingerHeadView svAvatar = (SingerHeadView) view.findViewById(id);
            if (svAvatar != null) {
                id = R.id.tv_btn;
                TextView tvBtn = (TextView) view.findViewById(id);
                if (tvBtn != null) {
                    id = R.id.tv_close_Name;
                    JRichTextView tvCloseName = (JRichTextView) view.findViewById(id);
                    if (tvCloseName != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) view.findViewById(id);
                        if (tvTitle != null) {
                            // clClose goes in twice, as rootView and as the public clClose field.
                            EntsCloseRoomElementLayoutBinding entsCloseRoomElementLayoutBinding = new EntsCloseRoomElementLayoutBinding(clClose, clClose, ivClose, svAvatar, tvBtn, tvCloseName, tvTitle);
                            AppMethodBeat.o(13884);
                            return entsCloseRoomElementLayoutBinding;
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the id that failed, not its number.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        AppMethodBeat.o(13884);
        throw nullPointerException;
    }

    @NonNull
    public static EntsCloseRoomElementLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13874);
        // Delegates with a null parent and no attach.
        EntsCloseRoomElementLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13874);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13886);
        ConstraintLayout rootView = getRootView();
        AppMethodBeat.o(13886);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EntsCloseRoomElementLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(13878);
        // The parent gives the root its layout params, and adding it is left to the attachToParent
        // branch, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ents_close_room_element_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        EntsCloseRoomElementLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(13878);
        return bind;
    }
}
