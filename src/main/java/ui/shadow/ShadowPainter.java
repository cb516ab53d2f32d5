/*
 * Paints soft shadows as gradients: drawCorner fills a pie-shaped arc with a radial gradient, and
 * drawEdge fills a rectangle with a vertical linear gradient. setBaseColor derives three alpha
 * levels of one colour, which both draw methods use. Before building its shader, each call refills
 * the static colour and position arrays, which all instances share. Both draw methods change the
 * RectF they are given. Both also concatenate the parent matrix between canvas.save and
 * canvas.restore, so the caller's canvas state is left unchanged.
 */
package ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.bx.soraka.trace.core.AppMethodBeat;
import androidx.core.graphics.ColorUtils;

/**
 * Paints gradient shadows for corners and edges.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {

    public static final int[] linearColors = new int[3];
    /**
     * Fixed stops for drawEdge: light at the top, medium halfway down, dark at the bottom.
     */
    public static final float[] linearPositions = new float[]{0f, .5f, 1f};
    public static final int[] radialColors = new int[4];
    /**
     * Entries 1 and 2 are overwritten on every drawCorner call from the current radius and shadow
     * size; entry 0 stays at the centre.
     */
    public static final float[] radialPositions = new float[]{0f, 0f, .5f, 1f};

    public int darkShadowColor;
    public int mediumShadowColor;
    public int lightShadowColor;

    @NonNull
    public final Paint shadowPaint;
    @NonNull
    public final Paint blurPaint;
    @NonNull
    public final Paint edgePaint;
    public final Path path = new Path();
    public Paint clearPaint = new Paint();

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int baseColor) {
        AppMethodBeat.i(26533);
        shadowPaint = new Paint();
        setBaseColor(baseColor);
        clearPaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint's dither flag and fill style, so both gradient paints draw alike apart
        // from their shaders.
        edgePaint = new Paint(blurPaint);
        AppMethodBeat.o(26533);
    }

    public void setBaseColor( int baseColor){
        AppMethodBeat.i(26534);
        // For a black base these give alphas 68, 20 and 0 out of 255, so lightShadowColor is fully
        // transparent.
        darkShadowColor = ColorUtils.setAlphaComponent(baseColor, 68);
        mediumShadowColor = ColorUtils.setAlphaComponent(baseColor, 20);
        lightShadowColor = ColorUtils.setAlphaComponent(baseColor, 0);
        shadowPaint.setColor(darkShadowColor);
        AppMethodBeat.o(26534);
    }

    public void drawCorner(@NonNull Canvas canvas, @Nullable Matrix parentMatrix, @NonNull RectF rect, int shadowSize, float startAngle, float sweepAngle) {
        AppMethodBeat.i(26537);
        // A negative sweep selects an inner corner: its gradient runs light to dark outwards, and
        // the rect is neither inset nor clipped.
        boolean drawInnerCorners = sweepAngle < 0;
        if (drawInnerCorners) {
            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = lightShadowColor;
            radialColors[2] = mediumShadowColor;
            radialColors[3] = darkShadowColor;
        } else {
            path.rewind();
            path.moveTo(rect.centerX(), rect.centerY());
            path.arcTo(rect, startAngle, sweepAngle);
            path.close();

            // Grows the rect by shadowSize on every side, and the caller's rect stays grown: a
            // 20-wide rect with shadowSize 4 becomes 28 wide, giving radius 14.
            float inset = -shadowSize;
            rect.inset(inset, inset);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = darkShadowColor;
            radialColors[2] = mediumShadowColor;
            radialColors[3] = lightShadowColor;
        }

        float rectWidth = rect.width();
        float radius = rectWidth / 2f;

        // RadialGradient rejects a non-positive radius, so an empty rect draws nothing.
        if (radius <= 0) {
            AppMethodBeat.o(26537);
            return;
        }

        // Places the dark stop shadowSize in from the rim: radius 14 and shadowSize 4 give stops
        // 0, 0.714, 0.857 and 1.
        float edgeRatio = 1f - ((float)shadowSize) / radius;

        radialPositions[1] = edgeRatio;
        radialPositions[2] = edgeRatio + ((1f - edgeRatio) / 2f);

        blurPaint.setShader(new RadialGradient(rect.centerX(), rect.centerY(), radius, radialColors, radialPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(parentMatrix);
        // Outer corners clip away the shape's own pie, so the shadow paints only outside it.
        if (!drawInnerCorners) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        canvas.drawArc(rect, startAngle, sweepAngle, true, blurPaint);
        canvas.restore();
        AppMethodBeat.o(26537);
    }

    public void drawEdge(@NonNull Canvas canvas, @Nullable Matrix parentMatrix, @NonNull RectF rect, int shadowSize) {
        AppMethodBeat.i(26535);
        // Extend bounds to inset shadow area
        rect.bottom += shadowSize;
        // Together with the line above, this moves only the top edge up by shadowSize: top 10 and
        // bottom 20 with shadowSize 4 become top 6 and bottom 20.
        rect.offset(0f, -shadowSize);

        linearColors[0] = lightShadowColor;
        linearColors[1] = mediumShadowColor;
        linearColors[2] = darkShadowColor;
        // The gradient runs from the new top to the bottom, so the shadow is darkest at the rect's
        // original bottom edge.
        edgePaint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, linearColors, linearPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawRect(rect, edgePaint);
        canvas.restore();
        AppMethodBeat.o(26535);
    }

    @NonNull
    public Paint getShadowPaint() {
        return shadowPaint;
    }
}
