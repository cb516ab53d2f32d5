/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled, which does not yield
 * horizontal drags to nested ViewPagers, and whose height wraps its tallest child.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;

public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean pagingEnabled = true;

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        AppMethodBeat.i(147225);
        // The superclass calls this recursively for descendants; reporting every nested ViewPager
        // other than this one as unable to scroll keeps the drag with this pager.
        boolean result = (!(v instanceof ViewPager) || v == this) && super.canScroll(v, checkV, dx, x, y);
        AppMethodBeat.o(147225);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(147226);
        try {
            // With paging off the superclass is never called, so the event is not consumed and no
            // swipe starts; an IllegalArgumentException from the superclass is swallowed and
            // likewise reported as unhandled.
            boolean result = this.pagingEnabled && super.onTouchEvent(event);
            AppMethodBeat.o(147226);
            return result;
        } catch (IllegalArgumentException ex) {
            AppMethodBeat.o(147226);
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        AppMethodBeat.i(147228);
        try {
            boolean result = this.pagingEnabled && super.onInterceptTouchEvent(event);
            AppMethodBeat.o(147228);
            return result;
        } catch (IllegalArgumentException ex) {
            AppMethodBeat.o(147228);
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(147231);
        int height = 0;
        // Each child is measured with an unspecified height and the tallest wins; e.g. pages of
        // 200 and 350 px give an exact height of 350. With no children, or all of zero height, the
        // incoming spec is kept.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppMethodBeat.o(147231);
    }
}
