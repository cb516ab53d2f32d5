/*
 * Builds one equal-width TextView per page title and keeps the highlighted tab in step with the
 * pager. setViewPager registers this layout as the pager's page listener, so swipes reach
 * onPageSelected, while taps go through onTabClick to the pager and the TabSelectListener.
 * currentTab is the one index updateTabStyles reads; it is set from the pager when binding, by
 * setCurrentTab, and on each page selection. notifyDataSetChanged does nothing until a pager is
 * bound.
 */
package com.bx.bxui.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ui.tab.TabSelectListener;

/**
 * A row of text tabs bound to a ViewPager: tapping a tab shows its page, and the tab of the
 * current page is drawn bold and dark.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private TabSelectListener listener;
    /**
     * Also governs setCurrentTab: when true, the pager moves there without smooth scrolling.
     */
    private boolean snapOnTabClick;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * With snap on, a tapped tab's page is shown without the sliding animation.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        // Titles must match the adapter count, so that each tab index is a page index; three pages
        // with two titles throw.
        if (titles == null || titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count");
        }
        // Detaches from a previously bound pager, so its page changes no longer move this
        // highlight.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removing first keeps a rebind to the same pager, as notifyDataSetChanged does, from
        // adding this listener twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A local copy of the index, because the lambda can capture only effectively final
            // variables.
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the pager's current page rather than always the first tab.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Tabs titled by the pager adapter's page titles.
     */
    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        setViewPager(viewPager, pageTitles(viewPager));
    }

    /**
     * Rebuilds the tabs from the pager adapter's current page titles.
     */
    public void notifyDataSetChanged() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            setViewPager(viewPager, pageTitles(viewPager));
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, !snapOnTabClick);
        }
        updateTabStyles();
    }

    private static String[] pageTitles(ViewPager viewPager) {
        int count = viewPager.getAdapter().getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            // A null page title becomes an empty tab label.
            titles[i] = title == null ? "" : title.toString();
        }
        return titles;
    }

    private void onTabClick(int position) {
        // Tapping the tab of the page already shown reports a reselect and leaves the pager alone.
        if (viewPager.getCurrentItem() == position) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        // The highlight is not changed here; it follows when the pager calls onPageSelected.
        viewPager.setCurrentItem(position, !snapOnTabClick);
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on the children being the TextViews that setViewPager adds.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.parseColor("#1A1A1A") : Color.parseColor("#999999"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and tab taps both arrive here, which keeps currentTab equal to the pager's page.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
