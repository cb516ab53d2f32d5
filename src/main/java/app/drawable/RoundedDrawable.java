/*
 * A GradientDrawable whose fill and stroke colors come from ColorStateLists, and which can round
 * its corners to half its shorter side. fromAttributes reads styled attributes and then configures
 * a new instance through setFillTint, setStrokeWidthAndTint and setAutoCorner. On Lollipop and
 * later, the color lists go straight to GradientDrawable. On older releases they are kept in tint
 * and strokeTint, resolved against the current state, and resolved again in onStateChange. While
 * autoCorner is set, onBoundsChange recomputes the radius on every resize.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;

import app.res.Styleables;

public class RoundedDrawable extends GradientDrawable
{

    /**
     * When true, onBoundsChange replaces any corner radius with half the shorter side of the
     * bounds; the constructor defaults it to true.
     */
    public boolean autoCorner;
    /**
     * Stored only below Lollipop, so that onStateChange can pick the stroke color for each new
     * state; null means the stroke color is not re-resolved.
     */
    public ColorStateList strokeTint;
    /**
     * Stroke width in pixels, reapplied together with each re-resolved stroke color below
     * Lollipop.
     */
    public int strokeWidth;
    /**
     * Fill color list, stored only below Lollipop; the Lollipop branch of setFillTint leaves it
     * untouched.
     */
    public ColorStateList tint;

    public RoundedDrawable()
    {
        autoCorner = true;
        strokeWidth = 0;
    }

    public static RoundedDrawable fromAttributes(Context context, AttributeSet attributeset, int defStyleAttr)
    {
        AppMethodBeat.i(93136);
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, Styleables.ROUNDED_DRAWABLE, defStyleAttr, 0);
        ColorStateList fillColor = typedarray.getColorStateList(Styleables.ROUNDED_DRAWABLE_FILL_COLOR);
        ColorStateList strokeColor = typedarray.getColorStateList(Styleables.ROUNDED_DRAWABLE_STROKE_COLOR);
        int strokeWidthPx = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_STROKE_WIDTH, 0);
        boolean autoCornerAttr = typedarray.getBoolean(Styleables.ROUNDED_DRAWABLE_AUTO_CORNER, false);
        int cornerRadius = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_CORNER_RADIUS, 0);
        int topLeftRadius = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_TOP_LEFT_RADIUS, 0);
        int topRightRadius = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_TOP_RIGHT_RADIUS, 0);
        int bottomLeftRadius = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_BOTTOM_LEFT_RADIUS, 0);
        int bottomRightRadius = typedarray.getDimensionPixelSize(Styleables.ROUNDED_DRAWABLE_BOTTOM_RIGHT_RADIUS, 0);
        // Every value is read before recycle, because the TypedArray must not be used afterwards.
        typedarray.recycle();
        RoundedDrawable drawable = new RoundedDrawable();
        drawable.setFillTint(fillColor);
        drawable.setStrokeWidthAndTint(strokeWidthPx, strokeColor);
        boolean autoCornerEnabled = false;
        // A positive radius on any single corner wins over the uniform radius and leaves
        // autoCorner off; for example, topLeft 8 with the rest 0 gives radii {8,8,0,0,0,0,0,0}.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0)
        {
            // Order: top-left, top-right, bottom-right, bottom-left
            drawable.setCornerRadii(new float[] {
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            });
        } else
        {
            drawable.setCornerRadius(cornerRadius);
            // Automatic half-size corners only apply when no fixed radius is given
            if (cornerRadius <= 0)
            {
                autoCornerEnabled = autoCornerAttr;
            }
        }
        // This replaces the constructor's true default, so a drawable built from attributes
        // auto-rounds only when the attribute asks for it.
        drawable.setAutoCorner(autoCornerEnabled);
        AppMethodBeat.o(93136);
        return drawable;
    }

    public final boolean isLollipopOrLater()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAutoCorner(boolean enabled)
    {
        autoCorner = enabled;
    }

    public void setFillTint(@Nullable ColorStateList tintList)
    {
        AppMethodBeat.i(93126);
        if (isLollipopOrLater())
        {
            super.setColor(tintList);
            AppMethodBeat.o(93126);
            return;
        } else
        {
            tint = tintList;
            int i = 0;
            if (tint != null)
            {
                // Resolved against the state held now; 0 (transparent) when the list is null.
                i = tint.getColorForState(getState(), 0);
            }
            setColor(i);
            AppMethodBeat.o(93126);
            return;
        }
    }

    public void setStrokeWidthAndTint(int i, @Nullable ColorStateList tintList)
    {
        AppMethodBeat.i(93127);
        if (isLollipopOrLater())
        {
            super.setStroke(i, tintList);
            AppMethodBeat.o(93127);
            return;
        } else
        {
            // The width is kept so that onStateChange can reapply the same width with a new color.
            strokeWidth = i;
            strokeTint = tintList;
            int color = 0;
            if (strokeTint != null)
            {
                color = strokeTint.getColorForState(getState(), 0);
            }
            super.setStroke(i, color);
            AppMethodBeat.o(93127);
            return;
        }
    }

    @Override
    public boolean isStateful()
    {
        AppMethodBeat.i(93129);
        // Reporting stateful when either stored list varies by state lets the owning view push
        // state changes into onStateChange.
        if (tint != null && tint.isStateful() || strokeTint != null && strokeTint.isStateful() || super.isStateful())
        {
            AppMethodBeat.o(93129);
            return true;
        } else
        {
            AppMethodBeat.o(93129);
            return false;
        }
    }

    @Override
    public void onBoundsChange(Rect rect)
    {
        AppMethodBeat.i(93131);
        super.onBoundsChange(rect);
        if (autoCorner)
        {
            // Uses integer halving: bounds of 201x80 give min 80 and radius 40, and a height of 81
            // would also give 40.
            setCornerRadius(Math.min(rect.width(), rect.height()) / 2);
        }
        AppMethodBeat.o(93131);
    }

    @Override
    public boolean onStateChange(int[] stateSet)
    {
        AppMethodBeat.i(93128);
        // Reports a change whenever a stored list exists, even when the resolved color is
        // unchanged, which asks for a redraw.
        boolean changed = super.onStateChange(stateSet);
        if (tint != null)
        {
            super.setColor(tint.getColorForState(stateSet, 0));
            changed = true;
        }
        if (strokeTint != null)
        {
            super.setStroke(strokeWidth, strokeTint.getColorForState(stateSet, 0));
            changed = true;
        }
        AppMethodBeat.o(93128);
        return changed;
    }
}
