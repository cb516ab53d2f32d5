/*
 * Binds the ents_invite_code_layout tree: a LuxButton, an EditText and three TextViews inside a
 * ConstraintLayout root. inflate produces the tree and hands its root to bind. bind finds
 * btnActivate, edInviteCode, tv_skip, tv_title and tv_title_hint in turn, and builds the holder
 * only when all five exist. The root is exposed both through getRoot and as the public field root,
 * which hold the same view.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.lux.widget.button.LuxButton;

public final class EntsInviteCodeLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LuxButton btnActivate;

    @NonNull
    public final EditText edInviteCode;

    /**
     * Same object as rootView. It comes from the cast root rather than an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleHint;

    private EntsInviteCodeLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LuxButton btnActivate, @NonNull EditText edInviteCode,
                                        @NonNull ConstraintLayout root, @NonNull TextView tvSkip,
                                        @NonNull TextView tvTitle, @NonNull TextView tvTitleHint) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.edInviteCode = edInviteCode;
        this.root = root;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.tvTitleHint = tvTitleHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach, so the caller decides where getRoot is added.
     */
    @NonNull
    public static EntsInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14094);
        EntsInviteCodeLayoutBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14094);
        return inflate;
    }

    @NonNull
    public static EntsInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14095);
        // parent only informs layout params here. Attaching is left to addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ents_invite_code_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsInviteCodeLayoutBinding inflate = bind(root);
        AppMethodBeat.o(14095);
        return inflate;
    }

    @NonNull
    public static EntsInviteCodeLayoutBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14096);

        // id follows each lookup. For example, if tv_skip is absent, the error names R.id.tv_skip,
        // because id was set to it before findViewById.
        int id = R.id.btnActivate;
        LuxButton btnActivate = rootView.findViewById(id);
        if (btnActivate != null) {

            id = R.id.edInviteCode;
            EditText edInviteCode = rootView.findViewById(id);
            if (edInviteCode != null) {

                // The cast happens before tv_skip is checked. A non-ConstraintLayout root
                // therefore throws ClassCastException even when later views are also missing.
                ConstraintLayout root = (ConstraintLayout) rootView;

                id = R.id.tv_skip;
                TextView tvSkip = rootView.findViewById(id);
                if (tvSkip != null) {

                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {

                        id = R.id.tv_title_hint;
                        TextView tvTitleHint = rootView.findViewById(id);
                        if (tvTitleHint != null) {

                            // rootView is cast a second time for the rootView argument, so the
                            // root parameter and the rootView field refer to the same view.
                            EntsInviteCodeLayoutBinding result = new EntsInviteCodeLayoutBinding((ConstraintLayout) rootView, btnActivate, edInviteCode, root, tvSkip, tvTitle, tvTitleHint);
                            AppMethodBeat.o(14096);
                            return result;

                        }
                    }
                }
            }
        }
        // This is the shared failure exit for the five nested checks. Its o call matches the entry
        // number, as on the success path.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(14096);
        throw nullPointerException;
    }
}
