package com.velvatra.lux.utils

import android.graphics.drawable.GradientDrawable

/**
 * Builds a GradientDrawable: a solid color or a gradient, rounded corners, a stroke. Radii and
 * widths are in px.
 */
class LuxShapeBuilder {

    private val drawable = GradientDrawable()

    /** Top-left, top-right, bottom-right, bottom-left radius, as GradientDrawable takes them. */
    private val radii = FloatArray(4)

    fun solid(color: Int): LuxShapeBuilder {
        drawable.setColor(color)
        return this
    }

    fun gradientColors(colors: IntArray): LuxShapeBuilder {
        drawable.colors = colors
        return this
    }

    fun orientation(orientation: GradientDrawable.Orientation): LuxShapeBuilder {
        drawable.orientation = orientation
        return this
    }

    /** The same radius on all four corners. */
    fun corner(radius: Number): LuxShapeBuilder = corners(ALL_CORNERS, radius)

    /**
     * The radius of one corner, 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or of all
     * four with ALL_CORNERS (255).
     */
    fun corners(corner: Int, radius: Number): LuxShapeBuilder {
        if (corner == ALL_CORNERS) {
            radii.fill(radius.toFloat())
        } else if (corner in radii.indices) {
            radii[corner] = radius.toFloat()
        }
        return this
    }

    fun stroke(width: Int, color: Int): LuxShapeBuilder {
        drawable.setStroke(width, color)
        return this
    }

    fun build(): GradientDrawable {
        drawable.cornerRadii = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])
        return drawable
    }

    companion object {
        const val ALL_CORNERS = 255
    }
}
