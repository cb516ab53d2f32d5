/*
 * Binds the ents_layout_input_member layout, a FrameLayout root holding a loading overlay with a
 * progress bar, a RecyclerView list and a hint text. The root doubles as flAtViewRoot, taken by
 * cast rather than lookup, so the private rootView and the public flAtViewRoot refer to one
 * object. bind then checks four children in order and throws naming the first absent one. The
 * inflate overloads differ only in whether a parent is supplied.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsLayoutInputMemberBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAtViewRoot;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvMemberHint;

    private EntsLayoutInputMemberBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAtViewRoot, @NonNull FrameLayout flLoading, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvList, @NonNull TextView tvMemberHint) {
        this.rootView = rootView;
        this.flAtViewRoot = flAtViewRoot;
        this.flLoading = flLoading;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
        this.tvMemberHint = tvMemberHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(18643);
        FrameLayout root = getRootLayout();
        AppMethodBeat.o(18643);
        return root;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and its own layout attributes have no container to
     * resolve against.
     */
    @NonNull
    public static EntsLayoutInputMemberBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(18633);
        EntsLayoutInputMemberBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(18633);
        return inflate;
    }

    /**
     * The view is added to parent before bind runs, so a failed bind still leaves it attached.
     * Passing attachToParent true with a null parent throws at addView.
     */
    @NonNull
    public static EntsLayoutInputMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(18635);
        View root = inflater.inflate(R.layout.ents_layout_input_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsLayoutInputMemberBinding bind = bind(root);
        AppMethodBeat.o(18635);
        return bind;
    }

    @NonNull
    public static EntsLayoutInputMemberBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(18640);
        // This cast comes before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before a missing child could be reported.
        FrameLayout flAtViewRoot = (FrameLayout) rootView;
        // id of the view looked up last, reported when it is missing
        int id = R.id.flLoading;
        // findViewById searches the whole tree, so these four children may sit at any depth under
        // the root.
        FrameLayout flLoading = (FrameLayout) rootView.findViewById(id);
        if (flLoading != null) {
            id = R.id.pbLoading;
            ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
            if (pbLoading != null) {
                id = R.id.rvList;
                RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
                if (rvList != null) {
                    id = R.id.tvMemberHint;
                    TextView tvMemberHint = (TextView) rootView.findViewById(id);
                    if (tvMemberHint != null) {
                        // flAtViewRoot fills both the rootView and flAtViewRoot slots.
                        EntsLayoutInputMemberBinding entsLayoutInputMemberBinding = new EntsLayoutInputMemberBinding(flAtViewRoot, flAtViewRoot, flLoading, pbLoading, rvList, tvMemberHint);
                        AppMethodBeat.o(18640);
                        return entsLayoutInputMemberBinding;
                    }
                }
            }
        }
        // id can only be one of the four child IDs; the root's own ID is never reported, because
        // the root is cast rather than searched for.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(18640);
        throw nullPointerException;
    }
}
