/*
 * Splits a list of actions into pages of eight and builds each page as a four-column GridView
 * backed by ActionGridAdapter. Each page also posts a resize of the owning ViewPager based on the
 * total number of actions. A click on a cell is mapped back to the full list through the page
 * index stored in the grid's tag. ActionPagerDots creates this adapter and draws page dots from
 * its page count.
 */
package app.ui.session;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.ArrayList;
import java.util.List;

import app.res4.DimenRes2;

// Each page shows up to eight actions in four columns.
public final class ActionPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<BaseAction> actions;
    public final int pageCount;
    public final ViewPager pager;

    public ActionPagerAdapter(ViewPager viewPager, List<BaseAction> actionList) {
        AppMethodBeat.i(92558);
        context = viewPager.getContext();
        // The list is copied, so later changes to the caller's list never reach the pages.
        actions = new ArrayList<>(actionList);
        pager = viewPager;
        // This is ceiling division by eight: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1, and
        // an empty list gives 0.
        pageCount = (actionList.size() + 8 - 1) / 8;
        AppMethodBeat.o(92558);
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int index) {
        AppMethodBeat.i(92559);
        // The end index is clamped to the list size. With 10 actions, page 0 covers indices 0 to 8
        // and page 1 covers 8 to 10.
        int end = ((index + 1) * 8) > actions.size() ? actions.size() : (index + 1) * 8;
        List<BaseAction> pageActions = actions.subList(index * 8, end);
        GridView gridView = new GridView(context);
        ActionGridAdapter adapter = new ActionGridAdapter(context, pageActions);
        gridView.setAdapter(adapter);
        int count = actions.size();
        int columns = 4;
        gridView.setNumColumns(columns);
        // The height change runs after the current pass. It uses the total action count, not this
        // page's count: more than four actions, which is more than one row, gives the maximum
        // panel height, and otherwise the pager gets half the base height.
        viewGroup.post(count > columns ? new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(92550);
                ViewGroup.LayoutParams params = ActionPagerAdapter.this.pager.getLayoutParams();
                params.height = ActionPagerAdapter.this.context.getResources().getDimensionPixelOffset(DimenRes2.actionPanelMaxHeight);
                ActionPagerAdapter.this.pager.setLayoutParams(params);
                AppMethodBeat.o(92550);
            }
        } : new Runnable() {
            @Override
            public final void run() {
                AppMethodBeat.i(92552);
                ViewGroup.LayoutParams params = ActionPagerAdapter.this.pager.getLayoutParams();
                params.height = ActionPagerAdapter.this.context.getResources().getDimensionPixelOffset(DimenRes2.actionPanelBaseHeight) / 2;
                ActionPagerAdapter.this.pager.setLayoutParams(params);
                AppMethodBeat.o(92552);
            }
        });
        gridView.setSelector(android.R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);
        // The tag lets the click listener turn a position within the page into a list index; for
        // example, page 1 at position 2 gives 1 * 8 + 2 = 10.
        gridView.setTag(Integer.valueOf(index));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                AppMethodBeat.i(92554);
                int offset = ((Integer) parent.getTag()).intValue() * 8;
                ActionPagerAdapter.this.actions.get(pos + offset).onClick();
                AppMethodBeat.o(92554);
            }
        });
        viewGroup.addView(gridView);
        AppMethodBeat.o(92559);
        return gridView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int index, Object object) {
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so on a data-set change the pager treats every page as gone and
        // rebuilds it.
        return -2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
