/*
 * Holds a string constant visible only within this module.
 */
package com.elralix.gaia.elements

internal object GaiaConstants {
    const val LAYOUT_ELEMENT = "gaia/layout/element"
}
