/*
 * Binds the ents_user_activity_edit_name layout: a clear icon, a name EditText, a count text, a
 * tips text and a remaining-times text under a RelativeLayout root. The inflate overloads inflate
 * the layout and hand its root to bind, and bind can also be called on an existing tree. bind
 * checks the five children in a fixed order and stops at the first missing one, throwing
 * NullPointerException with that id's resource name. The root is exposed twice, through
 * getRootView and through the public field rootView, and both hold the same object.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.elralix.ui.widget.yppmageview.YppImageView;

import androidx.viewbinding.ViewBinding;

public final class EntsUserActivityEditNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final YppImageView editClear;

    @NonNull
    public final EditText editName;

    @NonNull
    public final TextView editNameCount;

    @NonNull
    public final TextView editTips;

    /**
     * Same RelativeLayout as rootView_, because bind passes one object for both; callers may use
     * either.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvRemainTimes;

    private EntsUserActivityEditNameBinding(@NonNull RelativeLayout rootView_, @NonNull YppImageView editClear, @NonNull EditText editName, @NonNull TextView editNameCount, @NonNull TextView editTips, @NonNull RelativeLayout rootView, @NonNull TextView tvRemainTimes) {
        this.rootView_ = rootView_;
        this.editClear = editClear;
        this.editName = editName;
        this.editNameCount = editNameCount;
        this.editTips = editTips;
        this.rootView = rootView;
        this.tvRemainTimes = tvRemainTimes;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView_ through getRootView, widened to View.
        AppMethodBeat.i(19064);
        RelativeLayout root = getRootView();
        AppMethodBeat.o(19064);
        return root;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView_;
    }

    @NonNull
    public static EntsUserActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        AppMethodBeat.i(19058);
        EntsUserActivityEditNameBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19058);
        return binding;
    }

    @NonNull
    public static EntsUserActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19059);
        // parent only supplies layout params here; attaching is done by the addView below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ents_user_activity_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsUserActivityEditNameBinding binding = bind(root);
        AppMethodBeat.o(19059);
        return binding;
    }

    @NonNull
    public static EntsUserActivityEditNameBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19062);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.editClear;
        YppImageView editClear = (YppImageView) rootView.findViewById(id);
        if (editClear != null) {
            id = R.id.editName;
            EditText editName = (EditText) rootView.findViewById(id);
            if (editName != null) {
                id = R.id.editNameCount;
                TextView editNameCount = (TextView) rootView.findViewById(id);
                if (editNameCount != null) {
                    id = R.id.editTips;
                    TextView editTips = (TextView) rootView.findViewById(id);
                    if (editTips != null) {
                        // The cast runs only after the first four children are found, so a missing
                        // editTips is reported as a missing id, not a cast failure.
                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                        id = R.id.tvRemainTimes;
                        TextView tvRemainTimes = (TextView) rootView.findViewById(id);
                        if (tvRemainTimes != null) {
                            // rootLayout is passed twice and fills both rootView_ and rootView.
                            EntsUserActivityEditNameBinding binding = new EntsUserActivityEditNameBinding(rootLayout, editClear, editName, editNameCount, editTips, rootLayout, tvRemainTimes);
                            AppMethodBeat.o(19062);
                            return binding;
                        }
                    }
                }
            }
        }
        // Example: if editName is missing, id is still R.id.editName, the later ids are never
        // assigned, and the message names editName.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(19062);
        throw ex;
    }
}
