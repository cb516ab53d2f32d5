/*
 * Draws a 270-degree stroked arc and turns it by having a looping ValueAnimator advance the start
 * angle, redrawing on each frame. start() cancels and replaces any running animator, so repeated
 * calls never leave two animators running. onDetachedFromWindow cancels the animator and drops it.
 */
package com.bx.bxui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round loading mark: an arc that turns while a job runs. start() sets it turning; it stops when
 * the view leaves the window.
 */
public class BxProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float angle;

    public BxProgressView(Context context) {
        this(context, null);
    }

    public BxProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF3F7CFF);
        // The stroke is 4dp wide, converted to pixels with the screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void start() {
        if (animator != null) {
            animator.cancel();
        }
        // From 0 to 360 over one second, linear and repeating forever, gives one full turn per
        // second at an even speed.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc is inset by the full stroke width, so the stroke, which extends half its width
        // on each side, and its round caps stay inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, angle, 270f, false, paint);
    }
}
