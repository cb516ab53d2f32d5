/*
 * Draws a filled bar under pager tabs that slides and stretches between the current tab and the
 * next one while the pager scrolls. setPositionDataList supplies the tab bounds. Until it is given
 * a non-empty list, scroll callbacks change nothing. onPageScrolled recomputes the shared
 * indicatorRect and the paint's shader, then invalidates. onDraw only paints that rectangle, so
 * the bar is empty until the first scroll callback.
 */
package com.mivomex.common.view.magicIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

import unitutil.UnitConverter;

import pagerindicator.PagerIndicator;

import positionmodel.PositionData;

import positionhelper.PositionDataHelper;

/**
 * 弹性指示器， 实现了弹性效果的指示器
 */
public class ReboundPagerIndicator extends View implements PagerIndicator {
    /**
     * Lifts the bar this many pixels above the view's bottom edge. It defaults to 0.
     */
    public float bottomOffset;//距离底部的距离

    /**
     * Lower bound in pixels on the bar's width, enforced by extending the right edge.
     */
    public int minWidth;//当选中tab小于某个宽度时才设置最小宽度
    /**
     * The left edge follows a decelerating curve and the right edge an accelerating one, so the
     * two edges move at different rates and the bar stretches mid-scroll.
     */
    public Interpolator startInterpolator = new DecelerateInterpolator(1.5f);
    public Interpolator endInterpolator = new AccelerateInterpolator(1.5f);
    public Paint paint;
    public RectF indicatorRect = new RectF(); //  坐标点
    public float lineHeight;   // 指示器高度
    public float horizontalPadding;

    public List<PositionData> positionDataList;

    public ReboundPagerIndicator(Context context) {
        super(context);
        AppMethodBeat.i(147610);
        initView(context);
        AppMethodBeat.o(147610);
    }

    @Override
    public void setPositionDataList(List<PositionData> positionDataList) {
        this.positionDataList = positionDataList;
    }

    // view 初始化方法
    public final void initView(Context context) {
        // Sizes are converted from dp once here and used as pixels by onPageScrolled.
        AppMethodBeat.i(147611);
        horizontalPadding = UnitConverter.dipToPx(context, 2.0);
        lineHeight         = UnitConverter.dipToPx(context, 3.0);
        minWidth           = UnitConverter.dipToPx(context, 15.0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        AppMethodBeat.o(147611);
    }

    //  主要  onDraw 方法重写
    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(147612);
        canvas.drawRect(indicatorRect, paint);
        AppMethodBeat.o(147612);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        AppMethodBeat.i(147615);
        // Without position data there is nothing to measure, so the previous rectangle stays as it
        // is.
        if (positionDataList == null || positionDataList.isEmpty()) {
            AppMethodBeat.o(147615);
            return;
        }

        PositionData current = PositionDataHelper.getPositionData(positionDataList, position);
        PositionData next = PositionDataHelper.getPositionData(positionDataList, position + 1);

        float leftEdgePosition = current.contentLeft;
        float leftToPosition = next.contentLeft;
        float rightEdgePosition = current.contentRight;
        float rightToPosition = next.contentRight;

        // Each tab's content bounds are widened by horizontalPadding on both sides before
        // interpolating.
        float newLeftEdgePosition = leftEdgePosition - horizontalPadding;
        float newLeftToPosition = leftToPosition - horizontalPadding;
        float newRightEdgePosition = rightEdgePosition + horizontalPadding;
        float newRightToPosition = rightToPosition + horizontalPadding;

        // The bar is lineHeight tall and sits bottomOffset above the bottom of this view.
        indicatorRect.top = getHeight() - lineHeight - bottomOffset;//距离页面下方的距离
        indicatorRect.bottom = getHeight() - bottomOffset;//距离页面下方的距离
        // At offset 0.5, the decelerate factor 1.5 gives 1 - 0.5^3 = 0.875 of the way for the left
        // edge. The accelerate curve gives 0.5^3 = 0.125 for the right edge.
        indicatorRect.left = newLeftEdgePosition + (newLeftToPosition - newLeftEdgePosition) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = newRightEdgePosition + (newRightToPosition - newRightEdgePosition) * endInterpolator.getInterpolation(positionOffset);

        // Only the right edge moves, so the clamp keeps the left edge anchored.
        if ((indicatorRect.right - indicatorRect.left) < minWidth) {
            indicatorRect.right = indicatorRect.left + minWidth;
        }
        // Both gradient colors are the same, so the bar fills with one solid color. A new shader
        // is built on every scroll callback to cover the current rectangle.
        Shader shader = new LinearGradient(indicatorRect.left,indicatorRect.top,
                indicatorRect.right,indicatorRect.bottom,
                0xFFDBC27F,
                0xFFDBC27F,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Requests onDraw so the updated rectangle is painted.
        invalidate();
        AppMethodBeat.o(147615);
    }

    @Override
    public void onPageSelected(int position) {
    }
}
