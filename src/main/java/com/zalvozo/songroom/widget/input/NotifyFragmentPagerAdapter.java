/*
 * Feeds a ViewPager from a replaceable list of fragments and an optional title array.
 * updateFragments and updateTitles swap the shared list or array and call notifyDataSetChanged.
 * Because getItemPosition reports every page as gone, the pager then asks for each page again, and
 * the base adapter finds or creates fragments by the hashCode-based ids from getItemId.
 */
package com.zalvozo.songroom.widget.input;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

public class NotifyFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied; a null or empty list yields zero pages.
     */
    private List<T> mFragments;
    /**
     * Null until updateTitles is called, since the constructor passes null to init.
     */
    private String[] mTitles;

    public NotifyFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        AppMethodBeat.i(24494);
        init(fragments, null);
        AppMethodBeat.o(24494);
    }

    private void init(List<T> fragments, String[] titles) {

        this.mFragments = fragments;
        this.mTitles = titles;

    }

    @Override
    public int getCount() {
        AppMethodBeat.i(24498);
        int count = mFragments != null && !mFragments.isEmpty() ? mFragments.size() : 0;
        AppMethodBeat.o(24498);
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        AppMethodBeat.i(24497);
        Fragment fragment =mFragments.get(position);
        AppMethodBeat.o(24497);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        AppMethodBeat.i(24499);
        // FragmentPagerAdapter tags attached fragments with this id, so a new fragment instance at
        // the same position gets a new id and is not mistaken for the one it replaces.
        long itemId = mFragments.get(position).hashCode();
        AppMethodBeat.o(24499);
        return itemId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set, or an empty array, every page title is the empty string.
        if (mTitles!= null && mTitles.length != 0) {
        return mTitles[position];
        }
        return "";
    }

    /**
     * Replaces the list by reference; every page is then rebuilt because getItemPosition returns
     * POSITION_NONE.
     */
    public void updateFragments(List<T> fragments) {
        AppMethodBeat.i(24496);
        mFragments = fragments;
        notifyDataSetChanged();
        AppMethodBeat.o(24496);
    }

    public void updateTitles(String[] titles) {
        AppMethodBeat.i(24495);
        this.mTitles = titles;
        notifyDataSetChanged();
        AppMethodBeat.o(24495);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 每次刷新都重建页面
        return PagerAdapter.POSITION_NONE;
    }
}
