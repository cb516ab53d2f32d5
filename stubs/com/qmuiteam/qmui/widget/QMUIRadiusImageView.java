// Stand-in for QMUI's QMUIRadiusImageView (com.qmuiteam:qmui): the served release needs material
// 1.4 and constraintlayout 2.1, whose resources Debian's aapt (API 29) cannot link. An ImageView
// that clips its picture to rounded corners, or to a circle.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class QMUIRadiusImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private int mCornerRadius;
    private boolean mIsCircle;

    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    /**
     * Attributes in attrs are not read here, so a corner radius or circle set in layout XML has no
     * effect; QMUI's view reads them from its styleable attributes.
     */
    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public void setCircle(boolean isCircle) {
        mIsCircle = isCircle;
        invalidate();
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mIsCircle && mCornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mBounds.set(0, 0, getWidth(), getHeight());
        float radius = mIsCircle ? Math.min(getWidth(), getHeight()) / 2f : mCornerRadius;
        mClip.reset();
        mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
