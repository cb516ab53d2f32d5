/*
 * Pages the emoji set through a ViewPager, 27 emoji per page, each page a seven-column GridView
 * backed by EmojiGridAdapter. refresh recomputes pageCount from EmojiManager and rebuilds the
 * pages, then resets the dot indicator and the pager to page 0; page swipes move the selected dot.
 * One shared click listener turns a tapped cell into either the emoji's text or "/DEL" and passes
 * it to the EmojiListener.
 */
package in;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bx.soraka.trace.core.AppMethodBeat;

import res.Drawables;
import app.text2.DensityUtils;

public final class EmojiPanel {

    public Context         context;
    public EmojiListener   listener;
    public EmojiPagerAdapter   pagerAdapter = new EmojiPagerAdapter();
    public ViewPager           viewPager;
    public LinearLayout        indicatorLayout;
    /**
     * Set only by refresh; stays 0 until then, so the pager shows a single page.
     */
    public int pageCount;

    public EmojiPanel(Context context, EmojiListener listener, ViewPager viewPager, LinearLayout indicatorLayout) {
        AppMethodBeat.i(87947);
        // The application context outlives the activity and is used for every grid and indicator
        // view.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public final void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public final void onPageSelected(int arg0) {
                AppMethodBeat.i(87931);
                updateIndicator(arg0);
                AppMethodBeat.o(87931);
            }
        });
        this.viewPager.setAdapter(this.pagerAdapter);
        // Keeps one page on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(1);
        AppMethodBeat.o(87947);
    }

    public final void refresh() {
        AppMethodBeat.i(87948);
        // Float division so a partial page counts; e.g. 30 emoji gives ceil(30 / 27.0) = 2 pages.
        this.pageCount = (int) Math.ceil(EmojiManager.getEmojiCount() / 27.0f);
        this.pagerAdapter.notifyDataSetChanged();
        updateIndicator(0);
        // Jump without animation so the indicator set just above matches the page shown.
        this.viewPager.setCurrentItem(0, false);
        AppMethodBeat.o(87948);
    }

    /**
     * Reuses existing dot views, hides surplus ones, adds new ones with 2 dp side margins when
     * pages grew, and marks only the dot at position as selected.
     */
    public final void updateIndicator(int position) {
        AppMethodBeat.i(87950);
        int count = this.pageCount;
        int childCount = this.indicatorLayout.getChildCount();
        int updateCount = Math.max(childCount, count);

        for (int i = 0; i < updateCount; i++) {
            ImageView imageView;
            if (count <= childCount) {  //page减少或不变
                if (i >= count) {
                    this.indicatorLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;//忽略当前于count的childView
                } else {
                    imageView = (ImageView) this.indicatorLayout.getChildAt(i);
                }
            } else {    //page增加
                if (i >= childCount) {
                    imageView = new ImageView(this.context);
                    imageView.setBackgroundResource(Drawables.page_indicator);//init
                    LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    margin.setMargins(DensityUtils.dp2px(2.0f), 0, DensityUtils.dp2px(2.0f), 0);
                    this.indicatorLayout.addView(imageView, margin);
                } else {
                    imageView = (ImageView) this.indicatorLayout.getChildAt(i);
                }
            }
            // Each dot's id is its page index.
            imageView.setId(i);
            imageView.setSelected(i == position);
            imageView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(87950);
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            AppMethodBeat.i(87932);
            // Pages hold 27 emoji each, so page 1, position 3 gives key 30; the delete cell or any
            // key at or past the count sends "/DEL".
            int curKey = viewPager.getCurrentItem() * 27 + position;
            if (listener != null) {
                int count = EmojiManager.getEmojiCount();
                if (position == 27 || curKey >= count) {
                    listener.onEmojiSelected("/DEL");
                } else {
                    // The grid's item id is the emoji index, so it is used here rather than
                    // curKey.
                    String emoji = EmojiManager.getEmojiText((int) id);
                    if (!TextUtils.isEmpty(emoji)) {
                        listener.onEmojiSelected(emoji);
                    }
                }
            }
            AppMethodBeat.o(87932);
        }
    };

    public final class EmojiPagerAdapter extends PagerAdapter {

        @Override
        public final int getCount() {
            AppMethodBeat.i(87939);
            // With no emoji yet, one page still shows; its only cell is the delete cell, since key
            // 0 equals the count.
            int count = pageCount == 0 ? 1 : pageCount;
            AppMethodBeat.o(87939);
            return count;
        }

        @Override
        public final int getItemPosition(Object object) {
            // Forces every page to be rebuilt on notifyDataSetChanged, so grids pick up a changed
            // emoji count.
            return POSITION_NONE;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(87940);
            indicatorLayout.setVisibility(View.VISIBLE);
            GridView view = new GridView(context);
            view.setOnItemClickListener(itemClickListener);
            // Each page's grid starts at its first emoji index, 27 per page.
            view.setAdapter(new EmojiGridAdapter(context, position * 27));
            view.setNumColumns(7);
            view.setGravity(Gravity.CENTER);
            view.setSelector(Drawables.emoji_selector);
            container.addView(view);
            AppMethodBeat.o(87940);
            return view;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(87942);
            container.removeView((View) object);
            AppMethodBeat.o(87942);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public final void notifyChanged() {
        AppMethodBeat.i(87949);
        this.pagerAdapter.notifyDataSetChanged();
        AppMethodBeat.o(87949);
    }
}
