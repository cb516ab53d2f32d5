/*
 * Four side margins as floats, each defaulting to zero.
 */
package com.elralix.gaia.dynamic

data class Margin constructor(
    var left: Float = 0f,
    var right: Float = 0f,
    var top: Float = 0f,
    var bottom: Float = 0f
)
