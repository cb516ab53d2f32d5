/*
 * Binds the views of the ents_super_noble_icon_small_layout layout, an ImageView and a TextView
 * under a FrameLayout root, to final fields so callers can reach them without repeated lookups.
 * Callers get an instance from an inflate overload, which inflates the layout and passes its root
 * to bind, or by calling bind on a tree inflated elsewhere. bind looks up each child by id and
 * throws NullPointerException naming the first id it cannot find. Each method that opens with
 * AppMethodBeat.i calls AppMethodBeat.o with the same number before it returns or throws.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsSuperNobleIconSmallLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvNum;

    /**
     * Private, so instances come only from bind, which has already checked that both children are
     * non-null.
     */
    private EntsSuperNobleIconSmallLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(19050);
        FrameLayout root = getRootView();
        AppMethodBeat.o(19050);
        return root;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EntsSuperNobleIconSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(19034);
        EntsSuperNobleIconSmallLayoutBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19034);
        return binding;
    }

    @NonNull
    public static EntsSuperNobleIconSmallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19038);
        // Passing parent with false lets the inflater build layout params from parent while
        // leaving the attaching to the explicit addView below, so the root is added at most once.
        View root = inflater.inflate(R.layout.ents_super_noble_icon_small_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsSuperNobleIconSmallLayoutBinding binding = bind(root);
        AppMethodBeat.o(19038);
        return binding;
    }

    @NonNull
    public static EntsSuperNobleIconSmallLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19047);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) rootView.findViewById(id);
        if (ivIcon != null) {
            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum != null) {
                EntsSuperNobleIconSmallLayoutBinding binding = new EntsSuperNobleIconSmallLayoutBinding((FrameLayout) rootView, ivIcon, tvNum);
                AppMethodBeat.o(19047);
                return binding;
            }
        }
        // id still holds the id of the failed lookup: if iv_icon is found but tv_num is not, id is
        // R.id.tv_num and the message ends with a name of the form package:id/tv_num.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace pair is closed before throwing, so the failure path matches the success path.
        AppMethodBeat.o(19047);
        throw ex;
    }
}
