/*
 * startOffset is measured from the left edge and endOffset from the right, so the range runs from
 * startOffset to (width − endOffset). onDraw dims outside the range and draws a handle bar inside
 * each end plus thin lines along the top and bottom. A touch-down grabs a handle only within three
 * handle widths of it, and touches elsewhere are not consumed. Values given to setOffsets are not
 * checked against minInterval; only drags apply it.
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
 * The crop range over a video's thumbnail strip: two handles, dragged inward from the bar's
 * edges. The offsets are each handle's distance (px) from its edge; the handles keep at least
 * minInterval apart. Listeners hear each move and the drag state (1 while dragging, 0 at rest).
 */
public class RangeSeekBarView extends View {

    public interface OnScrollBorderListener {
        void onScrollBorder(float startOffset, float endOffset);

        void onScrollStateChanged(int state);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float handleWidth;
    private float startOffset;
    private float endOffset;
    /**
     * The smallest range width in px while dragging; it is 0 until setMinInterval is called.
     */
    private int minInterval;
    /**
     * -1 when no handle is held, 0 for the start handle, 1 for the end handle.
     */
    private int dragging = -1;
    private OnScrollBorderListener listener;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp; on density 2 that is 20 px, with a grab zone of 60 px on either side of each
        // handle.
        handleWidth = 10 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    public void setOffsets(float startOffset, float endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        invalidate();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.listener = listener;
    }

    /** Back to the whole bar. */
    public void reset() {
        setOffsets(0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = startOffset;
        float right = getWidth() - endOffset;
        canvas.drawRect(0, 0, left, getHeight(), dimPaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), dimPaint);
        // Each handle is drawn inside the range, so the range's edges are the handles' outer
        // sides.
        canvas.drawRect(left, 0, left + handleWidth, getHeight(), framePaint);
        canvas.drawRect(right - handleWidth, 0, right, getHeight(), framePaint);
        // The top and bottom lines are a third of the handle width thick.
        canvas.drawRect(left, 0, right, handleWidth / 3, framePaint);
        canvas.drawRect(left, getHeight() - handleWidth / 3, right, getHeight(), framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = startOffset;
                float right = getWidth() - endOffset;
                // The start handle is tested first, so when the handles are close together a touch
                // near both grabs the start handle.
                if (Math.abs(x - left) < handleWidth * 3) {
                    dragging = 0;
                } else if (Math.abs(x - right) < handleWidth * 3) {
                    dragging = 1;
                } else {
                    // Returning false on down leaves the whole gesture unhandled by this view.
                    return false;
                }
                if (listener != null) {
                    listener.onScrollStateChanged(1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    // The start cannot pass the end minus minInterval. With width 300, endOffset
                    // 50 and minInterval 40 the most is 210: a finger at 250 gives 210, and a
                    // finger at -10 gives 0.
                    startOffset = Math.max(0, Math.min(x, getWidth() - endOffset - minInterval));
                } else if (dragging == 1) {
                    // getWidth() − x is the finger's distance from the right edge. With width 300,
                    // startOffset 0 and minInterval 40, a finger at 20 would give 280 and is
                    // capped at 260.
                    endOffset = Math.max(0, Math.min(getWidth() - x, getWidth() - startOffset - minInterval));
                }
                // Offsets are reported only while a handle is held; a move without a grab only
                // redraws.
                if (dragging >= 0 && listener != null) {
                    listener.onScrollBorder(startOffset, endOffset);
                }
                invalidate();
                return true;
            default:
                // State 0 is sent only after a handle was held, and the hold is always cleared.
                if (dragging >= 0 && listener != null) {
                    listener.onScrollStateChanged(0);
                }
                dragging = -1;
                return true;
        }
    }
}
