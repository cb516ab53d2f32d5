/*
 * View binding for the empty_element_view layout, whose root is a LinearLayout with no bound child
 * views. inflate(inflater) delegates to the three-argument form with no parent. That form inflates
 * the view, optionally attaches it, and passes it to bind, the only place an instance is
 * constructed. Each static method consults PatchDispatcher first and returns its result when
 * isSupported is set.
 */
package com.elralix.gaia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.gaia.R;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public final class EmptyElementViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EmptyElementViewBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static EmptyElementViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{layoutInflater}, null, true, 8458, 0);
        if (dispatch.isSupported) {
            return (EmptyElementViewBinding) dispatch.result;
        }
        AppMethodBeat.i(108572);
        EmptyElementViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(108572);
        return inflate;
    }

    @NonNull
    public static EmptyElementViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{layoutInflater, viewGroup, new Boolean(z)}, null, true, 8458, 1);
        if (dispatch.isSupported) {
            return (EmptyElementViewBinding) dispatch.result;
        }
        AppMethodBeat.i(108576);
        // Always inflated with attachToRoot false, so the parent only supplies layout params and
        // the explicit addView below does the attaching. With z true, viewGroup must be non-null
        // or addView throws.
        View inflate = layoutInflater.inflate(R.layout.empty_element_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        EmptyElementViewBinding bind = bind(inflate);
        AppMethodBeat.o(108576);
        return bind;
    }

    @NonNull
    public static EmptyElementViewBinding bind(@NonNull View view) {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{view}, null, true, 8458, 2);
        if (dispatch.isSupported) {
            return (EmptyElementViewBinding) dispatch.result;
        }
        AppMethodBeat.i(108578);
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a LinearLayout fails the cast with ClassCastException.
        if (view != null) {
            EmptyElementViewBinding emptyElementViewBinding = new EmptyElementViewBinding((LinearLayout) view);
            AppMethodBeat.o(108578);
            return emptyElementViewBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        AppMethodBeat.o(108578);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(108579);
        LinearLayout rootView2 = getRootView();
        AppMethodBeat.o(108579);
        return rootView2;
    }
}
