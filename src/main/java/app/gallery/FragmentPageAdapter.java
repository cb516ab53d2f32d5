/*
 * Supplies a ViewPager with fragments looked up by position in the list given at construction.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Read live by getItem and getCount, so after the list changes, notifyDataSetChanged is needed
     * for the pager to see it.
     */
    public List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3871, 0);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        AppMethodBeat.i(142695);
        // position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        Fragment fragment = fragments.get(position);
        AppMethodBeat.o(142695);
        return fragment;
    }

    @Override
    public int getCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 3871, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(142696);
        int size = fragments.size();
        AppMethodBeat.o(142696);
        return size;
    }
}
