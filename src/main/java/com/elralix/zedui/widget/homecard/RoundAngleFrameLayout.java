/*
 * Gives a FrameLayout rounded corners by drawing its children into an offscreen layer, then
 * erasing each corner area that lies outside a quarter circle. Radii come from XML attributes:
 * each corner falls back to the shared radius attribute and then to 0, and without attributes all
 * four stay 0. dispatchDraw saves the layer, lets the children draw, cuts each corner whose radius
 * is above 0, and restores the layer to composite the result.
 */
package com.elralix.zedui.widget.homecard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import res.BaseAudioComponent;

public class RoundAngleFrameLayout extends FrameLayout {
    /**
     * Radii are in pixels, since getDimension converts dimension attributes; a corner with a
     * radius of 0 or less is left square.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    /**
     * DST_OUT keeps the destination scaled by one minus the source alpha, so this fully opaque
     * paint clears whatever it covers in the layer.
     */
    public Paint maskPaint;
    /**
     * A null xfermode means the saved layer is composited back with normal source-over blending.
     */
    public Paint layerPaint;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(105899);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, BaseAudioComponent.RoundAngleFrameLayout);
            // Example: radius 8dp with only bottomLeftRadius also set gives the other three
            // corners 8dp in pixels; with neither attribute set a corner gets 0.
            float radius = a.getDimension(BaseAudioComponent.RoundAngleFrameLayout_radius, 0);
            topLeftRadius = a.getDimension(BaseAudioComponent.RoundAngleFrameLayout_topLeftRadius, radius);
            topRightRadius = a.getDimension(BaseAudioComponent.RoundAngleFrameLayout_topRightRadius, radius);
            bottomLeftRadius = a.getDimension(BaseAudioComponent.RoundAngleFrameLayout_bottomLeftRadius, radius);
            bottomRightRadius = a.getDimension(BaseAudioComponent.RoundAngleFrameLayout_bottomRightRadius, radius);
            a.recycle();
        }

        maskPaint = new Paint();
        maskPaint.setColor(0xffffffff);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
        AppMethodBeat.o(105899);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if(PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 4572, 0).isSupported)return;
        AppMethodBeat.i(105901);
        // The layer confines the erasing to pixels drawn by this view; drawing the DST_OUT mask
        // straight onto the shared canvas would also clear what was drawn beneath it.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                layerPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Corners are cut after the children draw, since DST_OUT only affects pixels already in
        // the layer.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
        AppMethodBeat.o(105901);
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        if(PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 4572, 1).isSupported)return;
        AppMethodBeat.i(105903);
        if (topLeftRadius > 0) {
            // Traced with a radius of 10: the path runs (0,10), (0,0), (10,0), then an arc on the
            // oval (0,0,20,20) from its top point sweeping counter-clockwise to (0,10), enclosing
            // the corner square minus the quarter disc.
            Path topLeftCorner = new Path();
            topLeftCorner.moveTo(0, topLeftRadius);
            topLeftCorner.lineTo(0, 0);
            topLeftCorner.lineTo(topLeftRadius, 0);
            topLeftCorner.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2),
                    -90, -90);
            topLeftCorner.close();
            canvas.drawPath(topLeftCorner, maskPaint);
        }
        AppMethodBeat.o(105903);
    }

    public final void drawTopRightCorner(Canvas canvas) {
        if(PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 4572, 2).isSupported)return;
        AppMethodBeat.i(105905);
        if (topRightRadius > 0) {
            int width = getWidth();
            Path topRightCorner = new Path();
            // With width 100 and radius 10: (90,0), (100,0), (100,10), then an arc on
            // (80,0,100,20) from 0 degrees sweeping back up to (90,0).
            topRightCorner.moveTo(width - topRightRadius, 0);
            topRightCorner.lineTo(width, 0);
            topRightCorner.lineTo(width, topRightRadius);
            topRightCorner.arcTo(new RectF(width - topRightRadius * 2, 0, width,
                    topRightRadius * 2), 0, -90);
            topRightCorner.close();
            canvas.drawPath(topRightCorner, maskPaint);
        }
        AppMethodBeat.o(105905);
    }

    public final void drawBottomLeftCorner(Canvas canvas) {
        if(PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 4572, 3).isSupported)return;
        AppMethodBeat.i(105908);
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path bottomLeftCorner = new Path();
            // With height 50 and radius 10: (0,40), (0,50), (10,50), then an arc on (0,30,20,50)
            // from 90 to 180 degrees, ending at (0,40).
            bottomLeftCorner.moveTo(0, height - bottomLeftRadius);
            bottomLeftCorner.lineTo(0, height);
            bottomLeftCorner.lineTo(bottomLeftRadius, height);
            bottomLeftCorner.arcTo(new RectF(0, height - bottomLeftRadius * 2,
                    bottomLeftRadius * 2, height), 90, 90);
            bottomLeftCorner.close();
            canvas.drawPath(bottomLeftCorner, maskPaint);
        }
        AppMethodBeat.o(105908);
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        if(PatchDispatcher.dispatch(new Object[]{canvas}, this, false, 4572, 4).isSupported)return;
        AppMethodBeat.i(105913);
        if (bottomRightRadius > 0) {
            int width = getWidth();
            int height = getHeight();
            Path bottomRightCorner = new Path();
            // With width 100, height 50 and radius 10: (90,50), (100,50), (100,40), then an arc on
            // (80,30,100,50) from 0 to 90 degrees, ending at (90,50).
            bottomRightCorner.moveTo(width - bottomRightRadius, height);
            bottomRightCorner.lineTo(width, height);
            bottomRightCorner.lineTo(width, height - bottomRightRadius);
            bottomRightCorner.arcTo(new RectF(width - bottomRightRadius * 2,
                    height - bottomRightRadius * 2, width, height), 0, 90);
            bottomRightCorner.close();
            canvas.drawPath(bottomRightCorner, maskPaint);
        }
        AppMethodBeat.o(105913);
    }

}
