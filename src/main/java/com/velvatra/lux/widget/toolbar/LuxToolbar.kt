package com.velvatra.lux.widget.toolbar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.text2.StatusBarUtil

/**
 * The screens' title bar, 44 dp high: items on the left and on the right, and a centered title,
 * either text or an inflated view. Immersion type 1 adds the status bar's height on top, for
 * screens drawn under a transparent status bar.
 */
class LuxToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
    private val leftItems = mutableListOf<ToolbarItem>()
    private val rightItems = mutableListOf<ToolbarItem>()
    private val leftContainer = container(Gravity.START or Gravity.CENTER_VERTICAL)
    private val rightContainer = container(Gravity.END or Gravity.CENTER_VERTICAL)
    private val titleContainer = FrameLayout(context)

    /** The title's text view; null while a custom title view is set. */
    var titleView: TextView? = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(0xFF2F2F2F.toInt())
        paint.isFakeBoldText = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
    }
        private set

    init {
        titleContainer.addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        addView(leftContainer, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START or Gravity.BOTTOM))
        addView(rightContainer, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.BOTTOM))
    }

    private fun container(gravity: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        this.gravity = gravity
    }

    fun setTitle(title: CharSequence?): LuxToolbar {
        titleView?.text = title
        return this
    }

    fun setTitle(titleRes: Int): LuxToolbar = setTitle(context.getString(titleRes))

    /** Replaces the title with the layout, inflated; returns its root. */
    fun setTitleView(layoutRes: Int): View {
        titleContainer.removeAllViews()
        titleView = null
        return LayoutInflater.from(context).inflate(layoutRes, titleContainer, false).also {
            titleContainer.addView(it)
        }
    }

    fun addLeftItem(item: ToolbarItem): LuxToolbar {
        leftItems.add(item)
        leftContainer.addView(item.getView(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        return this
    }

    fun addRightItem(item: ToolbarItem): LuxToolbar {
        rightItems.add(item)
        rightContainer.addView(item.getView(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        return this
    }

    /** The item at index, counting the left items first, then the right ones; null past the end. */
    fun getItem(index: Int): ToolbarItem? = (leftItems + rightItems).getOrNull(index)

    /** Applies the items' current state to their views again. */
    fun refresh() {
        (leftItems + rightItems).forEach { it.bind() }
    }

    /** 1 puts the bar below a transparent status bar, 0 at the top of the view. */
    fun setImmersionType(type: Int) {
        setPadding(paddingLeft, if (type == 1) StatusBarUtil.getStatusBarHeight(context) else 0, paddingRight, paddingBottom)
        requestLayout()
    }

    /** The bar's height with the space kept for the status bar. */
    fun getToolbarHeight(): Int = barHeight + paddingTop

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(getToolbarHeight(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
