package com.st.container.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import com.opensource.svgaplayer.SVGAParser
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import tab2.TabItem
import tab2.TabItemInfo

/**
 * Horizontal tab bar; selectedPosition indexes into mBottomNavigationHolders.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Created on first access, not at construction.
     */
    private val svgaParser: SVGAParser by lazy {
        SVGAParser(context)
    }

    var mBottomNavigationItems: ArrayList<TabItemInfo> = arrayListOf()
    var mBottomNavigationHolders: ArrayList<TabItem> = arrayListOf()
    var mAnimationDuration = Defaults.ANIMATION_DURATION
    private var selectedPosition = 0
    internal val tabSelectedListeners: ArrayList<OnTabSelectedListener> =
        ArrayList<OnTabSelectedListener>()
    private var viewPagerListener: OnTabSelectedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        // With clipping off, item content may draw outside the bar's bounds.
        clipToPadding = false
        clipChildren = false
        orientation = HORIZONTAL
    }

    fun addOnTabSelectedListener(tabSelectedListener: OnTabSelectedListener): BottomNavigationBar {
        tabSelectedListeners.add(tabSelectedListener)
        return this
    }

    fun selectTab(newPosition: Int, callListener: Boolean) {
        // callListener is also passed as forcedSelection, so selectTab(x, true) always fires
        // onTabSelected, never onTabReselected or onTabUnselected.
        updateSelection(newPosition, callListener, callListener)
    }

    private fun updateSelection(newPosition: Int, callListener: Boolean, forcedSelection: Boolean) {
        val oldPosition = selectedPosition
        if (oldPosition != newPosition) {
            // getOrNull tolerates out-of-range positions; selectedPosition is still updated. With
            // 3 holders, selectTab(5, false) deselects the current tab, selects none and stores 5.
            mBottomNavigationHolders.getOrNull(oldPosition)?.onDeselected()
            mBottomNavigationHolders.getOrNull(newPosition)?.onSelected()
            selectedPosition = newPosition
        }
        if (callListener) {
            dispatchTabSelected(oldPosition, newPosition, forcedSelection)
        }
    }

    internal fun dispatchTabSelected(oldPosition: Int, newPosition: Int, forcedSelection: Boolean) {
        if (tabSelectedListeners.isEmpty()) {
            return
        }
        for (listener in tabSelectedListeners) {
            if (forcedSelection) {
                listener.onTabSelected(newPosition)
            } else {
                // Non-forced path: same position gives onTabReselected; otherwise onTabSelected
                // for the new tab, then onTabUnselected for the old one unless it was -1.
                if (oldPosition == newPosition) {
                    listener.onTabReselected(newPosition)
                } else {
                    listener.onTabSelected(newPosition)
                    if (oldPosition != -1) {
                        listener.onTabUnselected(oldPosition)
                    }
                }
            }
        }
    }

    /**
     * Counts mBottomNavigationItems, not the holders list; the two can differ in size.
     */
    val tabCount: Int
        get() = mBottomNavigationItems.size

    interface OnTabSelectedListener {
        /**
         * Called when a tab enters the selected state.
         *
         * @param position The position of the tab that was selected
         */
        fun onTabSelected(position: Int)

        /**
         * Called when a tab exits the selected state.
         *
         * @param position The position of the tab that was unselected
         */
        fun onTabUnselected(position: Int)

        /**
         * Called when a tab that is already selected is chosen again by the user. Some applications
         * may use this action to return to the top level of a category.
         *
         * @param position The position of the tab that was reselected.
         */
        fun onTabReselected(position: Int)
    }

    /**
     * A [ViewPager.OnPageChangeListener] class which contains the necessary calls back to the
     * provided [BottomNavigationBar] so that the tab position is kept in sync.
     *
     *
     * The bar is held through a weak reference.
     */
    private class PageChangeListener internal constructor(
        bottomNavigationBar: BottomNavigationBar
    ) : ViewPager.OnPageChangeListener {
        private val barRef: WeakReference<BottomNavigationBar> =
            WeakReference(bottomNavigationBar)

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            //Ignore
        }

        override fun onPageScrollStateChanged(state: Int) {
            //Ignore
        }

        override fun onPageSelected(position: Int) {
            // Null once the bar has been collected; the page event is then dropped.
            val bar = barRef.get()
            // Selecting a tab sets the ViewPager item, which fires onPageSelected again; the
            // equal-position check stops that loop. Pages at or beyond tabCount are ignored.
            if (bar != null
                && bar.selectedPosition != position
                && position < bar.tabCount
            ) {
                bar.selectTab(position, true)
            }
        }

    }

    /**
     * An [OnTabSelectedListener] class which contains the necessary calls back
     * to the provided [ViewPager] so that the tab position is kept in sync.
     */
    private class ViewPagerTabSelector internal constructor(viewPager: ViewPager) :
        OnTabSelectedListener {
        private val viewPager: ViewPager
        override fun onTabSelected(position: Int) {
            // false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(position, false)
        }

        override fun onTabUnselected(position: Int) {
        }

        override fun onTabReselected(position: Int) {
        }

        init {
            this.viewPager = viewPager
        }
    }

    /**
     * Sets up a [ViewPager] with this bar.
     *
     *
     * This is accomplished by adding a listener to the ViewPager so that this bar is kept
     * in sync, and adding a listener to this bar to update the ViewPager.
     *
     * @param viewPager the ViewPager to link to.
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        // Each call adds a new listener pair; earlier ones stay registered, and the fields keep
        // only the latest.
        val selector = ViewPagerTabSelector(viewPager)
        viewPagerListener = selector
        addOnTabSelectedListener(selector)
        pageChangeListener = PageChangeListener(this)
        viewPager.addOnPageChangeListener(pageChangeListener!!)
    }

    companion object Defaults {
        const val ANIMATION_DURATION = 200L

        init {
            // Created once when the class loads; the instance is not kept
            LinearOutSlowInInterpolator()
        }
    }
}
