package com.velvatra.android.luxalbum.paint

/**
 * What a finger does on the paint page's picture: nothing (a tap shows or hides the bars), draw
 * in the current colour, or cover with mosaic.
 */
enum class PaintMode {
    NONE,
    DOODLE,
    MOSAIC
}
