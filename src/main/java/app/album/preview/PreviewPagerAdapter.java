/*
 * Supplies a ViewPager2 with one PhotoPreviewFragment per album item, kept in the items list that
 * setData refills. getItemId gives each page a stable id from its file path's hash, or from the
 * item's own hash when there is no path. containsItem tests an id against every current item, so
 * the pager can tell whether a kept fragment still belongs. createFragment records the latest
 * requested index in position.
 */
package app.album.preview;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

public class PreviewPagerAdapter extends FragmentStateAdapter {

    //最近一次创建页面的下标
    public int position;

    /**
     * Created once in the constructor and filled in place by setData. getData returns this same
     * list, so edits made through it do not call notifyDataSetChanged.
     */
    public ArrayList<AlbumItem> items;

    public PreviewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        AppMethodBeat.i(147807);
        items = new ArrayList<>();
        AppMethodBeat.o(147807);
    }


    /**
     * 用传入的列表替换当前数据
     */
    public void setData(List<AlbumItem> items) {
        if (PatchDispatcher.dispatch(new Object[]{items}, this, false, 3906, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(147818);
        // Clearing and refilling keeps the same list object. notifyDataSetChanged then makes the
        // pager re-check every page.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
        AppMethodBeat.o(147818);
    }

    public AlbumItem getItem(int position) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3906, 5);
        if (proxy.isSupported) {
            return (AlbumItem) proxy.result;
        }
        AppMethodBeat.i(147822);
        // Out-of-range positions, including negative ones, give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            AlbumItem albumItem = items.get(position);
            AppMethodBeat.o(147822);
            return albumItem;
        }
        AppMethodBeat.o(147822);
        return null;
    }


    public List<AlbumItem> getData() {
        return items;
    }


    @Override
    public int getItemCount() {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[0], this, false, 3906, 1);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        AppMethodBeat.i(147811);
        int size = items.size();
        AppMethodBeat.o(147811);
        return size;
    }

    @Override
    public long getItemId(int position) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3906, 2);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        AppMethodBeat.i(147813);
        // Unlike getItem, this indexes directly, so position must lie within 0 to size minus 1.
        AlbumItem item = items.get(position);
        // A null entry gets the id -1.
        if (item == null) {
            AppMethodBeat.o(147813);
            return -1;
        }
        // The path's String hash is widened to long. Two entries with the same path therefore
        // share an id, such as the same photo listed twice. Items without a path fall back to
        // AlbumItem.hashCode.
        if (!TextUtils.isEmpty(item.getFilePath())) {
            long hashCode = item.getFilePath().hashCode();
            AppMethodBeat.o(147813);
            return hashCode;
        }
        long hashCode = item.hashCode();
        AppMethodBeat.o(147813);
        return hashCode;
    }

    @Override
    public boolean containsItem(long itemId) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Long(itemId)}, this, false, 3906, 3);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        AppMethodBeat.i(147816);
        // Every item is compared by the id getItemId gives it, since an id may belong to any page
        // that is still in the list.
        for (int i = 0; i < items.size(); i++) {
            // The cost is linear in the list size, with one getItemId call and its dispatcher
            // check per item.
            if (getItemId(i) == itemId) {
                AppMethodBeat.o(147816);
                return true;
            }
        }
        AppMethodBeat.o(147816);
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PatchResult proxy = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3906, 0);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        AppMethodBeat.i(147809);
        this.position = position;
        // items.get throws for an index outside the list. The pager asks only for indices below
        // getItemCount.
        Fragment photoPreviewFragment = PhotoPreviewFragment.newInstance(items.get(position));
        AppMethodBeat.o(147809);
        return photoPreviewFragment;
    }

}
