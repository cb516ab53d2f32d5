package com.velvatra.lux.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.elralix.ui.widget.yppmageview.YppImageView;

/**
 * Lux avatar: an image view that is round or has rounded corners, with a border of any colour.
 */
public class LuxAvatarView extends YppImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private boolean circle;

    public LuxAvatarView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The border width in px. */
    public void setBorderWidth(float width) {
        borderWidth = (int) width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** The border colour as a colour value (not a resource). */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setCircle() {
        circle = true;
        shape(SHAPE_CIRCLE);
    }

    public void setRect() {
        circle = false;
        shape(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth <= 0) {
            return;
        }
        float half = borderWidth / 2f;
        if (circle) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, borderPaint);
        } else {
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
