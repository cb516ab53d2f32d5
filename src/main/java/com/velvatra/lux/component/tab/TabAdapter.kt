package com.velvatra.lux.component.tab

/**
 * What a LuxTabLayout shows: how many tabs, the title of each, and who hears that a tab was
 * chosen.
 */
interface TabAdapter {
    fun getCount(): Int

    fun getTitle(index: Int): CharSequence?

    fun setOnTabSelectListener(listener: TabSelectListener?)

    /** Passes the tab chosen at index on to the listener. */
    fun onTabSelected(index: Int)

    interface TabSelectListener {
        fun onTabSelected(tabIndex: Int)
    }
}
