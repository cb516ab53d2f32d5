/*
 * Holds the sheet's state and tells listeners only when setState really changes it: first the
 * single callback from setBottomSheetCallback, then each added callback in the order added. A
 * change to STATE_HIDDEN is dropped unless setHideable(true) was called first.
 */
package com.bx.imagepicker.imagepick.imagepicker.ui.imgpicker;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the picker's bottom sheet (expanded 3, collapsed 4, hidden 5) and the callbacks told
 * when it changes or slides. The sheet's scrolling child is the page list that takes the
 * vertical drags.
 */
public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    /**
     * A single slot, separate from the list: each call replaces the previous callback, and null
     * clears it.
     */
    private BottomSheetCallback callback;
    private View bottomSheet;
    private View scrollingChild;
    private boolean hideable;
    private int state = STATE_COLLAPSED;

    public BottomSheetBehavior(View bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        // contains compares with equals, so adding the same callback twice still notifies it only
        // once per change.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void updateScrollingChild(View child) {
        scrollingChild = child;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // && binds tighter than ||: the call is ignored for the current state, or for HIDDEN when
        // not hideable. For example state 4 with setState(5) and hideable false changes nothing
        // and calls no callback.
        if (state == this.state || state == STATE_HIDDEN && !hideable) {
            return;
        }
        this.state = state;
        if (callback != null) {
            callback.onStateChanged(bottomSheet, state);
        }
        for (BottomSheetCallback each : callbacks) {
            each.onStateChanged(bottomSheet, state);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
