/*
 * A layout of up to three stacked award rows: a full-size primary row with two smaller rows below
 * it, one half-faded and one hidden until it slides into place. setViewData deduplicates and
 * shuffles the list, fills the rows and, for three or more entries, starts a
 * LoopScrollAnimationHandler. swapItems and advanceSecondary rotate the three row references and
 * refill the freed row with the next entry. Size, spacing and pivot helpers keep each row's
 * translation and the view's minimum height consistent with the current row height.
 */
package com.bx.bxui.loopscroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resource.ids.ColorIds
import app.resource.ids.GodIncomeHeaderHolder
import app.resource.ids.LayoutIds
import app.text2.orDefault
import app.text2.dp2px
import app.text2.dp2px_f
import award.UserAwardViewData
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor
import kotlin.jvm.JvmOverloads
import kotlin.properties.Delegates

/**
 * 向上循环滚动组件,支持自定义数据源
 *
 */
class LoopScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * The default corner radius passed to setCornerRadius is half of this value.
         */
        private val defaultCornerRadius = 30.dp2px()
    }

    /**
     * The three row references rotate through swapItems, so each one points at whichever view
     * holds that role right now, not at a fixed view id.
     */
    var primaryItem: UserAwardView? = null
        private set

    var secondaryItem: UserAwardView? = null
        private set

    var nextSecondaryItem: UserAwardView? = null
        private set

    private var viewData: List<UserAwardViewData>? = null

    private var animationHandler: LoopScrollAnimationHandler? = null

    // 动画持续时间(秒)
    var durationSeconds: Float by Delegates.vetoable(1.5f) { _, _, newValue -> newValue > 0 }

    // 动画间隔时间(秒)
    var timerIntervalSeconds: Float by Delegates.vetoable(3.0f) { _, _, newValue -> newValue >= 0 }
    /**
     * Starts at 36dp, which is what updateSecondaryTranslation computes for the default 30dp row
     * height, 0.8 scale and 12dp spacing.
     */
    var secondaryItemTranslationY = 36.dp2px_f()
        private set
    /**
     * Starts at 2 because entries 0 to 2 are already shown when a list is set, so advanceSecondary
     * continues from the fourth entry.
     */
    private var currentIndex = 2
    private val scaleFactor = 0.8f
    private var verticalSpace = 12.dp2px_f()

    //region init
    private val itemViewsLazy = lazy {
        // The lookups are lazy so they run only after init has inflated the layout.
        arrayOf(
            findViewById<UserAwardView>(GodIncomeHeaderHolder.primaryItem),
            findViewById<UserAwardView>(GodIncomeHeaderHolder.secondaryItem),
            findViewById<UserAwardView>(GodIncomeHeaderHolder.nextSecondaryItem)
        )
    }

    init {
        // This must run before any use of mItems or findViewById, because the rows only exist once
        // the layout is inflated.
        LayoutInflater.from(context).inflate(LayoutIds.loopScrollView, this)

        // A zero pivotX makes scaling keep each row's left edge in place.
        mItems.forEach { view ->
            view?.apply { this.pivotX = 0f }
        }
        bindItemViews()
        // Null data sets every row's alpha to 0, so the view starts empty.
        setViewData(null)
    }
    //endregion

    private val itemHeight: Int
        get() = findViewById<UserAwardView?>(GodIncomeHeaderHolder.primaryItem)?.layoutParams?.height?.takeIf { it >= 0 }.orDefault(
            findViewById<UserAwardView?>(
                GodIncomeHeaderHolder.primaryItem
            )?.height.orDefault(0)
        )

    /**
     * Rotates the roles: the old primary becomes the next secondary, and advanceSecondary then
     * loads the next entry into it.
     */
    fun swapItems(){
        val primary = primaryItem
        primaryItem = secondaryItem
        secondaryItem = nextSecondaryItem
        nextSecondaryItem = primary
    }

    private fun updatePivotY() {
        // Negative layout heights such as wrap or match markers are rejected, and the measured
        // height is the fallback argument.
        val itemHeight = findViewById<UserAwardView>(GodIncomeHeaderHolder.primaryItem)?.layoutParams?.height?.takeIf { it >= 0 }.orDefault(
            findViewById<UserAwardView?>(GodIncomeHeaderHolder.primaryItem)?.height.orDefault(0)
        )
        // A pivot at the bottom edge makes rows scale toward their bottom.
        mItems.forEach { view ->
            view?.pivotY = itemHeight.toFloat()
        }
    }

    private fun updateSecondaryTranslation() {
        val height = itemHeight.toFloat()
        // Worked example: a 30dp row shrinks by 6dp at 0.8 scale, so with 12dp spacing the margin
        // is 6dp and the translation is 36dp. Because of the bottom pivot, the visible gap equals
        // verticalSpace.
        val shrinkHeight = (1 - scaleFactor) * height
        val margin = verticalSpace - shrinkHeight
        secondaryItemTranslationY = height + margin
        refreshItemPivots()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private fun stopAnimation() {
        animationHandler?.stop()
    }

    private fun bindItemViews() {
        primaryItem = findViewById(GodIncomeHeaderHolder.primaryItem)
        secondaryItem = findViewById(GodIncomeHeaderHolder.secondaryItem)
        nextSecondaryItem = findViewById(GodIncomeHeaderHolder.nextSecondaryItem)

        setCornerRadius()
        setItemSize()
        setVerticalSpace()
    }

    /**
     * Integer shift halves the value, so a 90px default gives a 45px radius.
     */
    fun setCornerRadius(radius: Int = defaultCornerRadius shr 1) {
        mItems.forEach { view ->
            view?.background = LuxShapeBuilder()
                .solid(ColorIds.itemBackground.getColor())
                .corner(radius = radius)
                .build()
        }
    }

    // value 1 width  value2 height
    fun setItemSize(size: Pair<Int, Int> = 200.dp2px() to 30.dp2px()) {
        val width = size.first
        val height = size.second
        mItems.forEach { view ->
            val itemLayoutParams = view?.layoutParams
            if (view != null && itemLayoutParams != null) {
                itemLayoutParams.width = width
                itemLayoutParams.height = height
            }
            // Assigning layoutParams again makes the new size take effect. Translation, pivot and
            // minimum height are then recomputed from the new height.
            view?.layoutParams = itemLayoutParams
        }
        updateSecondaryTranslation()
        updatePivotY()
        updateMinHeight()
    }

    fun setVerticalSpace(space: Float = 12.dp2px_f()){
        verticalSpace = space
        updateSecondaryTranslation()
        updateMinHeight()
    }

    fun setViewData(data: List<UserAwardViewData>?) {
        stopAnimation()
        // Null entries and duplicates are dropped, and the order is random on each call.
        viewData = data?.distinct()?.filterNotNull()?.shuffled()
        currentIndex = 2

        // An empty or null list hides all rows and leaves the animation stopped.
        if (viewData.isNullOrEmpty()) {
            mItems.forEach { it?.apply { alpha = 0f } }
            return
        }
        resetItemAppearance()
        val size = viewData?.size.orDefault(0)
        when {
            // A single entry shows only the primary row. Two entries show both rows with no
            // animation.
            size <= 1 -> {
                primaryItem?.setup(viewData?.get(0))
                secondaryItem?.alpha = 0f
            }

            size <= 2 -> {
                primaryItem?.setup(viewData?.get(0))
                secondaryItem?.setup(viewData?.get(1))
            }

            else -> {
                primaryItem?.setup(viewData?.get(0))
                secondaryItem?.setup(viewData?.get(1))
                nextSecondaryItem?.setup(viewData?.get(2))

                // 创建新的动画处理器
                if (animationHandler == null) {
                    animationHandler =
                        LoopScrollAnimationHandler(this, context as? FragmentActivity)
                }

                animationHandler?.start()
            }
        }
    }

    private fun refreshItemPivots() {
        mItems.forEach { view ->
            view?.pivotY = itemHeight.toFloat()
        }
        updateMinHeight()
    }

    fun advanceSecondary() {
        // Wraps around the list. For example, with four entries the index goes 2, 3, 0, 1, 2.
        currentIndex = if (currentIndex < viewData?.size.orDefault(0) - 1) {
            ++currentIndex
        } else {
            0
        }
        nextSecondaryItem?.setup(this.viewData?.getOrNull(currentIndex))
    }

    private fun resetItemAppearance() {
        primaryItem?.run {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            translationY = 0f
        }
        secondaryItem?.run {
            scaleX = scaleFactor
            scaleY = scaleFactor
            alpha = 0.5f
            translationY = secondaryItemTranslationY
        }
        // The next secondary row sits in the same place as the secondary row but fully
        // transparent.
        nextSecondaryItem?.run {
            scaleX = scaleFactor
            scaleY = scaleFactor
            alpha = 0f
            translationY = secondaryItemTranslationY
        }
    }

    private fun updateMinHeight() {
        // For a 30dp row and a 36dp translation, this gives 66dp, enough to show the primary row
        // and the translated row below it.
        minHeight = secondaryItemTranslationY.toInt() + itemHeight
    }

    private val mItems: Array<UserAwardView?>
        get() = itemViewsLazy.value
}
