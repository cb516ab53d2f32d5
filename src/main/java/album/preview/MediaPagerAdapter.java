/*
 * Feeds a ViewPager with one inflated preview page per MediaItem, loading each item's filePath
 * into the page's ImageView through ImageLoader2. Pages are built in instantiateItem, keyed by
 * their own view, and removed in destroyItem. Because getItemPosition always reports
 * POSITION_NONE, a notifyDataSetChanged call drops every existing page and builds it again from
 * items. Several methods first ask PatchDispatcher and skip their body when it reports the call as
 * supported.
 */
package album.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bx.core.common.MediaItem;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import res.Ids;
import res.Layouts;

import java.util.ArrayList;

import app.meta.StringUtils;

import app.media4.ImageLoader2;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 图片预览的滑动适配器
 */

public class MediaPagerAdapter extends PagerAdapter {

    /**
     * Shared with the caller, not copied; may be null, which gives zero pages.
     */
    public ArrayList<MediaItem> items;
    public Context context;

    public MediaPagerAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchDispatcher.dispatch(new Object[] {container, new Integer(position), object}, this, false, 3199, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(138492);
        container.removeView((View) object);
        AppMethodBeat.o(138492);
    }

    @Override
    public int getCount() {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[0], this, false, 3199, 1);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        AppMethodBeat.i(138494);
        int size = 0;
        // A null list counts as empty rather than throwing.
        if (items != null) {
            size = items.size();
        }
        AppMethodBeat.o(138494);
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[] {container, new Integer(position)}, this, false, 3199, 2);
        if (patchResult.isSupported) {
            return patchResult.result;
        }
        AppMethodBeat.i(138499);
        // Inflated with no parent, so the layout root's own layout attributes are not applied; the
        // page gets its params when the container adds it.
        View view = LayoutInflater.from(context).inflate(Layouts.previewItem, null);
        ImageView imageView = (ImageView) view.findViewById(Ids.previewImage);
        // An out-of-range position, a null item, or a null or invalid path leaves the image empty,
        // but the page is still added so the pager receives a view for that position.
        if (items != null && items.size() > position) {
            MediaItem item = items.get(position);
            if (item != null) {
                String path = item.filePath;
                if (path != null && StringUtils.isValidPath(path)) {
                    ImageLoader2.getInstance().loadUrl(path, imageView);
                }
            }
        }
        container.addView(view);
        AppMethodBeat.o(138499);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every item is recreated on a data change
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 3199, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(138502);
        resetItems();
        // With getItemPosition returning POSITION_NONE, this makes the pager remove each page
        // through destroyItem and rebuild it through instantiateItem.
        super.notifyDataSetChanged();
        AppMethodBeat.o(138502);
    }

    public final void resetItems() {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches instantiateItem, which returns the inflated view as the key.
        return view == object;
    }
}
