/*
 * Holds mutable tab style settings that all start at zero. TabAdapter reads only the two sizes and
 * two colors, and it treats textSize as pixels.
 */
package tab

import androidx.annotation.ColorInt

/**
 * 标签参数
 */
class TabParams {
    /** 标签正常字号 */
    var textSize = 0

    /** 标签选中字号 */
    var selectedSize = 0

    /** 高亮状态标签颜色 */
    @ColorInt
    var selectedColor = 0

    /** 正常状态标签颜色 */
    @ColorInt
    var normalColor = 0

    var tabHeight = 0

    var indicatorWidth = 0f

    var indicatorHeight = 0f

    var indicatorRadius = 0f

    var titlePadding = 0f

    var indicatorColor = 0

    var tabBackgroundColor = 0

    var badgeOffset = 0f
}
