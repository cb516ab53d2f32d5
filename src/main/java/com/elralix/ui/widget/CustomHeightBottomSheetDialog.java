/*
 * A bottom sheet dialog whose window height and collapsed peek height come from the public height
 * and peekHeight fields. onCreate reads those fields, so they must be set before the dialog is
 * first created. It applies the peek height through the sheet's behavior and sizes the window to
 * the bottom of the screen. It also adds a callback that dismisses the dialog once the sheet is
 * hidden. The behavior is found lazily from the sheet view and cached in the behavior field.
 * Method bodies are wrapped in AppMethodBeat.i and AppMethodBeat.o calls with matching numbers,
 * and most methods first defer to PatchDispatcher.
 */
package com.elralix.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class CustomHeightBottomSheetDialog extends BottomSheetDialog {

    /**
     * Filled and then reused by getBottomSheetBehavior, and stays null until the sheet view can be
     * found.
     */
    public BottomSheetBehavior behavior;
    /**
     * Captured in every constructor and used by applyWindowHeight and by the sheet lookup.
     */
    public Window window;
    /**
     * Window height in pixels, where 0 or less leaves the dialog's own layout unchanged.
     */
    public int height;
    /**
     * Peek height in pixels, where 0 or less leaves the behavior's default peek.
     */
    public int peekHeight;

    public CustomHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
        // Each i call has an o call with the same number, and every return path makes that o call
        // first.
        AppMethodBeat.i(35845);
        window = getWindow();
        AppMethodBeat.o(35845);
    }

    public CustomHeightBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        AppMethodBeat.i(35848);
        window = getWindow();
        AppMethodBeat.o(35848);
    }

    public CustomHeightBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        AppMethodBeat.i(35852);
        window = getWindow();
        AppMethodBeat.o(35852);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{savedInstanceState}, this, false, 5488, 0);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(35855);
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, so they come after the base dialog's own window setup.
        applyPeekHeight();
        applyWindowHeight();
        registerBehaviorCallback();
        AppMethodBeat.o(35855);
    }

    public final void applyPeekHeight() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 5488, 3);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(35863);
        // With peekHeight 0 it returns at once. With 300 the behavior's peek becomes 300 px if the
        // sheet view is found.
        if (peekHeight <= 0) {
            AppMethodBeat.o(35863);
            return;
        }
        // The lookup also stores behavior, which is why the next line can read the field directly.
        if (getBottomSheetBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
        AppMethodBeat.o(35863);
    }

    public final void applyWindowHeight() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 5488, 4);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(35867);
        if (height <= 0) {
            AppMethodBeat.o(35867);
            return;
        }
        // With height 800 the window fills the width, is 800 px tall and sits
        // at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
        AppMethodBeat.o(35867);
    }

    /**
     * A single instance, shared by every call to registerBehaviorCallback.
     */
    public final BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Here this is the anonymous callback rather than the dialog, and its dispatch uses a
            // different class number (5487).
            if (PatchDispatcher.dispatch(new Object[]{bottomSheet, new Integer(newState)}, this, false, 5487, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(35832);
            // A sheet dragged or set to hidden closes the whole dialog.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                // reset the sheet so it is collapsed again the next time it is shown
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            AppMethodBeat.o(35832);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Returns the cached behavior when it has one. Otherwise it searches the window for the
     * material design_bottom_sheet view and returns null, without caching, while that view is
     * absent, so a later call tries again.
     */
    public final BottomSheetBehavior getBottomSheetBehavior() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 5488, 5);
        if (patch.isSupported) {
            return (BottomSheetBehavior) patch.result;
        }
        AppMethodBeat.i(35870);
        if (behavior != null) {
            AppMethodBeat.o(35870);
            return behavior;
        }
        View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            AppMethodBeat.o(35870);
            return null;
        }
        behavior = BottomSheetBehavior.from(bottomSheet);
        AppMethodBeat.o(35870);
        return behavior;
    }

    /**
     * Adds the callback only when the behavior could be found. Otherwise the dialog is never
     * dismissed on hide.
     */
    public final void registerBehaviorCallback() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 5488, 6);
        if (patch.isSupported) {
            return;
        }
        AppMethodBeat.i(35871);
        if (getBottomSheetBehavior() != null) {
            behavior.addBottomSheetCallback(behaviorCallback);
        }
        AppMethodBeat.o(35871);
    }
}
