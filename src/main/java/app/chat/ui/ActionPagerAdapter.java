/*
 * Splits a list of actions into pages of eight and shows each page as a four-column GridView
 * backed by an ActionGridAdapter over that page's sublist. Created grids are cached in viewsByPage
 * by page index and dropped again in destroyItem. A cell click combines the page index stored in
 * the grid's tag with the cell position to find the action in the full list, runs its onClick,
 * then hides the cell's badge. setActions swaps the list and page count, and because
 * getItemPosition reports every page as gone, the pager rebuilds all pages.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.bx.im.actions.BaseAction;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lib.reddot.view.BadgeView;

import app.im.ColorRes2;
import app.im.ViewIds;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class ActionPagerAdapter extends PagerAdapter {
    /**
     * Cells per page, laid out as four columns by two rows.
     */
    private static final int PAGE_CELL_SIZE = 8;

    public final Context context;
    public final ViewPager pager;

    public int pageCount;
    public List<BaseAction> actions;
    public SparseArray<Object> viewsByPage = new SparseArray<>();

    public ActionPagerAdapter(ViewPager pager, List<BaseAction> actions) {
        AppMethodBeat.i(109445);
        this.context = pager.getContext();
        // The adapter holds its own copy, so adding or removing items in the caller's list later
        // does not change the pages.
        this.actions = new ArrayList<>(actions);
        this.pager = pager;
        // Ceiling division: 8 actions give (8+7)/8 = 1 page, 9 give 16/8 = 2, and 0 give 0.
        this.pageCount = (actions.size() + PAGE_CELL_SIZE - 1) / PAGE_CELL_SIZE;
        AppMethodBeat.o(109445);
    }

    /**
     * The click listener reads the list through this accessor each time, so a click sees the list
     * set by the latest setActions.
     */
    public static List<BaseAction> getActions(ActionPagerAdapter adapter) {
        return adapter.actions;
    }

    public void setActions(List<BaseAction> actions) {
        if (PatchDispatcher.dispatch(new Object[]{actions}, this, false, 181, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109447);
        if (pager == null) {
            AppMethodBeat.o(109447);
            return;
        }

        this.actions = new ArrayList<>(actions);
        this.pageCount = (actions.size() + PAGE_CELL_SIZE - 1) / PAGE_CELL_SIZE;
        // Together with getItemPosition returning POSITION_NONE, ViewPager discards every
        // page and instantiates it again from the new list.
        super.notifyDataSetChanged();
        AppMethodBeat.o(109447);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        //used internal ,查询view对应的page
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{container, new Integer(position)}, this, false, 181, 1);
        if (result.isSupported) {
            return result.result;
        }
        AppMethodBeat.i(109449);
        // A grid cached for this page index is reused; only a newly created grid is added to the
        // container and the cache.
        GridView gridView = (GridView) viewsByPage.get(position);
        if (gridView == null) {
            gridView = new GridView(context);
            gridView.setNumColumns(4);
            gridView.setSelector(ColorRes2.gridSelector);
            gridView.setVerticalSpacing(0);
            gridView.setGravity(Gravity.CENTER);
            // This page index in the tag is what the click listener reads back to locate actions
            // in the full list.
            gridView.setTag(position);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    if (PatchDispatcher.dispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, false, 180, 0).isSupported) {
                        return;
                    }
                    AppMethodBeat.i(109439);
                    // parent is the grid that was clicked, so its tag holds the page index set
                    // when the grid was created.
                    int pageIndex = (int) parent.getTag();
                    // Example: cell 3 on page 1 maps to 1*8+3 = 11 in the full list.
                    int sn = pageIndex * PAGE_CELL_SIZE + position;
                    if (sn < getActions(ActionPagerAdapter.this).size()) {
                        getActions(ActionPagerAdapter.this).get(sn).onClick(view);
                    }
                    View redDotView = view.findViewById(ViewIds.badgeView);
                    if (redDotView instanceof BadgeView) {
                        String badgeId = getActions(ActionPagerAdapter.this).get(sn).getBadgeId();
                        BadgeView bv = (BadgeView) redDotView;
                        // A badge id is copied onto the view only when the view has none and the
                        // action has one, so hideBadge acts on the action's badge.
                        if (TextUtils.isEmpty(bv.getBadgeId()) && !TextUtils.isEmpty(badgeId)) {
                            bv.setBadgeId(badgeId);
                        }
                        bv.hideBadge();
                    }
                    AppMethodBeat.o(109439);
                }
            });

            container.addView(gridView);
            viewsByPage.put(position, gridView);
        }

        // With 10 actions, page 1 covers indices 8 to min(16, 10) = 10, that is two actions; a
        // fresh grid adapter is set even when the grid came from the cache.
        List<BaseAction> subList = actions.subList(
                position * PAGE_CELL_SIZE, Math.min(((position + 1) * PAGE_CELL_SIZE), actions.size())
        );
        ActionGridAdapter actionGridAdapter = new ActionGridAdapter(context, subList);
        gridView.setAdapter(actionGridAdapter);

        AppMethodBeat.o(109449);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchDispatcher.dispatch(new Object[]{container, new Integer(position), object}, this, false, 181, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109451);
        container.removeView((View) object);
        // Removing the cache entry makes the next instantiateItem for this index build a new grid.
        viewsByPage.remove(position);
        AppMethodBeat.o(109451);
    }
}
