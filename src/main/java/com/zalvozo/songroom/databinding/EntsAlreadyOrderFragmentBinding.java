/*
 * Gives typed access to a layout whose ConstraintLayout root holds a RecyclerView and two
 * TextViews. Both inflate overloads build the view from R.layout.ents_already_order_fragment and
 * pass it to bind. bind looks up each child by ID and returns a new holder, or throws a
 * NullPointerException naming the first child it cannot find. getRoot hands the root back through
 * the ViewBinding interface, and each public method pairs an AppMethodBeat.i call with an
 * AppMethodBeat.o call that uses the same number.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsAlreadyOrderFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTitle;

    private EntsAlreadyOrderFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull RecyclerView rv, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.root = root;
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static EntsAlreadyOrderFragmentBinding bind(@NonNull View view) {
        AppMethodBeat.i(13735);
        // The view passed in must itself be the ConstraintLayout root. Any other type fails here
        // with a ClassCastException before any child is looked up.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the ID of the lookup in progress, so the exception below reports exactly that
        // ID. For example, if rv is found but tvEmpty is not, i is still R.id.tvEmpty when the
        // error is built.
        int i = R.id.rv;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            i = R.id.tvEmpty;
            TextView emptyText = (TextView) view.findViewById(i);
            if (emptyText != null) {
                i = R.id.tvTitle;
                TextView titleText = (TextView) view.findViewById(i);
                if (titleText != null) {
                    EntsAlreadyOrderFragmentBinding entsAlreadyOrderFragmentBinding = new EntsAlreadyOrderFragmentBinding(constraintLayout, constraintLayout, recyclerView, emptyText, titleText);
                    AppMethodBeat.o(13735);
                    return entsAlreadyOrderFragmentBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13735);
        throw nullPointerException;
    }

    @NonNull
    public static EntsAlreadyOrderFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13732);
        // Passes no parent and false, so the root comes back detached and has no layout params
        // taken from a container.
        EntsAlreadyOrderFragmentBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13732);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13736);
        ConstraintLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13736);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsAlreadyOrderFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13734);
        // Inflating with attachToRoot false still lets a non-null parent supply layout params.
        // Attaching is done by hand only when z is true, and in that case viewGroup must not be
        // null or addView fails.
        View inflate = layoutInflater.inflate(R.layout.ents_already_order_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsAlreadyOrderFragmentBinding bind = bind(inflate);
        AppMethodBeat.o(13734);
        return bind;
    }
}
