/*
 * Holds the tokens "fit" and "fill" under wrap-content and match-parent constant names.
 */
package com.elralix.gaia.dynamic

/**
 * 布局参数类型
 */
interface LayoutParamType {
    companion object {
        const val WRAP_CONTENT: String = "fit"
        const val MATCH_PARENT: String = "fill"
    }
}
