/*
 * Splits a game list into pages of up to eight, and shows each page as a four-column grid backed
 * by its own GameInfoAdapter. ViewPager asks getCount for the number of pages and instantiateItem
 * for each page, which inflates the page, slices out its games and hands them to bindPage. The
 * inflated view itself serves as the page key: isViewFromObject matches it by identity and
 * destroyItem removes it. The click listener is copied into each page's adapter when that page is
 * built.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.im.LayoutResIds;
import app.im.ViewIds;

import com.bx.im.repository.model.GameInfoBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GamePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public List<GameInfoBean> games;
    /**
     * Copied into page adapters only in bindPage, so set it before pages are instantiated; pages
     * already built keep the listener they had.
     */
    public OnGameSelectedListener clickListener;

    public GamePagerAdapter(Context context, List<GameInfoBean> games, String emptyTips) {
        AppMethodBeat.i(109508);
        this.context = context;
        this.games = games;
        inflater = LayoutInflater.from(context);
        AppMethodBeat.o(109508);
    }

    // Eight games per page
    @Override
    public int getCount() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 189, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(109509);
        if(games != null) {
            // Rounds up: 17 games give 17 % 8 = 1, so 2 + 1 = 3 pages; 16 games give exactly 2.
            int ret = games.size() % 8 > 0 ? (games.size() / 8 + 1) : (games.size() / 8);
            AppMethodBeat.o(109509);
            return ret;
        }
        AppMethodBeat.o(109509);
        return 0;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{container, position}, this, false, 189, 1);
        if (result.isSupported) {
            return result.result;
        }
        AppMethodBeat.i(109510);
        View parent = inflater.inflate(LayoutResIds.pageGameGrid, container, false);
        RecyclerView recyclerView = parent.findViewById(ViewIds.gameRecyclerView);
        int limit = 8;
        int start = position * limit;
        // A position past the last game still gets an inflated page, but its grid gets no adapter.
        if(games.size() > start) {
            int end = (position + 1) * limit;
            // Clips the last page: page 2 of 17 games has start 16 and end 24, clipped to 17, so
            // it holds one game.
            if(end >= games.size()) {
                end = games.size();
            }
            List<GameInfoBean> subList = new ArrayList<>();
            // Copies the slice so the page adapter does not hold a view backed by the full list.
            subList.addAll(games.subList(start, end));
            bindPage(recyclerView, games, subList);
        }
        // The page was inflated detached above, so it is added here by hand; destroyItem removes
        // this same view.
        container.addView(parent);

        AppMethodBeat.o(109510);
        return parent;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchDispatcher.dispatch(new Object[]{container, position, object}, this, false, 189, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(109512);
        container.removeView((View) object);
        AppMethodBeat.o(109512);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and re-create every page on notifyDataSetChanged, so
        // a changed list is sliced again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        return view == o;
    }

    public final void bindPage(RecyclerView recyclerView, List<GameInfoBean> games, List<GameInfoBean> onPlaceList) {
        if (PatchDispatcher.dispatch(new Object[]{recyclerView, games, onPlaceList}, this, false, 189, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(109511);
        // Four columns, so a full page of eight fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        GameInfoAdapter adapter = new GameInfoAdapter(context, onPlaceList);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(clickListener);
        AppMethodBeat.o(109511);
    }

    public void setClickListener(OnGameSelectedListener clickListener) {
        this.clickListener = clickListener;
    }
}
