/*
 * Holds the avatar, diamond icon and name views of the ents_item_layout_input_at_member layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which looks up ivAvatar,
 * ivDiamond and tvName in that order. It returns a holder only when all three are present and
 * throws a NullPointerException naming the first absent one.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsItemLayoutInputAtMemberBinding implements ViewBinding {
    /**
     * Top view returned by getRoot. bind casts its argument to LinearLayout, so binding a view of
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up with the QMUI radius image type, so the layout must declare ivAvatar as that class
     * or the cast in bind fails.
     */
    @NonNull
    public final QMUIRadiusImageView ivAvatar;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final TextView tvName;

    /**
     * Called only from bind after the three null checks, so no field is ever null.
     */
    private EntsItemLayoutInputAtMemberBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivDiamond,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDiamond = ivDiamond;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        AppMethodBeat.i(14156);
        LinearLayout linearLayout = this.rootView;
        AppMethodBeat.o(14156);
        return linearLayout;
    }

    @NonNull
    public static EntsItemLayoutInputAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14144);
        // Shorthand that inflates without a parent and without attaching.
        EntsItemLayoutInputAtMemberBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14144);
        return inflate;
    }

    @NonNull
    public static EntsItemLayoutInputAtMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14149);
        // Inflation never attaches on its own; parent only lends layout params. addView below does
        // the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ents_item_layout_input_at_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsItemLayoutInputAtMemberBinding bind = bind(root);
        AppMethodBeat.o(14149);
        return bind;
    }

    @NonNull
    public static EntsItemLayoutInputAtMemberBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14152);
        // id is updated before each lookup so that, on failure, it points at the view that was not
        // found, e.g. R.id.ivDiamond when ivAvatar exists but ivDiamond does not.
        int id = R.id.ivAvatar;
        QMUIRadiusImageView qMUIRadiusImageView = (QMUIRadiusImageView) rootView.findViewById(id);
        if (qMUIRadiusImageView != null) {
            id = R.id.ivDiamond;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.tvName;
                TextView textView = (TextView) rootView.findViewById(id);
                if (textView != null) {
                    EntsItemLayoutInputAtMemberBinding entsItemLayoutInputAtMemberBinding = new EntsItemLayoutInputAtMemberBinding((LinearLayout) rootView, qMUIRadiusImageView, imageView, textView);
                    AppMethodBeat.o(14152);
                    return entsItemLayoutInputAtMemberBinding;
                }
            }
        }
        // Only reached after a null lookup; the int ID is turned into its resource name for a
        // readable message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14152);
        throw nullPointerException;
    }
}
