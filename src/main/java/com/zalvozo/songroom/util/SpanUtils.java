/*
 * Wraps a SpannableStringBuilder that grows by appends. Each append records the range of the
 * newest piece in lastStart and lastEnd. setForegroundColor and setFontSize then span exactly that
 * range. Image and space pieces append a single placeholder character and span it at once.
 */
package com.zalvozo.songroom.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Builds the room's styled message text piece by piece: append a text, then style that last
 * piece (colour, size); images and blank space go in as their own pieces.
 */
public class SpanUtils {
    /** appendImage alignments, as ImageSpan's: 0 bottom, 1 baseline, 2 center. */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start and end of the newest piece; the style setters span this range.
     */
    private int lastStart;
    private int lastEnd;
    private int maxPaintSize = -1;

    /** Cap, in px, on the size setFontSize may give; -1 (the default) for none. */
    public SpanUtils setMaxPaintSize(int maxPaintSize) {
        this.maxPaintSize = maxPaintSize;
        return this;
    }

    public SpanUtils append(CharSequence text) {
        lastStart = builder.length();
        // Null is appended as an empty string.
        builder.append(text == null ? "" : text);
        lastEnd = builder.length();
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        int px = size;
        if (isDp) {
            // Converts dp to px using the system display density, rounded half up. For example,
            // 15dp at density 1.5 gives 22.5 + 0.5 = 23.
            px = (int) (size * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }
        // The cap applies only when it is positive, so the default -1 leaves the size as it is.
        // With a cap of 20, 23 px becomes 20.
        if (maxPaintSize > 0 && px > maxPaintSize) {
            px = maxPaintSize;
        }
        builder.setSpan(new AbsoluteSizeSpan(px), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils appendImage(Drawable drawable, int align) {
        if (drawable == null) {
            return this;
        }
        // ImageSpan draws the drawable within its bounds, so empty bounds are replaced by the
        // drawable's intrinsic size.
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        lastStart = builder.length();
        // One object-replacement character stands in for the image, and the span draws over it.
        builder.append("\uFFFC");
        lastEnd = builder.length();
        // Any value other than 1 or 2 falls back to bottom alignment.
        int spanAlign = align == ALIGN_CENTER ? ImageSpan.ALIGN_CENTER
                : align == ALIGN_BASELINE ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM;
        builder.setSpan(new ImageSpan(drawable, spanAlign), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Blank space of the given width in px. */
    public SpanUtils appendSpace(final int size) {
        lastStart = builder.length();
        builder.append(" ");
        lastEnd = builder.length();
        // Spans a single space with a span that reports the requested width and draws nothing,
        // giving a gap of exactly that many px.
        builder.setSpan(new ReplacementSpan() {
            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
                return size;
            }

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                             int bottom, Paint paint) {
            }
        }, lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the live builder, not a copy, so later appends change text already handed out.
     */
    public SpannableStringBuilder create() {
        return builder;
    }
}
