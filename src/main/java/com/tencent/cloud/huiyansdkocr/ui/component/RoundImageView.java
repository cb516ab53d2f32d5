/*
 * Draws an ImageView's drawable clipped to a rounded rectangle. onSizeChanged records the view
 * bounds, and setBorderRadius stores the corner radius in pixels. On each onDraw, the current
 * drawable becomes a bitmap, which is wrapped in a shader stretched to the view size and painted
 * as a rounded rectangle in place of the normal ImageView drawing. The paint, matrix, bounds and
 * radius are reused across draws.
 */
package com.tencent.cloud.huiyansdkocr.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bx.soraka.trace.core.AppMethodBeat;

public class RoundImageView extends ImageView {

    /**
     * Anti-aliased paint whose shader is replaced on every draw.
     */
    private Paint paint;

    /**
     * Corner radius in pixels; it stays 0, giving square corners, until setBorderRadius is called.
     */
    private int borderRadius;

    /**
     * Rectangle covering the whole view, rebuilt in onSizeChanged.
     */
    private RectF bounds;

    private Matrix shaderMatrix;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(150093);
        shaderMatrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        AppMethodBeat.o(150093);
    }

    /**
     * Converts dp to px using the display density and truncates the result, so 8 dp at density
     * 2.75 gives 22.
     */
    private int dpToPx(int dp) {
        AppMethodBeat.i(150092);
        int ret = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        AppMethodBeat.o(150092);
        return ret;
    }

    private Bitmap toBitmap(Drawable drawable) {
        AppMethodBeat.i(150095);
        // A BitmapDrawable's own bitmap is returned directly.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            AppMethodBeat.o(150095);
            return bitmap;
        }
        // Any other drawable is rendered once, at its intrinsic size, into a new ARGB bitmap.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        AppMethodBeat.o(150095);
        return bitmap;
    }

    private void updateShader() {
        AppMethodBeat.i(150094);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            AppMethodBeat.o(150094);
            return;
        }

        Bitmap bitmap = toBitmap(drawable);
        // CLAMP repeats the edge pixels if the painted area extends past the scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        // x and y are scaled separately so the bitmap fills the view exactly, ignoring aspect
        // ratio. For example, a 400x400 bitmap in a 200x100 view gives scale 0.5 and dy 0.25.
        float scale = 1.0f * getWidth() / bitmap.getWidth();
        float dy = 1.0f * getHeight() / bitmap.getHeight();
        shaderMatrix.setScale(scale, dy);
        shader.setLocalMatrix(shaderMatrix);

        paint.setShader(shader);
        AppMethodBeat.o(150094);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(150096);
        if (getDrawable() == null) {
            AppMethodBeat.o(150096);
            return;
        }

        // The shader is rebuilt on every draw so a new drawable or size is picked up. super.onDraw
        // is never called, so the image shows only through the rounded rectangle.
        updateShader();

        canvas.drawRoundRect(bounds, borderRadius, borderRadius, paint);
        AppMethodBeat.o(150096);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(150097);
        super.onSizeChanged(w, h, oldw, oldh);
        bounds = new RectF(0, 0, getWidth(), getHeight());
        AppMethodBeat.o(150097);
    }

    public void setBorderRadius(int radiusDp) {
        AppMethodBeat.i(150091);
        int radius = dpToPx(radiusDp);
        // The view is invalidated only when the pixel value changes, so repeating the same radius
        // causes no redraw.
        if (borderRadius != radius) {
            borderRadius = radius;
            invalidate();
        }
        AppMethodBeat.o(150091);
    }
}
