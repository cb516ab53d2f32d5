/*
 * Feeds a view pager one gift list fragment per tab, passing each tab's TabInfo in the fragment's
 * arguments. Page ids come from the tab id, so a page's identity follows its tab rather than its
 * position.
 */
package app.gift.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bx.im.gift.im.BxImGiftListFragment
import com.bx.im.repository.model.TabInfo
import logging.Logger2

class BxImGiftPageAdapter(
    fragmentManager: FragmentManager,
    val tabList: List<TabInfo>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = BxImGiftListFragment()
        val args = Bundle()
        // A position outside tabList still gets a fragment, but its Bundle holds no TAB_INFO.
        tabList.getOrNull(position)?.let {
            args.putSerializable("TAB_INFO", it)
        }
        fragment.arguments = args
        Logger2.log("BxImGiftPageAdapter getItem create:$position , ${tabList.getOrNull(position) ?: ""}")
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // A position outside tabList yields id 0.
        return tabList.getOrNull(position)?.tabId?.hashCode()?.toLong() ?: 0
    }
}
