package com.velvatra.lux.component.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.velvatra.lux.component.tab.title.SimplePagerTitleView

/**
 * A row of tab titles taken from the adapter. The selected title is drawn larger and darker than
 * the others; tapping a title selects it and tells the adapter.
 */
class LuxTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var adapter: TabAdapter? = null
        set(value) {
            field = value
            buildTabs()
        }

    var selectedIndex = 0
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics).toInt()

    private fun buildTabs() {
        removeAllViews()
        val adapter = adapter ?: return
        val padding = sp(12f)
        for (index in 0 until adapter.getCount()) {
            val title = SimplePagerTitleView(context).apply {
                text = adapter.getTitle(index)
                setNormalColor(0xFF999999.toInt())
                setSelectedColor(0xFF1D1D1D.toInt())
                setNormalSize(sp(15f))
                setSelectedSize(sp(17f))
                setPadding(padding, 0, padding, 0)
                setOnClickListener {
                    selectTab(index)
                    adapter.onTabSelected(index)
                }
            }
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        selectTab(selectedIndex)
    }

    /** Marks the tab at index selected and every other one not; an index past the end selects none. */
    fun selectTab(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            val title = getChildAt(i) as? SimplePagerTitleView ?: continue
            if (i == index) title.onSelected(i, childCount) else title.onDeselected(i, childCount)
        }
    }
}
