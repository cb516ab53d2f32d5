/*
 * Binds the ents_user_activity_gender layout: a description TextView and two LuxBaseCell views,
 * man and woman, under a LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which can also be called on a tree inflated elsewhere. bind looks the three
 * children up in order and either builds the binding or throws NullPointerException naming the
 * first id it could not find. AppMethodBeat.i and AppMethodBeat.o calls with matching numbers
 * bracket every exit of each traced method.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import androidx.viewbinding.ViewBinding;

public final class EntsUserActivityGenderBinding implements ViewBinding {
    /**
     * Root of the layout, returned by both getRootView and getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final LuxBaseCell man;

    @NonNull
    public final LuxBaseCell woman;

    /**
     * Private, so instances come only from bind, after all three children have been found.
     */
    private EntsUserActivityGenderBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull LuxBaseCell man, @NonNull LuxBaseCell woman) {
        this.rootView = rootView;
        this.desc = desc;
        this.man = man;
        this.woman = woman;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(19080);
        LinearLayout root = getRootView();
        AppMethodBeat.o(19080);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EntsUserActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        AppMethodBeat.i(19071);
        EntsUserActivityGenderBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19071);
        return binding;
    }

    @NonNull
    public static EntsUserActivityGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19073);
        // parent only supplies layout params to the inflater; the addView below attaches the root,
        // so it is added at most once.
        View root = inflater.inflate(R.layout.ents_user_activity_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsUserActivityGenderBinding binding = bind(root);
        AppMethodBeat.o(19073);
        return binding;
    }

    @NonNull
    public static EntsUserActivityGenderBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19078);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.desc;
        TextView desc = (TextView) rootView.findViewById(id);
        if (desc != null) {
            id = R.id.man;
            LuxBaseCell man = (LuxBaseCell) rootView.findViewById(id);
            if (man != null) {
                id = R.id.woman;
                LuxBaseCell woman = (LuxBaseCell) rootView.findViewById(id);
                if (woman != null) {
                    // Reached only when all three lookups succeeded.
                    EntsUserActivityGenderBinding binding = new EntsUserActivityGenderBinding((LinearLayout) rootView, desc, man, woman);
                    AppMethodBeat.o(19078);
                    return binding;
                }
            }
        }
        // id holds the id of the failed lookup: if desc and man are found but woman is not, id is
        // R.id.woman and the message ends with a name of the form package:id/woman.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(19078);
        throw ex;
    }
}
