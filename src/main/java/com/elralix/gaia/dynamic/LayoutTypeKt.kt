/*
 * Maps lowercase gravity names to Android Gravity flag values, building the map once on first
 * access.
 */
@file:JvmName("LayoutTypeKt")

package com.elralix.gaia.dynamic

import android.view.Gravity

/**
 * Each key maps to a single flag, so a combined name like "top|left" finds nothing.
 */
val gravityType: Map<String, Int> by lazy {
    mapOf(
        "top" to Gravity.TOP,
        "bottom" to Gravity.BOTTOM,
        "left" to Gravity.LEFT,
        "right" to Gravity.RIGHT,
        "center_vertical" to Gravity.CENTER_VERTICAL,
        "center_horizontal" to Gravity.CENTER_HORIZONTAL,
        "center" to Gravity.CENTER
    )
}
