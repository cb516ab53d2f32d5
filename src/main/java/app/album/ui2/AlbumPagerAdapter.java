/*
 * Feeds a ViewPager2 with one AlbumPhotoFragment per AlbumItem in a list. Page ids come from each
 * item's hashCode. containsItem scans the same list with the same hash, so ids it reports match
 * those from getItemId. createFragment also records the position it last built.
 */
package app.album.ui2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.luxalbum.model.AlbumItem;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public class AlbumPagerAdapter extends FragmentStateAdapter {

    /**
     * Backing list, also handed out directly by getData, so changes made through either path
     * affect the same pages.
     */
    public ArrayList<AlbumItem> items;
    public int currentPosition;

    public AlbumPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        AppMethodBeat.i(13998);
        this.items = new ArrayList<>();
        AppMethodBeat.o(13998);
    }

    public void addItems(List<AlbumItem> items) {
        // When the dispatcher reports the call as supported, the body is skipped and the items are
        // not added.
        if (PatchDispatcher.dispatch(new Object[]{items}, this, false, 4998, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(14008);
        // Appends in order, so new pages follow the existing ones; duplicates are kept as separate
        // pages with equal ids.
        this.items.addAll(items);
        AppMethodBeat.o(14008);
    }

    public AlbumItem getItem(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 4998, 2);
        if (result.isSupported) {
            return (AlbumItem) result.result;
        }
        AppMethodBeat.i(14005);
        // Positions at or past the end give null instead of throwing; a negative position still
        // throws from ArrayList.get.
        if (position >= items.size()) {
            // Each early return closes the tracing bracket with the same id before leaving.
            AppMethodBeat.o(14005);
            return null;
        }
        AlbumItem item = this.items.get(position);
        AppMethodBeat.o(14005);
        return item;
    }

    public List<AlbumItem> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4998, 1);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(14001);
        int size = items.size();
        AppMethodBeat.o(14001);
        return size;
    }

    @Override
    public long getItemId(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 4998, 4);
        if (result.isSupported) {
            return (Long) result.result;
        }
        AppMethodBeat.i(14011);
        // Unlike getItem, there is no bounds check here, so an out-of-range position throws; a
        // null entry maps to -1.
        AlbumItem item = items.get(position);
        if (item == null) {
            AppMethodBeat.o(14011);
            return -1;
        }
        // The int hash widens to long, so an item hashing to 42 gets id 42 and one hashing to -7
        // gets id -7.
        long itemId = item.hashCode();
        AppMethodBeat.o(14011);
        return itemId;
    }

    @Override
    public boolean containsItem(long itemId) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Long(itemId)}, this, false, 4998, 5);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(14014);
        int size = items.size();
        // Every item is compared, since an id may belong to any page that is still in the list.
        // This must agree with getItemId, or FragmentStateAdapter treats the page's fragment as
        // removed.
        boolean containsItem = false;
        for (int i = 0; i < size; i++) {
            AlbumItem item = items.get(i);
            // Null entries are skipped, so they never match the -1 that getItemId gives them.
            if (item != null && item.hashCode() == itemId) {
                containsItem = true;
                break;
            }
        }
        AppMethodBeat.o(14014);
        return containsItem;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 4998, 0);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        AppMethodBeat.i(13999);
        // It holds the last created position, which is not necessarily the
        // page on screen.
        currentPosition = position;
        // ArrayList.get throws for a position outside the list; the item is handed to the fragment
        // through its arguments.
        AlbumPhotoFragment fragment = AlbumPhotoFragment.newInstance(items.get(position));
        AppMethodBeat.o(13999);
        return fragment;
    }
}
