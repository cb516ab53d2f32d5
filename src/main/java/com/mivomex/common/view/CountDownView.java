/*
 * Draws a stroked ring as an arc starting at the top, with a bitmap inset inside the ring's inner
 * edge. The ring colour and width come from XML attributes, with a colour resource and 40 px as
 * defaults. The image is decoded once at construction. onLayout computes the arc rectangle from
 * the measured size, and onDraw reads that rectangle, so drawing depends on a prior layout pass.
 * The paint is reconfigured from the fields on every draw.
 */
package com.mivomex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

import androidx.core.content.ContextCompat;

import res.ColorIds;
import res.SessionEventManager;
import res.BaseAudioComponent;

public class CountDownView extends View {

    //环宽
    public int ringWidth;
    //环颜色
    public int ringColor;

    public int viewWidth;
    public int viewHeight;

    public Paint ringPaint;
    public Paint imagePaint;

    public RectF arcBounds = new RectF();

    /**
     * Drawn as a sweep of sweepAngle - 360 from the top. At 0 the ring is a full circle. At 90 the
     * sweep is -270, drawn counterclockwise, which leaves the first 90° clockwise from the top
     * empty.
     */
    public float sweepAngle;

    public Bitmap image;

    public Rect srcRect = new Rect();
    public Rect dstRect = new Rect();

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(147109);
        TypedArray ta = context.obtainStyledAttributes(attrs, BaseAudioComponent.CountDownView);
        ringColor = ta.getColor(BaseAudioComponent.CountDownView_ringColor, ContextCompat.getColor(context, ColorIds.countDownRing));
        // Pixel offset, truncated to int; 40 px is used when the attribute is absent.
        ringWidth = ta.getDimensionPixelOffset(BaseAudioComponent.CountDownView_ringWidth, 40);
        ta.getInteger(BaseAudioComponent.CountDownView_countdownTime, 10);
        ta.recycle();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setAntiAlias(true);

        // Clears the no-draw flag so onDraw is invoked for this view.
        setWillNotDraw(false);

        image = BitmapFactory.decodeResource(getResources(), SessionEventManager.countDownImage);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);
        AppMethodBeat.o(147109);
    }

    public void setCountdownTime(int sec) {
    }

    public interface CountDownListener {
    }

    public void setAddCountDownListener(CountDownListener listener) {

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(147112);
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // A stroke is centred on its path, so the rectangle is inset by half the ring width to
        // keep the whole ring inside the view. For example, width 200 and ringWidth 40 give bounds
        // from 20 to 180.
        arcBounds.set(ringWidth / 2, ringWidth / 2, viewWidth - ringWidth / 2, viewHeight - ringWidth / 2);
        AppMethodBeat.o(147112);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(147118);
        super.onDraw(canvas);

        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // A negative sweep draws counterclockwise from -90°, the top of the oval.
        canvas.drawArc(arcBounds, -90f, sweepAngle - 360, false, ringPaint);

        srcRect.set(0, 0, image.getWidth(), image.getHeight());
        // Insets a further half ring width from the arc rectangle, reaching the ring's inner edge.
        // With the example above, 20..180 becomes 40..160, and the whole bitmap is scaled into
        // that square.
        dstRect.set((int) arcBounds.left + ringWidth / 2, (int) arcBounds.top + ringWidth / 2, (int) arcBounds.right - ringWidth / 2, (int) arcBounds.bottom - ringWidth / 2);
        canvas.drawBitmap(image, srcRect, dstRect, imagePaint);
        AppMethodBeat.o(147118);
    }

}
