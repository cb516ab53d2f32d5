/*
 * A serializable, mutable description of one node's size, background, weight, margins, container
 * type and gravity, read by NodeCenter.
 */
package com.elralix.gaia.dynamic

import java.io.Serializable

data class Style(
        var width: String?,
        var height: String?,
        var background: String?,
        var weight: Float?,
        var margin: Margin?,
        var layoutType: Int,
        var gravity: String?): Serializable
