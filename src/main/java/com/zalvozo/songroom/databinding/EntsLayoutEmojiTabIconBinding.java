/*
 * Binds the ents_layout_emoji_tab_icon layout, a ConstraintLayout root holding two image views.
 * Only ivBg and ivTab are looked up by ID; layoutBg is the root view itself, so it and
 * getRootLayout() return one object. Both inflate methods end in bind, and AppMethodBeat calls
 * with matching numbers bracket each method on every exit path.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsLayoutEmojiTabIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTab;

    @NonNull
    public final ConstraintLayout layoutBg;

    private EntsLayoutEmojiTabIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivTab, @NonNull ConstraintLayout layoutBg) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivTab = ivTab;
        this.layoutBg = layoutBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(14332);
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(14332);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static EntsLayoutEmojiTabIconBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14327);
        EntsLayoutEmojiTabIconBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14327);
        return inflate;
    }

    /**
     * The parent supplies layout params only; addView attaches it, so parent must be non-null when
     * attachToParent is true, and the view stays attached even if bind throws.
     */
    @NonNull
    public static EntsLayoutEmojiTabIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14328);
        View root = inflater.inflate(R.layout.ents_layout_emoji_tab_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsLayoutEmojiTabIconBinding bind = bind(root);
        AppMethodBeat.o(14328);
        return bind;
    }

    @NonNull
    public static EntsLayoutEmojiTabIconBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14330);
        // id of the view looked up last, reported when it is missing
        int id = R.id.ivBg;
        // The nested checks stop at the first null, leaving id set to that view's ID.
        ImageView ivBg = (ImageView) rootView.findViewById(id);
        if (ivBg != null) {
            id = R.id.ivTab;
            ImageView ivTab = (ImageView) rootView.findViewById(id);
            if (ivTab != null) {
                // layoutBg is taken from the root by cast, not found by ID, so a root that is not
                // a ConstraintLayout throws ClassCastException only after both image lookups
                // succeed.
                ConstraintLayout layoutBg = (ConstraintLayout) rootView;
                EntsLayoutEmojiTabIconBinding entsLayoutEmojiTabIconBinding = new EntsLayoutEmojiTabIconBinding((ConstraintLayout) rootView, ivBg, ivTab, layoutBg);
                AppMethodBeat.o(14330);
                return entsLayoutEmojiTabIconBinding;
            }
        }
        // Only ivBg or ivTab can be named here, since they are the only IDs looked up; with ivBg
        // present and ivTab absent, id is still R.id.ivTab.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14330);
        throw nullPointerException;
    }
}
