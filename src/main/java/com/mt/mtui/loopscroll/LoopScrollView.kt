/*
 * Shows a vertical carousel of award entries with three stacked item views whose roles (primary,
 * secondary, next secondary) rotate. setViewData cleans and shuffles the list and fills the first
 * three entries into the views. Only when there are at least three entries does it create a
 * LoopScrollAnimationHandler with this view and start it. rotateItems and advanceIndex shift the
 * roles and load the next entry into the hidden slot. The size and spacing setters recompute the
 * secondary offset, the bottom pivots and the minimum height, all of which depend on itemHeight.
 */
package com.mt.mtui.loopscroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.award.UserAwardViewData
import com.velvatra.lux.utils.LuxShapeBuilder
import com.velvatra.lux.utils.getColor as c
import resourceid.R
import kotlin.properties.ObservableProperty
import app.text2.dp2px
import app.text2.dp2pxFloat
import app.text2.dp2px_f
import app.text2.orDefault

class LoopScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Halved by the default of setCornerRadius, which gives a 15dp radius.
         */
        val DEFAULT_CORNER_RADIUS = 30.dp2px()
    }

    /**
     * Assignments of zero or less are dropped, so the property keeps its last accepted value; the
     * next line's delegate drops only negative values.
     */
    var durationSeconds: Float by PositiveFloatProperty(1.5f)
    var timerIntervalSeconds: Float by NonNegativeFloatProperty(3f)

    var primaryItem: UserAwardView? = null
        private set
    var secondaryItem: UserAwardView? = null
        private set
    var nextSecondaryItem: UserAwardView? = null
        private set
    private var viewData: List<UserAwardViewData>? = null
    private var animationHandler: LoopScrollAnimationHandler? = null

    var secondaryItemTranslationY = 36.dp2px_f()
        private set

    /**
     * Index in viewData of the entry last loaded into nextSecondaryItem; it starts at 2 because
     * setViewData fills the three views with entries 0, 1 and 2.
     */
    private var currentIndex = 2
    private val secondaryScale = 0.8f
    private var verticalSpace = 12.dp2px_f()

    /**
     * Fixed-order array of the three inflated views, separate from the rotating role references;
     * an entry is null if the layout lacks that id.
     */
    private val mItems by lazy {
        arrayOf(
            findViewById<UserAwardView>(R.id.primary_item),
            findViewById<UserAwardView>(R.id.secondary_item),
            findViewById<UserAwardView>(R.id.next_secondary_item)
        )
    }

    // Layout height of the primary item view if set, otherwise its measured height
    private val itemHeight: Int
        get() = findViewById<UserAwardView>(R.id.primary_item)?.run { layoutParams?.height?.takeIf { it >= 0 }.orDefault(height) }.orDefault(0)

    /**
     * Inflation must come first so the lookups find the views; initViews then sets sizes through
     * layout params, so itemHeight is known before any measurement.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.loop_scroll_item_view, this)
        mItems.forEach { it?.pivotX = 0f }
        initViews()
        setViewData(null)
    }

    fun rotateItems() {
        val previousPrimary = primaryItem
        primaryItem = secondaryItem
        secondaryItem = nextSecondaryItem
        // Cyclic shift: the old primary becomes the hidden next slot, where advanceIndex loads new
        // data.
        nextSecondaryItem = previousPrimary
    }

    fun updatePivotY() {
        mItems.forEach { it?.pivotY = itemHeight.toFloat() }
    }

    fun updateSecondaryTranslation() {
        // Scaling by secondaryScale about the bottom pivot moves the visible top down by 0.2 of
        // the height, and that shift is subtracted so the visible gap equals verticalSpace; with
        // itemHeight 90 and verticalSpace 36 the result is 90 + (36 - 18) = 108.
        secondaryItemTranslationY = (itemHeight) + (verticalSpace - (itemHeight * (1f - secondaryScale)))
        resetPivots()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun stopAnimation() {
        animationHandler?.stop()
    }

    fun initViews() {
        primaryItem = findViewById(R.id.primary_item)
        secondaryItem = findViewById(R.id.secondary_item)
        nextSecondaryItem = findViewById(R.id.next_secondary_item)
        setCornerRadius()
        setItemSize()
        setVerticalSpace()
    }

    fun setCornerRadius(radius: Int = DEFAULT_CORNER_RADIUS shr 1) {
        mItems.forEach {
            it?.background = LuxShapeBuilder()
                .solid(R.color.color_F3F3F3.c())
                .corner(radius = radius)
                .build()
        }
    }

    fun setItemSize(size: Pair<Int, Int> = 200.dp2px() to 30.dp2px()) {
        val (width, height) = size
        mItems.forEach {
            // Changes the existing params object in place, then reassigns it so the new size takes
            // effect.
            it?.layoutParams = it?.layoutParams?.apply {
                this.width = width
                this.height = height
            }
        }
        // The translation, the pivots and the minimum height all read itemHeight, so they are
        // recomputed after the new height is set.
        updateSecondaryTranslation()
        updatePivotY()
        updateMinHeight()
    }

    fun setVerticalSpace(space: Float = 12.dp2px_f()) {
        verticalSpace = space
        updateSecondaryTranslation()
        updateMinHeight()
    }

    fun setViewData(viewData: List<UserAwardViewData>?) {
        // Halts any running animation before the list is replaced.
        stopAnimation()
        this.viewData = viewData
            ?.distinct()
            ?.filterNotNull()
            ?.shuffled()
        // Reset so that advancing starts after the three entries shown below.
        currentIndex = 2
        if (this.viewData.isNullOrEmpty()) {
            mItems.forEach { it?.alpha = 0f }
            return
        } else {
            resetItemStyles()
        }
        //展示多条时
        val items = this.viewData?.size.orDefault(0)
        // After the empty check, this branch only sees exactly one entry; nextSecondaryItem stays
        // transparent from resetItemStyles.
        if (items <= 1) {
            primaryItem?.setup(this.viewData?.get(0))
            secondaryItem?.alpha = 0f
            return
        } else if (items <= 2) {
            primaryItem?.setup(this.viewData?.get(0))
            secondaryItem?.setup(this.viewData?.get(1))
            return
        }
        // 重置初始状态
        primaryItem?.setup(this.viewData?.get(0))
        secondaryItem?.setup(this.viewData?.get(1))
        nextSecondaryItem?.setup(this.viewData?.get(2))

        // 初始化动画处理器
        if (animationHandler == null) {
            // The cast yields null when the context is not a FragmentActivity; the handler is
            // created once and reused by later calls.
            animationHandler = LoopScrollAnimationHandler(this, context as? FragmentActivity)
        }
        animationHandler?.start()
    }

    fun resetPivots() {
        mItems.forEach { it?.pivotY = itemHeight.toFloat() }
        updateMinHeight()
    }

    fun advanceIndex() {
        // Wraps to 0 after the last index: with 3 entries the first call goes from 2 to 0, and
        // with 5 entries the sequence is 2, 3, 4, 0.
        currentIndex = if (currentIndex < (viewData?.size.orDefault(0) - 1)) {
            currentIndex + 1
        } else {
            0
        }
        nextSecondaryItem?.setup(this.viewData?.getOrNull(currentIndex))
    }

    fun resetItemStyles() {
        primaryItem?.apply {
            scaleX = 1.0f
            scaleY = 1.0f
            alpha = 1.0f
            translationY = 0f
        }

        secondaryItem?.apply {
            scaleX = secondaryScale
            scaleY = secondaryScale
            alpha = 0.5f
            translationY = secondaryItemTranslationY.toFloat()
        }

        // Sits at the secondary position but fully transparent, so it waits behind the secondary
        // item.
        nextSecondaryItem?.apply {
            scaleX = secondaryScale
            scaleY = secondaryScale
            alpha = 0f
            translationY = secondaryItemTranslationY.toFloat()
        }
    }

    fun updateMinHeight() {
        // Tall enough to hold the layout box of the translated secondary item below the primary
        // one.
        setMinHeight(secondaryItemTranslationY.toInt().plus(itemHeight))
    }

    // Ignores assignments of values that are not greater than zero
    private class PositiveFloatProperty(
        initialValue: Float
    ) : ObservableProperty<Float>(initialValue) {
        override fun beforeChange(
            property: kotlin.reflect.KProperty<*>,
            oldValue: Float,
            newValue: Float
        ): Boolean {
            return newValue > 0f
        }
    }

    // Ignores assignments of negative values
    private class NonNegativeFloatProperty(
        initialValue: Float
    ) : ObservableProperty<Float>(initialValue) {
        override fun beforeChange(
            property: kotlin.reflect.KProperty<*>,
            oldValue: Float,
            newValue: Float
        ): Boolean {
            return newValue >= 0f
        }
    }
}
