/*
 * Binds the ents_user_edit_info layout: an EditAvatarView, two LuxBaseCell rows for name and
 * gender, and a LinearLayout container, all under a ScrollView root. The inflate overloads inflate
 * the layout and hand its root to bind, and bind may also be used directly on an existing tree.
 * bind looks the four children up in a fixed order and throws NullPointerException naming the
 * first id that is absent. The ScrollView root is reachable through getRootView and also through
 * the public field rootView, which hold the same object.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.zalvozo.songroom.widget.userinfo.EditAvatarView;
import com.velvatra.lux.widget.cell.LuxBaseCell;

import androidx.viewbinding.ViewBinding;

public final class EntsUserEditInfoBinding implements ViewBinding {
    /**
     * Backing field for getRootView; bind fills it with the same ScrollView as the public field
     * rootView.
     */
    @NonNull
    private final ScrollView rootView_;

    @NonNull
    public final EditAvatarView editAvatarView;

    @NonNull
    public final LuxBaseCell editGender;

    @NonNull
    public final LuxBaseCell editName;

    @NonNull
    public final LinearLayout llContainer;

    /**
     * Same object as rootView_, since bind passes one ScrollView for both.
     */
    @NonNull
    public final ScrollView rootView;

    private EntsUserEditInfoBinding(@NonNull ScrollView rootView_, @NonNull EditAvatarView editAvatarView, @NonNull LuxBaseCell editGender, @NonNull LuxBaseCell editName, @NonNull LinearLayout llContainer, @NonNull ScrollView rootView) {
        this.rootView_ = rootView_;
        this.editAvatarView = editAvatarView;
        this.editGender = editGender;
        this.editName = editName;
        this.llContainer = llContainer;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView_ through getRootView, widened to View as ViewBinding requires.
        AppMethodBeat.i(19095);
        ScrollView root = getRootView();
        AppMethodBeat.o(19095);
        return root;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView_;
    }

    @NonNull
    public static EntsUserEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        AppMethodBeat.i(19091);
        EntsUserEditInfoBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(19091);
        return binding;
    }

    @NonNull
    public static EntsUserEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(19093);
        // parent is given only so the inflater can build layout params; attaching is left to the
        // addView below.
        View root = inflater.inflate(R.layout.ents_user_edit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsUserEditInfoBinding binding = bind(root);
        AppMethodBeat.o(19093);
        return binding;
    }

    @NonNull
    public static EntsUserEditInfoBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(19094);
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.editAvatarView;
        EditAvatarView editAvatarView = (EditAvatarView) rootView.findViewById(id);
        if (editAvatarView != null) {
            id = R.id.editGender;
            LuxBaseCell editGender = (LuxBaseCell) rootView.findViewById(id);
            if (editGender != null) {
                id = R.id.editName;
                LuxBaseCell editName = (LuxBaseCell) rootView.findViewById(id);
                if (editName != null) {
                    id = R.id.ll_container;
                    LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
                    if (llContainer != null) {
                        // The cast happens only after all four children are found, so a missing
                        // child is reported by id before any cast can fail.
                        ScrollView rootLayout = (ScrollView) rootView;
                        // rootLayout is passed twice and fills both rootView_ and rootView.
                        EntsUserEditInfoBinding binding = new EntsUserEditInfoBinding(rootLayout, editAvatarView, editGender, editName, llContainer, rootLayout);
                        AppMethodBeat.o(19094);
                        return binding;
                    }
                }
            }
        }
        // Example: if editAvatarView and editGender are found but editName is not, id is
        // R.id.editName and ll_container is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException ex = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(19094);
        throw ex;
    }
}
