/*
 * Pager adapter that serves a fixed list of fragments, with titles from a replaceable array. The
 * behavior flag 1 passed to FragmentPagerAdapter is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
 * the visible page is resumed. instantiateItem sets the class loader on each fragment's saved
 * state through reflection.
 */
package com.zalvozo.songroom.module.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import logging.Logger2
import com.bx.soraka.trace.core.AppMethodBeat
import androidx.fragment.app.FragmentPagerAdapter

class EntSongRoomViewPager(
    fm: FragmentManager,
    fragments: List<Fragment>
) :
    FragmentPagerAdapter(fm, 1) {


    private var fragments: List<Fragment> = ArrayList()
    private var titles: Array<String> = arrayOf("赏金赛", "门票赛")

    init {
        this.fragments = fragments
    }

    override fun getItem(position: Int): Fragment {
        AppMethodBeat.i(66548)
        return fragments[position].also {
            AppMethodBeat.o(66548)
        }
    }

    fun setTitles(titles: Array<String>) {
        AppMethodBeat.i(66546)
        this.titles = titles
        AppMethodBeat.o(66546)
    }

    override fun getCount(): Int {
        AppMethodBeat.i(66547)
        return fragments.size.also {
            AppMethodBeat.o(66547)
        }
    }

    /**
     * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged, so
     * pages are instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        AppMethodBeat.i(66551)
        return POSITION_NONE.also {
            AppMethodBeat.o(66551)
        }
    }

    /**
     * The super call is not made, so pages moving out of range stay attached to the
     * FragmentManager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        AppMethodBeat.i(66549)
        AppMethodBeat.o(66549)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        AppMethodBeat.i(66550)
        val fragment = super.instantiateItem(container, position)

        try {
            // Reads the private saved-state Bundle so its class loader can be set before the
            // fragment restores from it; any reflection failure is only logged.
            @SuppressLint("SoonBlockedPrivateApi") val saveFragmentStateField = Fragment::class.java.getDeclaredField("mSavedFragmentState")
            saveFragmentStateField.isAccessible = true
            val savedState = saveFragmentStateField[fragment] as Bundle
            if (savedState != null) savedState.classLoader = Fragment::class.java.classLoader
        } catch (e: Exception) {
            Logger2.log("TAG", "Could not get mSavedFragmentState field: $e")
        }

        AppMethodBeat.o(66550)
        return fragment
    }

    /**
     * Positions beyond the titles array get an empty title; for example, three fragments with the
     * two default titles leave the third tab blank.
     */
    override fun getPageTitle(position: Int): CharSequence = if (position >= titles.size) "" else titles[position]
}
