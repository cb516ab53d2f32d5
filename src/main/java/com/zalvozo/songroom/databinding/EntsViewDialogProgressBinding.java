/*
 * Binds the ents_view_dialog_progress layout, a ProgressBar and a loading TextView under a
 * LinearLayout root, to final fields. The inflate overloads inflate the layout and pass its root
 * to bind, which can also be called on an existing tree. bind looks up progressBar and then
 * tvLoading, and throws NullPointerException naming the first one missing. AppMethodBeat.i and
 * AppMethodBeat.o calls with matching numbers bracket every exit of each traced method.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsViewDialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private, so instances come only from bind, after both children have been found.
     */
    private EntsViewDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout from getRootView, widened to View.
        AppMethodBeat.i(19159);
        LinearLayout root = getRootView();
        AppMethodBeat.o(19159);
        return root;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static EntsViewDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        AppMethodBeat.i(19151);
        EntsViewDialogProgressBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19151);
        return binding;
    }

    @NonNull
    public static EntsViewDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19155);
        // parent only supplies layout params; attaching is done by the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ents_view_dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsViewDialogProgressBinding binding = bind(root);
        AppMethodBeat.o(19155);
        return binding;
    }

    @NonNull
    public static EntsViewDialogProgressBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19158);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
        if (progressBar != null) {
            id = R.id.tvLoading;
            TextView tvLoading = (TextView) rootView.findViewById(id);
            if (tvLoading != null) {
                EntsViewDialogProgressBinding binding = new EntsViewDialogProgressBinding((LinearLayout) rootView, progressBar, tvLoading);
                AppMethodBeat.o(19158);
                return binding;
            }
        }
        // Example: if progressBar is missing, id is still R.id.progressBar and tvLoading is never
        // looked up; if only tvLoading is missing, the message names tvLoading.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The trace pair is closed before throwing, so every exit calls AppMethodBeat.o.
        AppMethodBeat.o(19158);
        throw ex;
    }
}
