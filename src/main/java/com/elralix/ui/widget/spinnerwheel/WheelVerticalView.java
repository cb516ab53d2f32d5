/*
 * The vertical form of the spinner wheel: each constructor sets vertical orientation, touches are
 * read on the Y axis, and each row takes an equal share of the view's height, which is also the
 * row height used to turn drags and taps into items.
 */
package com.elralix.ui.widget.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The vertical spinner wheel: rows stacked top to bottom, dragged up and down.
 */
public class WheelVerticalView extends AbstractWheel {

    public WheelVerticalView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    @Override
    protected int getItemDimension() {
        // Integer division: a 302 px wheel with 5 rows gives 60 px. It is 0 before layout or with
        // no visible rows, and then drags and taps do nothing.
        return visibleItems <= 0 ? 0 : getHeight() / visibleItems;
    }

    @Override
    protected float getMotionEventPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected LayoutParams createItemLayoutParams() {
        // Zero height with weight 1 splits the height equally among the rows, matching
        // getItemDimension.
        return new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
    }
}
