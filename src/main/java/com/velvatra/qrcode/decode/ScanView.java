/*
 * Draws the scanner's viewfinder: a translucent mask around a centred square window with a green
 * border, plus yellow dots for candidate points, which accumulate until refresh clears them.
 * Points may be added from another thread, so every reader and writer of the list holds its lock.
 */
package com.velvatra.qrcode.decode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewfinder over the camera preview: a dimmed frame with a square window in the middle, and
 * the candidate points zxing found in the last frame.
 */
public class ScanView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> points = new ArrayList<>();

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        synchronized (points) {
            points.clear();
        }
        // invalidate must run on the UI thread, unlike postInvalidate in addPossibleResultPoint.
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (points) {
            points.add(point);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // On a 1080 by 1920 view, the window side is 720, with left 180 and top 600.
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The four rects cover the areas above, below, left and right of the window, leaving the
        // window clear.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (points) {
            for (ResultPoint point : points) {
                canvas.drawCircle(point.getX(), point.getY(), 6, paint);
            }
        }
    }
}
