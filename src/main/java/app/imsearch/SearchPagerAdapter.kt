/*
 * Supplies the two pages of the IM search pager: the search page at position 0 and the result page
 * at every other position. getItem first asks PatchDispatcher and returns its fragment when the
 * call is supported.
 */
package app.imsearch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.base.ToolbarFragment

import com.bx.im.search.IMSearchFragment
import com.bx.im.search.IMSearchResultFragment
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

import androidx.fragment.app.FragmentPagerAdapter

class SearchPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(position), this, false, 1790, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Fragment
        }
        AppMethodBeat.i(171929)
        // Any position other than 0, such as 1, yields a new IMSearchResultFragment, and getCount
        // limits positions to 0 and 1.
        val fragment: ToolbarFragment = if (position != 0) {
            IMSearchResultFragment.newInstance()
        } else {

            IMSearchFragment.newInstance()
        }
        AppMethodBeat.o(171929)
        return fragment
    }

    override fun getCount() = 2

}
