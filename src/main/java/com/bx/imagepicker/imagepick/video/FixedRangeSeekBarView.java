/*
 * Keeps one float offset for the window's left edge and clamps it to the range 0 to (view width −
 * window width) both while drawing and while dragging. setStartOffset and setSelectedWidth only
 * store their value and redraw, so an out-of-range offset set from outside is drawn clamped but
 * kept as given until the next move. A drag may begin anywhere on the bar, and the window moves
 * with the finger without jumping to it.
 */
package com.bx.imagepicker.imagepick.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A window of fixed width over a video's thumbnail strip, dragged sideways to pick where the
 * cover frame is taken. Listeners hear its offset (px from the bar's left) and the drag state
 * (1 while dragging, 0 at rest).
 */
public class FixedRangeSeekBarView extends View {

    public interface OnScrollBorderListener {
        void onScrollOffset(float offset);

        void onScrollStateChanged(int scrollState);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private float offset;
    private float selectedWidth;
    /**
     * The distance from the window's left edge to the finger at touch-down, kept for the rest of
     * the drag.
     */
    private float touchDelta;
    private boolean dragging;
    private OnScrollBorderListener listener;

    public FixedRangeSeekBarView(Context context) {
        this(context, null);
    }

    public FixedRangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    public void setStartOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setSelectedWidth(float selectedWidth) {
        this.selectedWidth = selectedWidth;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The window is no wider than the view. With a 300 px view, a 100 px window and an offset
        // of 250, left becomes 200 and the window covers 200 to 300.
        float width = Math.min(selectedWidth, getWidth());
        float left = Math.max(0, Math.min(offset, getWidth() - width));
        canvas.drawRect(0, 0, left, getHeight(), dimPaint);
        canvas.drawRect(left + width, 0, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(left, 0, left + width, getHeight(), framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Offset 40 with a touch at 70 gives a delta of 30; moving the finger to 120 then
                // sets the offset to 90.
                touchDelta = event.getX() - offset;
                if (listener != null) {
                    listener.onScrollStateChanged(1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The same clamp as in onDraw keeps the reported offset inside the bar: with a 300
                // px view and a 100 px window, a finger position that would give 250 reports 200.
                offset = Math.max(0, Math.min(event.getX() - touchDelta, getWidth() - Math.min(selectedWidth, getWidth())));
                if (listener != null) {
                    listener.onScrollOffset(offset);
                }
                invalidate();
                return true;
            // Any other action, such as up or cancel, ends the drag; state 0 is sent only if a
            // touch-down had started one.
            default:
                if (dragging && listener != null) {
                    listener.onScrollStateChanged(0);
                }
                dragging = false;
                return true;
        }
    }
}
