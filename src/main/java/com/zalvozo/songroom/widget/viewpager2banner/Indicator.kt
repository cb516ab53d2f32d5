package com.zalvozo.songroom.widget.viewpager2banner

import android.view.View
import android.widget.RelativeLayout

/**
 * The page marks a [Banner] shows: its view, where it sits in the banner, and the pager's events.
 */
interface Indicator {
    fun getView(): View

    fun getParams(): RelativeLayout.LayoutParams

    fun initIndicatorCount(count: Int)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
