/*
 * Gives typed access to the views of the ents_header_tag_view layout. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up bv_icon, iv_tag_icon and tv_title in that
 * order, and the first null stops it with a NullPointerException naming that id. The root
 * LinearLayout is held twice, privately as rootView and publicly as llTag, so both refer to one
 * view.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;
import com.velvatra.lib.reddot.view.BadgeView;

public final class EntsHeaderTagViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BadgeView bvIcon;

    @NonNull
    public final YppImageView ivTagIcon;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final TextView tvTitle;

    private EntsHeaderTagViewBinding(@NonNull LinearLayout rootView, @NonNull BadgeView bvIcon,
            @NonNull YppImageView ivTagIcon, @NonNull LinearLayout llTag,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bvIcon = bvIcon;
        this.ivTagIcon = ivTagIcon;
        this.llTag = llTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with a null parent and no attach, so the returned root has no
     * parent until someone adds getRoot to one.
     */
    @NonNull
    public static EntsHeaderTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14039);
        EntsHeaderTagViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14039);
        return inflate;
    }

    @NonNull
    public static EntsHeaderTagViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14042);
        // attachToRoot is always false here. When a parent is passed, the inflater can still build
        // layout params that fit it. The add happens only in the branch below, and attachToParent
        // true with a null parent fails there in addView.
        View root = inflater.inflate(R.layout.ents_header_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsHeaderTagViewBinding inflate = bind(root);
        AppMethodBeat.o(14042);
        return inflate;
    }

    @NonNull
    public static EntsHeaderTagViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14047);
        // id is set before each lookup, so after a failed check it names the view just tried. For
        // example, with bv_icon present but iv_tag_icon absent, the message names iv_tag_icon.
        int id = R.id.bv_icon;
        BadgeView bvIcon = rootView.findViewById(id);
        if (bvIcon != null) {
            id = R.id.iv_tag_icon;
            YppImageView ivTagIcon = rootView.findViewById(id);
            if (ivTagIcon != null) {
                // llTag is the cast root, not an id lookup. A root of another type throws
                // ClassCastException here, before tv_title is even checked.
                LinearLayout llTag = (LinearLayout) rootView;

                id = R.id.tv_title;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    EntsHeaderTagViewBinding result = new EntsHeaderTagViewBinding((LinearLayout) rootView, bvIcon, ivTagIcon, llTag, tvTitle);
                    AppMethodBeat.o(14047);
                    return result;

                }
            }
        }
        // Every exit, whether it returns or throws, makes the o call with the same number the i
        // call used on entry.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14047);
        throw nullPointerException;
    }
}
