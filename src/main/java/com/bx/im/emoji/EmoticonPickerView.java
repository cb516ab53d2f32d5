/*
 * Builds the emoji picker panel: a ViewPager of emoji pages under a horizontal strip of EmojiTab
 * views, plus a delete button shown only on page 0. setup binds the selection listener, adds the
 * default tab and shows page 0 once. setExtEmojiList then adds one tab per non-empty extra emoji
 * group, loads each group's icon as a bitmap and passes the groups to the EmojiPagerController.
 * Tab clicks and page swipes both go through selectTab, which keeps currentTabIndex, the checked
 * tab and the delete button in step, and scrolls the strip after a 100 ms delay on the main-thread
 * handler. updateAdapter creates the pager controller lazily from the host fragment or the
 * activity, and reset drops it along with the tabs.
 */
package com.bx.im.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.image2.RequestManagers;

import com.bumptech.glide.load.DecodeFormat;
import com.bx.im.model.ExtEmojiBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.lux.widget.LuxViewPager;

import app.im.DrawableRes2;
import app.im.LayoutResIds;
import app.im.ViewIds;

import app.im.emoji2.EmojiPagerController;

import app.text2.DensityUtils;

import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;

import track.Tracker;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.emoji.listener.EmojiSelectListener;

public class EmoticonPickerView extends LinearLayout {

    /**
     * Context given to initView; when no fragment is set, updateAdapter casts it to
     * FragmentActivity, so the view then needs an activity context.
     */
    public Context context;
    /**
     * Holds the delete button view, found by its id; it is visible only while index 0 is selected
     * or shown.
     */
    public View pickerContainer;
    public LuxViewPager viewPager;
    public HorizontalScrollView tabScrollView;

    public LinearLayout tabContainer;

    /**
     * Main-looper handler for the delayed tab-strip scrolls; its pending callbacks are removed on
     * detach.
     */
    public Handler handler;

    /**
     * Extra arguments handed to the pager controller when it is created; set them before the first
     * updateAdapter, because later changes do not reach an existing controller.
     */
    public Bundle extMap;

    /**
     * Receives emoji selections and the "/DEL" delete signal; setItemClickListener never sets it
     * back to null.
     */
    @Nullable
    public EmojiSelectListener itemClickListener;


    /**
     * Created on demand by updateAdapter and dropped by reset.
     */
    @Nullable
    public EmojiPagerController fragmentAdapter;

    /**
     * Guards setup so that the default tab and the first page are built once, until reset clears
     * the flag.
     */
    public boolean loaded = false;

    /**
     * Index of the checked tab; selectTab returns early when it is asked for this same index.
     */
    public int currentTabIndex;

    /**
     * Shared by every tab made here; routes tab clicks to onTabClick.
     */
    public EmojiTab.TabCheckListener tabClickListener = EmoticonPickerView.this::onTabClick;

    /**
     * A swipe selects the tab with the same index as the page, so tab positions and page positions
     * must match.
     */
    public ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            if (PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 262, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(113548);
            selectTab(i);
            AppMethodBeat.o(113548);
        }
    };
    /**
     * Optional host fragment; when it is set before the controller exists, the controller is built
     * from it instead of the activity.
     */
    public Fragment fragment;

    /**
     * Every constructor ends in initView, which inflates the picker layout into this view; child
     * lookups happen separately in bindViews, which onFinishInflate calls.
     */
    public EmoticonPickerView(Context context) {
        super(context);
        AppMethodBeat.i(113580);
        initView(context);
        AppMethodBeat.o(113580);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(113581);
        initView(context);
        AppMethodBeat.o(113581);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(113582);
        initView(context);
        AppMethodBeat.o(113582);
    }

    public final EmojiTab addTab(int index, String tagId) {
        // When the dispatch is handled, it supplies the tab to return, and no tab is built here.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(index), tagId}, this, false, 265, 8);
        if (result.isSupported) {
            return (EmojiTab) result.result;
        }
        AppMethodBeat.i(113597);
        EmojiTab iconTab = new EmojiTab(getContext());
        iconTab.setTag(index);
        iconTab.setCheckListener(tabClickListener);
        // Each tab gets a fixed width of 50 dp, and its height fills the strip.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DensityUtils.dp2px(50.0F), LayoutParams.MATCH_PARENT);
        // Only an index from 1 to childCount-1 inserts at that position; 0, negatives and indices
        // at or past the end append. With 3 tabs, index 1 goes before the current second tab,
        // while index 3 or 5 becomes the fourth tab.
        if (index > 0 && index < tabContainer.getChildCount()) {
            tabContainer.addView(iconTab, index, p);
        } else {
            tabContainer.addView(iconTab, p);
        }
        // Binds the red-dot badge for tagId; an empty tagId leaves the badge unbound.
        iconTab.setRedBadgeId(tagId);
        AppMethodBeat.o(113597);
        return iconTab;
    }

    public final void addDefaultTab() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 6).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113594);
            // Removes every existing tab first, so the default tab is the only child and sits at
            // index 0.
            tabContainer.removeAllViews();
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DensityUtils.dp2px(50.0F), LayoutParams.MATCH_PARENT);
            EmojiTab iconTab = createIconTab(0, DrawableRes2.emojiDefaultTabIcon);
            iconTab.setTabType(0);
            // Checked before it is added, which matches currentTabIndex starting at 0 after
            // construction or reset.
            iconTab.setChecked(true);
            tabContainer.addView(iconTab, 0, p);
            AppMethodBeat.o(113594);
        }
    }

    public void bindViews() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 3).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113590);
            viewPager = findViewById(ViewIds.emojiPager);
            // The pager does not save or restore its own state; pages come from the controller
            // instead.
            viewPager.setSaveEnabled(false);
            tabContainer = findViewById(ViewIds.tabContainer);
            // The field named pickerContainer holds the delete button, whose clicks send "/DEL".
            pickerContainer = findViewById(ViewIds.deleteButton);
            tabScrollView = findViewById(ViewIds.tabScrollView);
            // Page changes feed back into selectTab; removePageListener undoes this.
            viewPager.addOnPageChangeListener(pageChangeListener);
            pickerContainer.setOnClickListener(EmoticonPickerView.this::onDeleteClick);
            AppMethodBeat.o(113590);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 2).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113588);
            super.onDetachedFromWindow();
            if (handler != null) {
                // Drops pending tab-strip scrolls, including runnables that reposted themselves
                // while waiting for layout.
                handler.removeCallbacksAndMessages(null);
            }
            AppMethodBeat.o(113588);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 1).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113587);
            super.onFinishInflate();
            // Looks up the child views and attaches the listeners once inflation has finished.
            bindViews();
            AppMethodBeat.o(113587);
        }
    }

    public final EmojiTab createIconTab(int index, int icon) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{new Integer(index), new Integer(icon)}, this, false, 265, 7);
        if (result.isSupported) {
            return (EmojiTab) result.result;
        }
        AppMethodBeat.i(113595);
        // Unlike addTab, this neither adds the tab to the strip nor binds a badge; the caller adds
        // it.
        EmojiTab iconTab = new EmojiTab(getContext());
        iconTab.setImageRes(icon);
        iconTab.setTag(index);
        iconTab.setCheckListener(tabClickListener);
        AppMethodBeat.o(113595);
        return iconTab;
    }

    @Nullable
    public Fragment getCurrentFragment() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 265, 16);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        AppMethodBeat.i(113612);
        if (fragmentAdapter == null) {
            AppMethodBeat.o(113612);
            return null;
        }
        // Null before the first updateAdapter or after reset.
        Fragment fragment = fragmentAdapter.getCurrentFragment();
        AppMethodBeat.o(113612);
        return fragment;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public Bundle getExtMap() {
        return extMap;
    }

    public final void initView(Context context) {
        if (PatchDispatcher.dispatch(new Object[]{context}, this, false, 265, 0).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113585);
            this.context = context;
            // Uses the main looper, so the delayed scroll runnables run on the UI thread.
            handler = new Handler(context.getMainLooper());
            LayoutInflater.from(context).inflate(LayoutResIds.emoticonPicker, this);
            AppMethodBeat.o(113585);
        }
    }

    private void onDeleteClick(View view) {
        if (PatchDispatcher.dispatch(new Object[]{view}, this, false, 265, 18).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113616);
            if (itemClickListener != null) {
                // The string "/DEL" is the signal listeners get for the delete button.
                itemClickListener.onEmojiSelected("/DEL");
            }
            AppMethodBeat.o(113616);
        }
    }

    private void onTabClick(EmojiTab emojiTab) {
        if (PatchDispatcher.dispatch(new Object[]{emojiTab}, this, false, 265, 17).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113615);
            // A click on the tab that is already checked does nothing, so it sends no page change
            // and no duplicate tracking event.
            if (emojiTab.isChecked()) {
                AppMethodBeat.o(113615);
            } else {
                // The tag is the Integer position set by addTab, createIconTab or the renumbering
                // in setExtEmojiList; the cast unboxes it.
                int index = (int) emojiTab.getTag();
                if (index > -1) {
                    // selectTab sets currentTabIndex first, so if the pager change then fires
                    // onPageSelected, selectTab returns early because the index already matches.
                    selectTab(index);
                    updateAdapter(index);
                    // Tracking payload with both values as strings; for example, a tab at index 2
                    // with type 3 sends type "3" and index "2".
                    HashMap<String, String> paramMap = new HashMap<>(2);
                    paramMap.put("type", String.valueOf(emojiTab.getTabType()));
                    paramMap.put("index", String.valueOf(index));
                    Tracker.track("page_MessageChat", "event_clickExpressionMap", "ElementId-C6GA747C", paramMap);
                }
                AppMethodBeat.o(113615);
            }
        }
    }

    public void removePageListener() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 10).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113599);
            // After this, swipes no longer select tabs, though tab clicks still move the pager.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            AppMethodBeat.o(113599);
        }
    }

    public void reset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 265, 9).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113598);
            // Clearing loaded lets the next setup rebuild the default tab and the first page.
            loaded = false;
            currentTabIndex = 0;
            if (tabContainer != null) {
                tabContainer.removeAllViews();
            }
            if (viewPager != null) {
                // Detaches the pages from the pager; the next updateAdapter creates a fresh
                // controller.
                viewPager.setAdapter(null);
            }
            fragmentAdapter = null;
            AppMethodBeat.o(113598);
        }
    }

    public final void selectTab(int index) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index)}, this, false, 265, 12).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113605);
            // Selecting the same index again is a no-op, which stops a tab click and the page
            // change that follows from handling the same selection twice.
            if (currentTabIndex == index) {
                AppMethodBeat.o(113605);
            } else {
                currentTabIndex = index;
                // The delete button belongs to the first page only.
                pickerContainer.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                // Each child is cast to EmojiTab; only the tab at index is checked, which also
                // dismisses its badge, and all the others are unchecked.
                for (int i = 0; i < tabContainer.getChildCount(); i++) {
                    EmojiTab emojiTab = (EmojiTab) tabContainer.getChildAt(i);
                    emojiTab.setChecked(i == index);
                }
                setSelectedVisible(index);
                AppMethodBeat.o(113605);
            }
        }
    }

    private void setSelectedVisible(final int index) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index)}, this, false, 265, 15).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113610);
            // Scrolls the tab strip so that the selected tab is fully visible.
            Runnable runnable = new Runnable() {
                public void run() {
                    if (PatchDispatcher.dispatch(new Object[0], this, false, 264, 0).isSupported) {
                        return;
                    } else {
                        AppMethodBeat.i(113574);
                        HorizontalScrollView scrollView = tabScrollView;
                        LinearLayout tabs = tabContainer;
                        // Skips the scroll if either view was detached during the delay.
                        if (scrollView != null && scrollView.isAttachedToWindow() && tabs != null && tabs.isAttachedToWindow()) {
                            View tabScrollContainer = scrollView.getChildAt(0);
                            if (tabScrollContainer == null) {
                                AppMethodBeat.o(113574);
                            } else {
                                // Not laid out yet: try again later.
                                if (tabScrollContainer.getWidth() == 0) {
                                    // Reposts this same runnable every 100 ms until the strip has
                                    // a width; onDetachedFromWindow removes any pending repost.
                                    handler.postDelayed(this, 100);
                                    AppMethodBeat.o(113574);
                                    return;
                                }
                                View v = tabs.getChildAt(index);
                                if (v == null) {
                                    AppMethodBeat.o(113574);
                                } else {
                                    // When the tab starts left of the visible range, its left edge
                                    // is aligned with the viewport's left.
                                    if (scrollView.getScrollX() > v.getLeft()) {
                                        scrollView.scrollTo(v.getLeft(), 0);
                                    } else if (scrollView.getScrollX() + EmoticonPickerView.this.getWidth() < v.getRight()) {
                                        scrollView.scrollTo(v.getRight() - EmoticonPickerView.this.getWidth(), 0);
                                    }
                                    AppMethodBeat.o(113574);
                                }
                            }
                        } else {
                            AppMethodBeat.o(113574);
                        }
                    }
                }
            };
            // The 100 ms delay gives the newly checked tab time to be laid out before its position
            // is read.
            handler.postDelayed(runnable, 100);
            AppMethodBeat.o(113610);
        }
    }

    public void setExtEmojiList(ArrayList<ExtEmojiBean> idEmojiDOS, final int indexStart) {
        if (PatchDispatcher.dispatch(new Object[]{idEmojiDOS, new Integer(indexStart)}, this, false, 265, 11).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113604);
            // A null or empty list changes nothing.
            if (idEmojiDOS != null && !idEmojiDOS.isEmpty()) {
                ArrayList<ExtEmojiBean> filterList = new ArrayList<>();
                for (ExtEmojiBean bean :
                        idEmojiDOS) {
                    // Null beans and beans without emoji are dropped, so only groups with content
                    // get tabs and pages.
                    if (bean == null) {
                        continue;
                    }
                    if (bean.emojiDOs != null && bean.emojiDOs.size() > 0) {
                        filterList.add(bean);
                    }
                }
                if (filterList.isEmpty()) {
                    AppMethodBeat.o(113604);
                } else {
                    // Tabs take consecutive indices from indexStart. With only the default tab
                    // present, indexStart 1 gives 1, 2 and 3, and each one appends because it
                    // equals the child count at that moment.
                    int index = indexStart;
                    for (final ExtEmojiBean item : filterList) {
                        final int appendIndex = index;
                        final EmojiTab tab = addTab(appendIndex, item.tagId);
                        // The type comes from the bean's tag() and is reported later in click
                        // tracking.
                        tab.setTabType(item.tag());
                        // Requests the group icon as an ARGB_8888 bitmap, using the same
                        // placeholder while loading and on failure.
                        RequestManagers.with(getContext())
                                .asBitmap()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .load(item.parentIcon)
                                .placeholder(DrawableRes2.emojiPlaceholder)
                                .error(DrawableRes2.emojiPlaceholder)
                                .into(new SimpleTarget<Bitmap>() {
                                    public void onBitmapReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        if (PatchDispatcher.dispatch(new Object[]{bitmap, transition}, this, false, 263, 0).isSupported) {
                                            return;
                                        }
                                        AppMethodBeat.i(113557);
                                        if (tab != null) {
                                            tab.setImageDrawable(new BitmapDrawable(bitmap));
                                        }
                                        AppMethodBeat.o(113557);
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        AppMethodBeat.i(113558);
                                        // Glide calls onResourceReady, which forwards to
                                        // onBitmapReady, where the dispatcher check and the icon
                                        // update happen.
                                        onBitmapReady(resource, transition);
                                        AppMethodBeat.o(113558);
                                    }
                                });
                        index++;
                    }
                    // Renumbers every tab's id and tag to its current position, so tags still
                    // equal pager indices after tabs are inserted mid-strip.
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        View child = tabContainer.getChildAt(i);
                        child.setId(i);
                        child.setTag(i);
                    }
                    if (fragmentAdapter != null) {
                        // Only an existing controller receives the new groups, starting at
                        // indexStart to line up with their tabs.
                        fragmentAdapter.addItems(filterList, indexStart);
                    }
                    selectTab(currentTabIndex);
                    AppMethodBeat.o(113604);
                }
            } else {
                AppMethodBeat.o(113604);
            }
        }
    }

    public void setExtMap(Bundle extMap) {
        this.extMap = extMap;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setItemClickListener(EmojiSelectListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 265, 5).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113593);
            // A null listener is logged and ignored, and any earlier listener is kept.
            if (listener != null) {
                itemClickListener = listener;
            } else {
                Logger2.log("sticker", "listener is null");
            }
            AppMethodBeat.o(113593);
        }
    }

    public void setup(EmojiSelectListener listener) {
        if (PatchDispatcher.dispatch(new Object[]{listener}, this, false, 265, 4).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113591);
            setItemClickListener(listener);
            // Later calls only replace the listener; the tabs and the page are built once until
            // reset.
            if (loaded) {
                AppMethodBeat.o(113591);
            } else {
                loaded = true;
                addDefaultTab();
                showPicker(0);
                AppMethodBeat.o(113591);
            }
        }
    }

    /**
     * Unlike selectTab, this leaves currentTabIndex and the checked tabs as they are; it only sets
     * the delete button, moves the pager through the controller and scrolls the strip.
     */
    public void showPicker(int index) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index)}, this, false, 265, 14).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113609);
            if (itemClickListener == null) {
                // Only logged; the picker still shows, and a controller created now gets the null
                // listener.
                Logger2.log("sticker", "show picker view when listener is null");
            }
            pickerContainer.setVisibility(index != 0 ? View.GONE : View.VISIBLE);
            updateAdapter(index);
            setSelectedVisible(index);
            AppMethodBeat.o(113609);
        }
    }

    public final void updateAdapter(int index) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index)}, this, false, 265, 13).isSupported) {
            return;
        } else {
            AppMethodBeat.i(113607);
            // Built once, and the listener, pager and extMap are captured at that moment, so later
            // setItemClickListener or setExtMap calls do not reach it.
            if (fragmentAdapter == null) {
                if (fragment == null) {
                    // When no fragment has been set, the context must be a FragmentActivity for
                    // this cast.
                    fragmentAdapter = new EmojiPagerController((FragmentActivity) context, itemClickListener, viewPager, extMap);
                } else {
                    fragmentAdapter = new EmojiPagerController(fragment, itemClickListener, viewPager, extMap);
                }
            }
            fragmentAdapter.showPage(index);
            AppMethodBeat.o(113607);
        }
    }
}
