// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, served only from
// JitPack, which cannot be reached): a line of lineHeight pixels at the bottom, under the
// selected title (a zero height draws nothing).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineHeight;
    private int mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineHeight <= 0 || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup row = (ViewGroup) ((ViewGroup) getParent().getParent()).getChildAt(1);
        View title = row == null ? null : row.getChildAt(mSelected);
        if (title == null) {
            return;
        }
        canvas.drawRect(title.getLeft(), getHeight() - mLineHeight, title.getRight(), getHeight(), mPaint);
    }

    /**
     * Empty in this stub, so the line jumps to the new title only on selection, whereas the
     * library's LinePagerIndicator slides the line between titles as the page scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
