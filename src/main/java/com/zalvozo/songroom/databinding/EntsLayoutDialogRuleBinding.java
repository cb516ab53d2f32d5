/*
 * Binds the ents_layout_dialog_rule layout: a ConstraintLayout root holding another
 * ConstraintLayout, a close icon and a WebView. The inflate methods feed bind, which checks cl,
 * ivClose and wb in that order and throws naming the first one missing. The public root field is
 * not looked up: it is the root view itself, so root and getRootLayout() return the same object.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;
import com.velvatra.lux.widget.LuxIconFont;

import androidx.viewbinding.ViewBinding;

public final class EntsLayoutDialogRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final LuxIconFont ivClose;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView wb;

    /**
     * Receives the root view twice, as rootView and as root.
     */
    private EntsLayoutDialogRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull LuxIconFont ivClose, @NonNull ConstraintLayout root, @NonNull WebView wb) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivClose = ivClose;
        this.root = root;
        this.wb = wb;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(14324);
        ConstraintLayout root = getRootLayout();
        AppMethodBeat.o(14324);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static EntsLayoutDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(14318);
        EntsLayoutDialogRuleBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(14318);
        return inflate;
    }

    /**
     * The view is added to parent before bind runs, so parent must be non-null when attachToParent
     * is true, and it stays attached if bind throws.
     */
    @NonNull
    public static EntsLayoutDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(14320);
        View root = inflater.inflate(R.layout.ents_layout_dialog_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        EntsLayoutDialogRuleBinding bind = bind(root);
        AppMethodBeat.o(14320);
        return bind;
    }

    @NonNull
    public static EntsLayoutDialogRuleBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(14322);
        // id of the view looked up last, reported when it is missing
        int id = R.id.cl;
        ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(id);
        if (cl != null) {
            id = R.id.ivClose;
            LuxIconFont ivClose = (LuxIconFont) rootView.findViewById(id);
            if (ivClose != null) {
                // This cast happens before wb is checked, so a root that is not a ConstraintLayout
                // throws ClassCastException here rather than the missing-view exception.
                ConstraintLayout root = (ConstraintLayout) rootView;
                id = R.id.wb;
                WebView wb = (WebView) rootView.findViewById(id);
                if (wb != null) {
                    EntsLayoutDialogRuleBinding entsLayoutDialogRuleBinding = new EntsLayoutDialogRuleBinding((ConstraintLayout) rootView, cl, ivClose, root, wb);
                    AppMethodBeat.o(14322);
                    return entsLayoutDialogRuleBinding;
                }
            }
        }
        // id holds the ID of the first lookup that returned null; it never refers to the root,
        // which is cast, not searched for.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        AppMethodBeat.o(14322);
        throw nullPointerException;
    }
}
