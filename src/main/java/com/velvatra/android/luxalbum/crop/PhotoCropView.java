package com.velvatra.android.luxalbum.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame over it. The frame's corners can be
 * dragged (keeping its ratio when the frame is not freeform; a square frame may be shown as a
 * circle), the picture can be turned by 90 degrees, and getBitmap cuts out what the frame covers.
 */
public class PhotoCropView extends View {
    private static final float MIN_FRAME = 48f;

    public interface Delegate {
        /**
         * Told when the view enters or leaves its reset state (no turn, frame over the whole picture).
         */
        void onResetStateChanged(boolean reset);
    }

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final RectF fullFrame = new RectF();
    private Bitmap bitmap;
    private int rotation;
    /** The frame's width over its height; 0 when the frame is freeform. */
    private float ratio;
    private boolean circle;
    private boolean cropping;
    private int dragCorner = -1;
    private boolean wasReset = true;
    private Delegate delegate;

    public PhotoCropView(Context context) {
        this(context, null);
    }

    public PhotoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * @param rotation the turn (degrees, a multiple of 90) the picture starts with
     * @param freeform whether the frame may take any shape
     * @param square   whether a frame that is not freeform is a square (else it keeps the picture's shape)
     */
    public void setBitmap(Bitmap bitmap, int rotation, boolean freeform, boolean square) {
        this.bitmap = bitmap;
        this.rotation = ((rotation % 360) + 360) % 360;
        this.ratio = freeform || bitmap == null ? 0f : square ? 1f : this.rotation % 180 != 0
                ? (float) bitmap.getHeight() / bitmap.getWidth() : (float) bitmap.getWidth() / bitmap.getHeight();
        layoutImage(true);
    }

    /**
     * @param ratio  the frame's width over its height; 0 (or less) leaves it freeform
     * @param circle whether a square frame is shown as a circle (the cut-out stays the square)
     */
    public void setFrameShape(float ratio, boolean circle) {
        this.ratio = Math.max(ratio, 0f);
        this.circle = circle && this.ratio == 1f;
        layoutImage(true);
    }

    /**
     * Fits the picture into the view and puts the frame over all of it.
     */
    public void prepareCrop() {
        layoutImage(true);
    }

    public void startCrop() {
        cropping = true;
        invalidate();
    }

    public void rotate() {
        rotation = (rotation + 90) % 360;
        layoutImage(true);
    }

    public void reset() {
        rotation = 0;
        layoutImage(true);
    }

    /**
     * The part of the (turned) picture under the frame, or null without a picture.
     */
    public Bitmap getBitmap() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        Matrix turn = new Matrix();
        turn.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true);
        float scale = turned.getWidth() / imageRect.width();
        int left = clamp(Math.round((frame.left - imageRect.left) * scale), 0, turned.getWidth() - 1);
        int top = clamp(Math.round((frame.top - imageRect.top) * scale), 0, turned.getHeight() - 1);
        int width = clamp(Math.round(frame.width() * scale), 1, turned.getWidth() - left);
        int height = clamp(Math.round(frame.height() * scale), 1, turned.getHeight() - top);
        return Bitmap.createBitmap(turned, left, top, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage(true);
    }

    private void layoutImage(boolean resetFrame) {
        imageMatrix.reset();
        imageRect.setEmpty();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            boolean sideways = rotation % 180 != 0;
            float imageWidth = sideways ? bitmap.getHeight() : bitmap.getWidth();
            float imageHeight = sideways ? bitmap.getWidth() : bitmap.getHeight();
            float scale = Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
            float left = (getWidth() - imageWidth * scale) / 2;
            float top = (getHeight() - imageHeight * scale) / 2;
            imageRect.set(left, top, left + imageWidth * scale, top + imageHeight * scale);
            imageMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            imageMatrix.postRotate(rotation);
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(imageRect.centerX(), imageRect.centerY());
            if (resetFrame) {
                frame.set(imageRect);
                if (ratio > 0) {
                    float width = Math.min(imageRect.width(), imageRect.height() * ratio);
                    float height = width / ratio;
                    frame.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2,
                            imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
                }
                fullFrame.set(frame);
            }
        }
        notifyResetState();
        invalidate();
    }

    private boolean isReset() {
        return rotation == 0 && (frame.equals(imageRect) || ratio > 0 && frame.equals(fullFrame));
    }

    private void notifyResetState() {
        boolean reset = isReset();
        if (reset != wasReset) {
            wasReset = reset;
            if (delegate != null) {
                delegate.onResetStateChanged(reset);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, null);
        if (!cropping) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
        if (circle) {
            // The frame's corners outside the circle are dimmed too.
            Path corners = new Path();
            corners.setFillType(Path.FillType.EVEN_ODD);
            corners.addRect(frame, Path.Direction.CW);
            corners.addOval(frame, Path.Direction.CW);
            canvas.drawPath(corners, dimPaint);
            canvas.drawOval(frame, framePaint);
        } else {
            canvas.drawRect(frame, framePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!cropping || bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = nearestCorner(x, y);
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    moveCorner(dragCorner, x, y);
                    notifyResetState();
                    invalidate();
                }
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 when no corner is near. */
    private int nearestCorner(float x, float y) {
        float reach = 32 * getResources().getDisplayMetrics().density;
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) < reach && Math.abs(corners[i][1] - y) < reach) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(int corner, float x, float y) {
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        if (left) {
            frame.left = Math.min(x, frame.right - MIN_FRAME);
        } else {
            frame.right = Math.max(x, frame.left + MIN_FRAME);
        }
        if (top) {
            frame.top = Math.min(y, frame.bottom - MIN_FRAME);
        } else {
            frame.bottom = Math.max(y, frame.top + MIN_FRAME);
        }
        if (ratio > 0) {
            float width = Math.min(frame.width(), frame.height() * ratio);
            float height = width / ratio;
            if (left) {
                frame.left = frame.right - width;
            } else {
                frame.right = frame.left + width;
            }
            if (top) {
                frame.top = frame.bottom - height;
            } else {
                frame.bottom = frame.top + height;
            }
        }
    }
}
