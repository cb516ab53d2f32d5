/*
 * Renders a pager tab title that shrinks or grows as the pager moves. It can also paint a rounded
 * background behind the text and a dot badge near the top right. The text is set once at
 * normalTextSize. Scale factors from onEnter and onLeave then move it between full size and
 * minScale around a pivot near the text's lower center. Selection is passed on to an optional
 * TabSelectListener after the superclass updates its colors.
 */
package com.mivomex.common.view.magicIndicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.util.ResourceUtils;

import ui.tab.TabSelectListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import colorres.ColorIds;

import androidx.core.content.ContextCompat;

public class UniverPagerTitleView extends SimplePagerTitleView {

    /**
     * Only normalTextSize is applied as the text size. selectedTextSize only sets the minimum
     * scale ratio.
     */
    public float normalTextSize = 24;
    public float selectedTextSize = 18;

    public boolean showBadge = false;

    public boolean showBackground = false;

    /**
     * With the defaults it is 18 / 24 = 0.75, so a fully left tab renders like 18-size text.
     */
    public float minScale;
    public float badgeOffset;

    public int backgroundColor;
    public final Paint backgroundPaint;
    public TabSelectListener tabSelectListener;

    public UniverPagerTitleView(Context context) {
        super(context);
        AppMethodBeat.i(147636);
        initPadding();

        // With top gravity and no bottom padding, the text hangs from the 8dp top padding.
        setGravity(Gravity.TOP);
        setNormalColor(ResourceUtils.getColor(ColorIds.titleNormal));
        setSelectedColor(ResourceUtils.getColor(ColorIds.titleSelected));
        setTextSize(normalTextSize);
        getPaint().setFakeBoldText(true);


        minScale = selectedTextSize / normalTextSize;
        badgeOffset = dipToPx(6);

        backgroundColor = ContextCompat.getColor(context, ColorIds.tabBackground);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Posted so the pivot is computed after layout, when the width and height are known. It is
        // set only this once.
        post(() -> updatePivot());
        AppMethodBeat.o(147636);
    }

    private void updatePivot() {
        AppMethodBeat.i(147650);
        setPivotX(getWidth() / 2.0f);
        // Pivoting at 80% of the height keeps the text baseline area roughly in place while
        // scaling.
        setPivotY(getHeight() * 0.8f);
        AppMethodBeat.o(147650);
    }


    public final float dipToPx(int dpValue) {
        AppMethodBeat.i(147643);
        // Scales by screen density, so at density 3 a value of 6 gives 18 pixels.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        AppMethodBeat.o(147643);
        return px;
    }

    public final void initPadding() {
        AppMethodBeat.i(147638);
        setIncludeFontPadding(false);
        // Sets 5dp on the sides and 8dp on top.
        setPadding((int) dipToPx(5), (int) dipToPx(8), (int) dipToPx(5), 0);
        AppMethodBeat.o(147638);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        AppMethodBeat.i(147642);
        super.onDeselected(index, totalCount);
        AppMethodBeat.o(147642);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(147637);
        // The color is reapplied on every draw because the same paint is reused for the badge.
        backgroundPaint.setColor(backgroundColor);
        if (showBackground) {
            // Drawn before super.onDraw so the text paints over it. A 100px corner radius makes
            // the rectangle a pill for heights up to 200px.
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 100, 100, backgroundPaint);
        }
        super.onDraw(canvas);

        if (!showBadge) {
            AppMethodBeat.o(147637);
            return;
        }

        float radius = 10;
        // The badge center is badgeOffset * 2 (12dp) left of the right edge and 6dp below the top
        // padding. It is a 10px-radius circle in the background color.
        float left = getWidth() - badgeOffset * 2;
        float top = getPaddingTop() + dipToPx(6);
        backgroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(left, top, radius, backgroundPaint);
        AppMethodBeat.o(147637);
    }

    /**
     * Scales from minScale toward 1 as the tab enters, so enterPercent 0.5 gives 0.75 + 0.25 * 0.5
     * = 0.875.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        AppMethodBeat.i(147639);
        // 实现缩放
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
        AppMethodBeat.o(147639);
    }

    /**
     * Mirrors onEnter, scaling from 1 down to minScale, so leavePercent 0.5 also gives 0.875.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        AppMethodBeat.i(147640);
        // 实现缩放
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
        AppMethodBeat.o(147640);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        AppMethodBeat.i(147641);
        super.onSelected(index, totalCount);

        // The listener is optional and is told the selected index only after the superclass has
        // handled selection.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(index);
        }
        AppMethodBeat.o(147641);
    }

    public void setOnTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
