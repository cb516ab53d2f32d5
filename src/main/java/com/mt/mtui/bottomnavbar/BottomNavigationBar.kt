/*
 * A horizontal LinearLayout that tracks a selected tab index over item data and their ActionItem
 * holders. A selection change tells the old holder to update and the new one that it was clicked,
 * stores the index, and then, if asked, notifies the registered TabSelectedListeners.
 * setupWithViewPager links both ways: a tab selection moves the pager through
 * ViewPagerTabListener, and a page change selects the matching tab through PageChangeListener.
 */
package com.mt.mtui.bottomnavbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bx.soraka.trace.core.AppMethodBeat
import java.lang.ref.WeakReference
import l1.Helper
import app.actionitem.ActionItem
import app.actionitem.ItemInfo
import sl.SvgaParser

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** 底部导航条目集合 */
    var mBottomNavigationItems: ArrayList<ItemInfo> = arrayListOf()
        set(value) {
            AppMethodBeat.i(58062)
            field = value
            AppMethodBeat.o(58062)
        }

    /** 底部导航条目视图集合 */
    var mBottomNavigationHolders: ArrayList<ActionItem> = arrayListOf()
        set(value) {
            AppMethodBeat.i(58064)
            field = value
            AppMethodBeat.o(58064)
        }

    /**
     * Starts at 0, so the first tab counts as selected without any holder callback having run.
     */
    private var selectedPosition: Int = 0

    /** viewpager 监听器 */
    private var viewPagerTabListener: TabSelectedListener? = null

    /** viewpager监听器 */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /** 切换动画间隔 */
    var mAnimationDuration: Long = 200

    /** svga加载器 */
    private val svgaParserLazy = lazy {
        AppMethodBeat.i(58054)
        val parser = SvgaParser(context)
        AppMethodBeat.o(58054)
        parser
    }

    /**  tab监听器 */
    private val tabSelectedListeners = ArrayList<TabSelectedListener>()

    init {
        AppMethodBeat.i(58104)
        clipToPadding = false
        clipChildren = false
        orientation = HORIZONTAL
        AppMethodBeat.o(58104)
    }

    private val svgaParser: SvgaParser
        get() {
            AppMethodBeat.i(58065)
            val value = svgaParserLazy.value
            AppMethodBeat.o(58065)
            return value
        }

    val tabCount: Int
        get() {
            AppMethodBeat.i(58069)
            val size = mBottomNavigationItems.size
            AppMethodBeat.o(58069)
            return size
        }

    fun addOnTabSelectedListener(tabSelectedListener: TabSelectedListener): BottomNavigationBar {
        AppMethodBeat.i(58080)
        tabSelectedListeners.add(tabSelectedListener)
        AppMethodBeat.o(58080)
        return this
    }

    /**
     * Passes callListener as forcedSelection too, so listeners notified from here always get only
     * onTabSelected, even for the tab that is already selected. Example: selectTab(2, true) from
     * tab 1 updates holder 1, clicks holder 2 and sends onTabSelected(2) but no
     * onTabUnselected(1).
     */
    fun selectTab(newPosition: Int, callListener: Boolean) {
        AppMethodBeat.i(58091)
        setSelectedPosition(newPosition, callListener, callListener)
        AppMethodBeat.o(58091)
    }

    /**
     * getOrNull makes an index with no holder a no-op for the holders, but selectedPosition still
     * takes it. Listeners are notified even when the index has not changed.
     */
    fun setSelectedPosition(newPosition: Int, callListener: Boolean, forcedSelection: Boolean) {
        AppMethodBeat.i(58093)
        val oldPosition = selectedPosition
        if (oldPosition != newPosition) {
            val oldHolder = mBottomNavigationHolders.getOrNull(oldPosition)
            oldHolder?.onItemUpdate()
            val newHolder = mBottomNavigationHolders.getOrNull(newPosition)
            newHolder?.onItemClick()
            selectedPosition = newPosition
        }
        if (callListener) {
            notifyTabSelected(oldPosition, newPosition, forcedSelection)
        }
        AppMethodBeat.o(58093)
    }

    /**
     * Without forcing, the same index means onTabReselected. A change means onTabSelected for the
     * new index and then onTabUnselected for the old one, unless the old index is -1.
     */
    fun notifyTabSelected(oldPosition: Int, newPosition: Int, forcedSelection: Boolean) {
        AppMethodBeat.i(58094)
        if (tabSelectedListeners.isEmpty()) {
            AppMethodBeat.o(58094)
            return
        }

        tabSelectedListeners.forEach {
            if (forcedSelection) {
                it.onTabSelected(newPosition)
            } else if (oldPosition == newPosition) {
                it.onTabReselected(newPosition)
            } else {
                it.onTabSelected(newPosition)
                if (oldPosition != -1) {
                    it.onTabUnselected(oldPosition)
                }
            }
        }
        AppMethodBeat.o(58094)
    }

    /** 连接 viewpager */
    fun setupWithViewPager(viewPager: ViewPager) {
        // No endless loop: a page change calls selectTab, which moves the pager to that same page.
        // Because selectedPosition is updated before listeners run, the check in onPageSelected
        // ignores any repeat callback.
        AppMethodBeat.i(58077)
        val tabListener = ViewPagerTabListener(viewPager)
        viewPagerTabListener = tabListener
        addOnTabSelectedListener(tabListener)
        val pageListener = PageChangeListener(this)
        pageChangeListener = pageListener
        viewPager.addOnPageChangeListener(pageListener)
        AppMethodBeat.o(58077)
    }

    interface TabSelectedListener {
        /** 选中某tab */
        fun onTabSelected(position: Int)

        /** 选中重复的tab */
        fun onTabReselected(position: Int)

        /** 未选中某tab */
        fun onTabUnselected(position: Int)
    }

    /**
     * Passing false to setCurrentItem switches the page without a smooth scroll.
     */
    class ViewPagerTabListener(private val viewPager: ViewPager) : TabSelectedListener {
        init {
            AppMethodBeat.i(58046)
            AppMethodBeat.o(58046)
        }

        override fun onTabSelected(position: Int) {
            AppMethodBeat.i(58044)
            viewPager.setCurrentItem(position, false)
            AppMethodBeat.o(58044)
        }

        override fun onTabReselected(position: Int) {}

        override fun onTabUnselected(position: Int) {}
    }

    class PageChangeListener(bottomNavigationBar: BottomNavigationBar) : ViewPager.OnPageChangeListener {
        /**
         * The pager holds this listener, and the weak reference stops that listener from keeping
         * the bar alive.
         */
        private val bottomNavigationBarRef: WeakReference<BottomNavigationBar>

        init {
            AppMethodBeat.i(58042)
            bottomNavigationBarRef = WeakReference(bottomNavigationBar)
            AppMethodBeat.o(58042)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            AppMethodBeat.i(58040)
            val bar = bottomNavigationBarRef.get()
            if (bar != null) {
                // Skips pages that are already selected and pages beyond the number of items.
                if (bar.selectedPosition != position && position < bar.tabCount) {
                    bar.selectTab(position, true)
                }
            }
            AppMethodBeat.o(58040)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    companion object {
        private val helper = Helper()
    }
}
