/*
 * Integer codes 0 to 2 named StackLayout, HLayout and VLayout.
 */
package com.elralix.gaia.dynamic

interface LayoutType {
    companion object {
        const val StackLayout: Int = 0
        const val HLayout: Int = 1
        const val VLayout: Int = 2
    }
}
