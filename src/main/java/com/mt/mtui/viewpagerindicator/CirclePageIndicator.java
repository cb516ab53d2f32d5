/*
 * Draws one dot per page of the attached ViewPager's adapter, in a row centred in the view.
 * setViewPager moves this listener from any earlier pager to the new one and sets the highlighted
 * index. onPageSelected updates that index and repaints.
 */
package com.mt.mtui.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, one per page, the current page's dot filled darker.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels in px, e.g. 9 px at density 3.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** Follows the pager, starting at the given page. */
    public void setViewPager(ViewPager pager, int initialPage) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        currentPage = initialPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // No pager, no adapter or a single page draws nothing.
        if (count <= 1) {
            return;
        }
        float gap = radius * 4;
        // Centres the row of dot centres. With count 3, radius 9 and width 300, gap is 36 and the
        // span 72, so the dots sit at x 114, 150 and 186.
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentPage ? 0xFF666666 : 0xFFCCCCCC);
            canvas.drawCircle(start + i * gap, cy, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
