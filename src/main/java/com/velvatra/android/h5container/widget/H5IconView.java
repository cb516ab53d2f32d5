/*
 * Text view that draws glyphs from a bundled icon font, with one Typeface shared by all instances
 * through a static field. Attaching loads the font if needed, applies it and counts the view.
 * Detaching clears the view's typeface and, when the last counted view leaves, drops the shared
 * font so the next attach loads it again.
 */
package com.velvatra.android.h5container.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class H5IconView extends AppCompatTextView {

    public static Typeface iconTypeface;
    /**
     * Number of attached views that applied the font. Two views attaching make it 2; after both
     * detach it is 0 and iconTypeface is set back to null.
     */
    public static int iconRefCount;

    /**
     * True only after this view incremented iconRefCount, so a view whose font load failed on
     * attach never decrements the count.
     */
    private boolean iconCounted;

    static {
        AppMethodBeat.i(29467);
        AppMethodBeat.o(29467);
    }

    public H5IconView(Context context) {
        this(context, null);
    }

    public H5IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public H5IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Typeface getTypeface() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4122, 2);
        if (result.isSupported) {
            return (Typeface) result.result;
        }
        AppMethodBeat.i(29466);
        // Loads the same asset lazily without touching the reference count; a failed load is
        // swallowed and null is returned.
        if (iconTypeface == null) {
            try {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/h5_iconfont.ttf");
            } catch (Exception ignored) {
            }

        }
        Typeface typeface = iconTypeface;
        AppMethodBeat.o(29466);
        return typeface;
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4122, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(29464);
        super.onAttachedToWindow();
        if (iconTypeface == null) {
            try {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/h5_iconfont.ttf");
            } catch (Exception e) {
                AppMethodBeat.o(29464);
                return;
            }
        }
        setTypeface(iconTypeface);
        setIncludeFontPadding(false);
        iconRefCount++;
        iconCounted = true;
        AppMethodBeat.o(29464);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 4122, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29465);
        setTypeface(null);
        if (iconCounted) {
            iconCounted = false;
            iconRefCount--;
            if (iconRefCount == 0) {
                iconTypeface = null;
            }
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(29465);
    }
}
