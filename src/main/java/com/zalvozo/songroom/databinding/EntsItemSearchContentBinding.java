/*
 * Binds the ents_item_search_content layout: a ConstraintLayout root holding a search icon and a
 * text view. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * ivSearch and then tvContent. It throws a NullPointerException naming the first one absent, and
 * only builds the holder when both exist.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsItemSearchContentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvContent;

    /**
     * Called only from bind once both views are known to be non-null.
     */
    private EntsItemSearchContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSearch, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        AppMethodBeat.i(14201);
        ConstraintLayout constraintLayout = this.rootView;
        AppMethodBeat.o(14201);
        return constraintLayout;
    }

    @NonNull
    public static EntsItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14192);
        // Inflates with no parent and no attaching, returning a detached tree.
        EntsItemSearchContentBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14192);
        return inflate;
    }

    @NonNull
    public static EntsItemSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14195);
        // The inflater is told not to attach; attaching happens below, so attachToParent true with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.ents_item_search_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsItemSearchContentBinding bind = bind(root);
        AppMethodBeat.o(14195);
        return bind;
    }

    @NonNull
    public static EntsItemSearchContentBinding bind(@NonNull View rootView) {
        // Filled only on the failure path.
        String missingId;
        AppMethodBeat.i(14198);
        // id is set before each lookup, so if ivSearch exists but tvContent is missing, id ends as
        // R.id.tvContent and the message names that view.
        int id = R.id.ivSearch;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.tvContent;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView != null) {
                EntsItemSearchContentBinding entsItemSearchContentBinding = new EntsItemSearchContentBinding((ConstraintLayout) rootView, imageView, textView);
                AppMethodBeat.o(14198);
                return entsItemSearchContentBinding;
            }
        }
        // Resolves the int ID that failed to its resource name for the exception text.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14198);
        throw nullPointerException;
    }
}
