/*
 * ImageSpan that can report its width either from the drawable bounds or from a scaled glyph
 * width. For vertical alignment -100 it draws the drawable centred in the line's font box instead
 * of using ImageSpan's placement.
 */
package app.im.emoji2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public class CenteredImageSpan extends ImageSpan {
    public int measuredWidth;
    /**
     * -1 means unset. The three-argument constructor keeps it for negative input, and getSize
     * scales only when the value is above 0, so 0 also disables scaling.
     */
    public float scaleFactor = -1.0f;
    /**
     * When true, the width is the right edge of the drawable bounds; otherwise ImageSpan.getSize
     * decides. A positive scaleFactor overrides both.
     */
    public boolean useDrawableWidth = true;

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment, float scaleFactor) {
        this(drawable, verticalAlignment);
        AppMethodBeat.i(113454);
        if (scaleFactor >= 0.0f) {
            this.scaleFactor = scaleFactor;
        }
        AppMethodBeat.o(113454);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, false, 257, 0);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        AppMethodBeat.i(113459);
        if (this.useDrawableWidth) {
            this.measuredWidth = getDrawable().getBounds().right;
        } else {
            this.measuredWidth = super.getSize(paint, text, start, end, fm);
        }
        if (this.scaleFactor > 0.0f) {
            // The cast truncates. If the fixed one-character string measures 40 px and scaleFactor
            // is 1.5, the width is 60; at 41 px it is 61.5, returned as 61.
            this.measuredWidth = (int) (paint.measureText("\u5b50") * this.scaleFactor);
        }
        int i = this.measuredWidth;
        AppMethodBeat.o(113459);
        return i;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, false, 257, 1);
        if (patchResult.isSupported) {
            return;
        }
        AppMethodBeat.i(113460);
        if (this.mVerticalAlignment == -100) {
            Drawable drawable = getDrawable();
            // save and restore keep the translation from affecting anything drawn later on the
            // same canvas.
            canvas.save();
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // Centres the drawable in the font's top-to-bottom box measured from baseline y. With
            // y 100, top -30, bottom 10 and a 20 px tall drawable, the offset is (40 - 20) / 2 =
            // 10, so drawing starts at 100 - 30 + 10 = 80. Integer division drops an odd
            // remainder.
            canvas.translate(x, (float) (y + fmPaint.top + ((fmPaint.bottom - fmPaint.top) - (drawable.getBounds().bottom - drawable.getBounds().top)) / 2));
            drawable.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
        AppMethodBeat.o(113460);
    }
}
