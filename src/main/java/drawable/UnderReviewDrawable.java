/*
 * Draws a pill-shaped label: an orange rounded rectangle filling the bounds with the underReview
 * string centered in white 10dp text. Its size comes from the text width plus padding, and alpha
 * and color filter go to both paints so the label fades or tints as one.
 */
package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.res.StringRes2;
import appcontext.AppContextHolder;

/**
 * The "under review" tag put after a field whose new value the server has not approved yet: a
 * small rounded orange label with the word in white.
 */
public class UnderReviewDrawable extends Drawable {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final String label;
    private final float density;

    public UnderReviewDrawable() {
        Resources resources = AppContextHolder.getContext().getResources();
        density = resources.getDisplayMetrics().density;
        label = resources.getString(StringRes2.underReview);
        background.setColor(0xFFFF9F2E);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(10 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width plus 4dp padding on each side, truncated to whole pixels.
        return (int) (text.measureText(label) + 8 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (16 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // A corner radius of half the height turns the short sides into semicircles.
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, background);
        // ascent is negative, so this centers the glyphs vertically: with ascent -10 and descent 3
        // the baseline sits 3.5 px below centerY.
        float baseline = rect.centerY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(label, rect.centerX(), baseline, text);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        text.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
