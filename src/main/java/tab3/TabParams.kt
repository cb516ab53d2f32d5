/*
 * Holds the text sizes and colours TabAdapter applies to every tab row; every field defaults to 0
 * until the owner sets it.
 */
package tab3

import androidx.annotation.ColorInt

class TabParams {
    /**
     * TabAdapter uses this both as a pixel text size and for setNormalSize.
     */
    var normalSize: Int = 0
    var selectedSize: Int = 0

    @ColorInt
    var normalColor: Int = 0

    @ColorInt
    var selectedColor: Int = 0

    // 以下指示器参数暂不生效
    fun setIndicatorWidth(indicatorWidth: Int) {

    }

    fun setIndicatorHeight(indicatorHeight: Float) {

    }

    fun setIndicatorRadius(indicatorRadius: Float) {

    }

    fun setIndicatorPadding(indicatorPadding: Float) {

    }

    fun setIndicatorOffset(indicatorOffset: Float) {

    }

    fun setIndicatorColor(indicatorColor: Int) {

    }

    fun setIndicatorMargin(indicatorMargin: Int) {

    }

    fun setIndicatorSpacing(indicatorSpacing: Float) {

    }
}
