/*
 * Wraps R.layout.ents_chatroom_dialog_dark_confirm, a FrameLayout root holding four TextViews: a
 * content line, a sub-content line, and negative and positive texts. Both inflate overloads create
 * the view and hand it to bind. bind resolves tvContent, tvNegative, tvPositive and tvSubContent
 * in that order, then casts the root and builds the holder. A missing child stops the lookups and
 * raises a NullPointerException with that child's resource name.
 */
package com.zalvozo.songroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.zalvozo.songroom.R;

import androidx.viewbinding.ViewBinding;

public final class EntsChatroomDialogDarkConfirmBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    @NonNull
    public final TextView tvSubContent;

    private EntsChatroomDialogDarkConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvSubContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvSubContent = tvSubContent;
    }

    @NonNull
    public static EntsChatroomDialogDarkConfirmBinding bind(@NonNull View view) {
        AppMethodBeat.i(13808);
        int i = R.id.tvContent;
        // The four lookups are nested in a fixed order. i is reassigned before each one, so the
        // error names the first ID that is missing.
        TextView contentText = (TextView) view.findViewById(i);
        if (contentText != null) {
            i = R.id.tvNegative;
            TextView negativeText = (TextView) view.findViewById(i);
            if (negativeText != null) {
                i = R.id.tvPositive;
                TextView positiveText = (TextView) view.findViewById(i);
                if (positiveText != null) {
                    i = R.id.tvSubContent;
                    TextView subContentText = (TextView) view.findViewById(i);
                    if (subContentText != null) {
                        // The cast happens only after all four TextViews are found. A root that is
                        // not a FrameLayout then throws ClassCastException.
                        EntsChatroomDialogDarkConfirmBinding entsChatroomDialogDarkConfirmBinding = new EntsChatroomDialogDarkConfirmBinding((FrameLayout) view, contentText, negativeText, positiveText, subContentText);
                        AppMethodBeat.o(13808);
                        return entsChatroomDialogDarkConfirmBinding;
                    }
                }
            }
        }
        // For example, if tvContent and tvNegative are found but tvPositive is not, tvSubContent
        // is never looked up and the message names R.id.tvPositive.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(13808);
        throw nullPointerException;
    }

    @NonNull
    public static EntsChatroomDialogDarkConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(13803);
        // Supplies no parent and false, so the returned root is detached and has no layout params
        // from a container.
        EntsChatroomDialogDarkConfirmBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(13803);
        return inflate;
    }

    @Override // ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(13809);
        FrameLayout rootLayout = getRootLayout();
        AppMethodBeat.o(13809);
        return rootLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static EntsChatroomDialogDarkConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(13806);
        // attachToRoot stays false so that a non-null viewGroup only provides layout params. The
        // root is attached by hand when z is true, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.ents_chatroom_dialog_dark_confirm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EntsChatroomDialogDarkConfirmBinding bind = bind(inflate);
        AppMethodBeat.o(13806);
        return bind;
    }
}
