/*
 * Supplies the dialog's pages to a ViewPager from a fixed fragment list and keeps an editable
 * array of tab titles. Titles change through setPageTitle or updateTitles, and both call
 * notifyDataSetChanged. Because getItemPosition reports every page as changed, each of those calls
 * makes the pager rebuild its pages. instantiateItem gets or creates the fragment through the base
 * class, then sets a class loader on that fragment's saved-state bundle through reflection.
 */
package com.zalvozo.songroom.orderSong

import androidx.fragment.app.FragmentPagerAdapter as FragmentPagerAdapterBase
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import logging.Logger2
import com.bx.soraka.trace.core.AppMethodBeat
import java.lang.reflect.Field

class EntSongOrderSongViewPager(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentPagerAdapterBase(fm, 1) {

    /**
     * Replaced in init by the constructor argument. The list is kept by reference, not copied.
     */
    private var fragments: List<Fragment> = ArrayList<Fragment>()
    /**
     * Default titles follow the order in which the dialog adds its pages.
     */
    private var titles: Array<String> = arrayOf("大家已点", "我要点歌")

    init {
        AppMethodBeat.i(71913)
        this.fragments = fragments
        AppMethodBeat.o(71913)
    }

    override fun getCount(): Int {
        AppMethodBeat.i(71907)
        val count = fragments.size
        AppMethodBeat.o(71907)
        return count
    }

    override fun getItem(position: Int): Fragment {
        AppMethodBeat.i(71909)
        // A position outside the list throws IndexOutOfBoundsException.
        val item = fragments[position]
        AppMethodBeat.o(71909)
        return item
    }

    override fun getItemPosition(`object`: Any): Int {
        AppMethodBeat.i(71912)
        AppMethodBeat.o(71912)
        // Every notifyDataSetChanged, including title
        // changes, makes the pager treat all pages as changed.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Empty override: the base implementation is never called, so a fragment is not detached when
     * the pager destroys its page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        AppMethodBeat.i(71910)
        AppMethodBeat.o(71910)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        AppMethodBeat.i(71911)
        val fragment = super.instantiateItem(container, position)
        // The field is looked up by its private name in androidx Fragment. Any failure is caught
        // and only logged, including a null state bundle failing the cast, and the fragment is
        // returned either way.
        try {
            val mSavedFragmentStateField: Field =
                Fragment::class.java.getDeclaredField("mSavedFragmentState")
            mSavedFragmentStateField.setAccessible(true)
            val savedFragmentState = mSavedFragmentStateField.get(fragment) as Bundle
            savedFragmentState.setClassLoader(Fragment::class.java.getClassLoader())
        } catch (e: Exception) {
            Logger2.error("TAG", "Could not get mSavedFragmentState field: $e")
        }
        AppMethodBeat.o(71911)
        return fragment
    }

    fun setPageTitle(position: Int, title: String?) {
        AppMethodBeat.i(71905)
        // An out-of-range position is ignored with no refresh. A null title keeps the old text but
        // still triggers notifyDataSetChanged.
        if (position >= 0 && position < titles.size) {
            if (null != title) {
                titles[position] = title
            }
            notifyDataSetChanged()
        }
        AppMethodBeat.o(71905)
    }

    fun updateTitles(titles: Array<String>) {
        AppMethodBeat.i(71904)
        // The new array is used by reference, and its size may differ from the page count.
        this.titles = titles
        notifyDataSetChanged()
        AppMethodBeat.o(71904)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions past the array get an empty title. For example, with three pages and two
        // titles, page 2 shows "".
        return if (position >= titles.size) "" else titles[position]
    }
}
