/*
 * Exposes the settings held in a ScrollViewParams object through instance getters. Each getter
 * first calls PatchDispatcher with its own index. If the result is supported, it returns that
 * result cast to the getter's type. Otherwise it reads the field through the matching static
 * accessor on ScrollViewParams, bracketed by AppMethodBeat.i and AppMethodBeat.o. The proxy keeps
 * a reference to the params object rather than a copy, so later changes to its public fields show
 * up in the next call. Each of the sixteen fields of ScrollViewParams has exactly one proxy
 * getter.
 */
package ui.scroll.proxy;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class ScrollViewProxy {
    /**
     * Shared mutable holder; the proxy only reads from it and never writes to it.
     */
    public final ScrollViewParams delegate;

    /**
     * A null params object would make every getter that is not patched throw NullPointerException,
     * because the static accessors dereference it directly.
     */
    public ScrollViewProxy(@NonNull ScrollViewParams scrollViewParams) {
        this.delegate = scrollViewParams;
    }

    /**
     * Plain field holder with public fields and no validation of any value.
     */
    public static class ScrollViewParams {
        public View headerView;
        public int marginTop;
        public int marginBottom;
        /**
         * The fields with initializers default to enabled, offset 0, not refreshing, a Color.GRAY
         * shadow, scale 1.0 and corner radius 8; every other field keeps Java's zero, false or
         * null.
         */
        public boolean isEnabled = true;
        public View footerView;
        public int scrollOffset = 0;
        public boolean isExpanded;
        public boolean isRefreshing = false;
        public int shadowColor = Color.GRAY;
        public float scale = 1.0f;
        public NestedScrollView scrollView;
        public float cornerRadius = 8f;
        public int paddingTop;
        public int paddingBottom;
        public int paddingLeft;
        public int paddingRight;

        /**
         * These static accessors take the holder as an argument, and the proxy getters reach every
         * field through them rather than directly.
         */
        public static View getHeaderView(ScrollViewParams params) {
            return params.headerView;
        }

        public static int getMarginTop(ScrollViewParams params) {
            return params.marginTop;
        }

        public static int getMarginBottom(ScrollViewParams params) {
            return params.marginBottom;
        }

        public static boolean isEnabled(ScrollViewParams params) {
            return params.isEnabled;
        }

        public static View getFooterView(ScrollViewParams params) {
            return params.footerView;
        }

        public static int getScrollOffset(ScrollViewParams params) {
            return params.scrollOffset;
        }

        public static boolean isExpanded(ScrollViewParams params) {
            return params.isExpanded;
        }

        public static boolean isRefreshing(ScrollViewParams params) {
            return params.isRefreshing;
        }

        public static int getShadowColor(ScrollViewParams params) {
            return params.shadowColor;
        }

        public static float getScale(ScrollViewParams params) {
            return params.scale;
        }

        public static NestedScrollView getScrollView(ScrollViewParams params) {
            return params.scrollView;
        }

        public static float getCornerRadius(ScrollViewParams params) {
            return params.cornerRadius;
        }

        public static int getPaddingTop(ScrollViewParams params) {
            return params.paddingTop;
        }

        public static int getPaddingBottom(ScrollViewParams params) {
            return params.paddingBottom;
        }

        public static int getPaddingLeft(ScrollViewParams params) {
            return params.paddingLeft;
        }

        public static int getPaddingRight(ScrollViewParams params) {
            return params.paddingRight;
        }
    }

    /**
     * Returns the current paddingTop of the delegate, 0 until set; a supported dispatcher result
     * must be a non-null Integer, since the cast unboxes it and a null would throw
     * NullPointerException.
     */
    public int getPaddingTop() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 4);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78895);
        int paddingTop = ScrollViewParams.getPaddingTop(delegate);
        AppMethodBeat.o(78895);
        return paddingTop;
    }

    /**
     * Same lookup as getPaddingTop for the bottom padding; an unset value reads as 0.
     */
    public int getPaddingBottom() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 5);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78896);
        int paddingBottom = ScrollViewParams.getPaddingBottom(delegate);
        AppMethodBeat.o(78896);
        return paddingBottom;
    }

    /**
     * Left padding, read the same way and 0 until a caller sets it.
     */
    public int getPaddingLeft() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 6);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78898);
        int paddingLeft = ScrollViewParams.getPaddingLeft(delegate);
        AppMethodBeat.o(78898);
        return paddingLeft;
    }

    /**
     * Right padding, read the same way and 0 until a caller sets it.
     */
    public int getPaddingRight() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 7);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78899);
        int paddingRight = ScrollViewParams.getPaddingRight(delegate);
        AppMethodBeat.o(78899);
        return paddingRight;
    }

    /**
     * A supported result must be a Boolean; otherwise this reads the flag, which starts as false.
     */
    public boolean isRefreshing() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 27);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(78929);
        boolean isRefreshing = ScrollViewParams.isRefreshing(delegate);
        AppMethodBeat.o(78929);
        return isRefreshing;
    }

    /**
     * Returns the stored header view reference itself, or null when none was set; no view is
     * created here.
     */
    public View getHeaderView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 0);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(78888);
        View headerView = ScrollViewParams.getHeaderView(delegate);
        AppMethodBeat.o(78888);
        return headerView;
    }

    /**
     * Returns the stored footer view, or null when none was set.
     */
    public View getFooterView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 2);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(78890);
        View footerView = ScrollViewParams.getFooterView(delegate);
        AppMethodBeat.o(78890);
        return footerView;
    }

    /**
     * Returns the NestedScrollView stored in the params, null until assigned; the dispatcher
     * result is cast, so a value of any other type throws ClassCastException.
     */
    public NestedScrollView getScrollView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 3);
        if (result.isSupported) {
            return (NestedScrollView) result.result;
        }
        AppMethodBeat.i(78892);
        NestedScrollView scrollView = ScrollViewParams.getScrollView(delegate);
        AppMethodBeat.o(78892);
        return scrollView;
    }

    /**
     * Top margin exactly as stored, 0 by default, with no unit conversion applied.
     */
    public int getMarginTop() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 14);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78910);
        int marginTop = ScrollViewParams.getMarginTop(delegate);
        AppMethodBeat.o(78910);
        return marginTop;
    }

    /**
     * Bottom margin exactly as stored, 0 by default.
     */
    public int getMarginBottom() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 15);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78911);
        int marginBottom = ScrollViewParams.getMarginBottom(delegate);
        AppMethodBeat.o(78911);
        return marginBottom;
    }

    /**
     * Reads true unless a caller has cleared isEnabled, because that field is initialized to true.
     */
    public boolean isEnabled() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 18);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(78919);
        boolean isEnabled = ScrollViewParams.isEnabled(delegate);
        AppMethodBeat.o(78919);
        return isEnabled;
    }

    /**
     * Returns the stored offset, 0 initially; it does not query the live position of the scroll
     * view.
     */
    public int getScrollOffset() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 21);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78922);
        int scrollOffset = ScrollViewParams.getScrollOffset(delegate);
        AppMethodBeat.o(78922);
        return scrollOffset;
    }

    /**
     * isExpanded has no initializer, so this reads false until it is set.
     */
    public boolean isExpanded() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 23);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(78924);
        boolean isExpanded = ScrollViewParams.isExpanded(delegate);
        AppMethodBeat.o(78924);
        return isExpanded;
    }

    /**
     * The dispatcher path must return a Float; the default path yields 1.0 until the value is
     * changed.
     */
    public float getScale() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 29);
        if (result.isSupported) {
            return (Float) result.result;
        }
        AppMethodBeat.i(78933);
        float scale = ScrollViewParams.getScale(delegate);
        AppMethodBeat.o(78933);
        return scale;
    }

    /**
     * Returns a packed color int, Color.GRAY by default.
     */
    public int getShadowColor() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 28);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(78931);
        int shadowColor = ScrollViewParams.getShadowColor(delegate);
        AppMethodBeat.o(78931);
        return shadowColor;
    }

    /**
     * Returns 8.0 unless the params object was changed; a supported dispatcher result must be a
     * Float.
     */
    public float getCornerRadius() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3309, 30);
        if (result.isSupported) {
            return (Float) result.result;
        }
        AppMethodBeat.i(78935);
        float cornerRadius = ScrollViewParams.getCornerRadius(delegate);
        AppMethodBeat.o(78935);
        return cornerRadius;
    }
}
