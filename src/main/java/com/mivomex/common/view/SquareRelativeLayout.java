/*
 * A RelativeLayout kept square by measuring its height from its width.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bx.soraka.trace.core.AppMethodBeat;

/**
 * 正方形的RealtiveLayout
 *
 */
public class SquareRelativeLayout extends RelativeLayout {


    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(147337);
        // The width spec's size is passed as an exact height, e.g. 300 px wide gives 300 px tall,
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
        AppMethodBeat.o(147337);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
