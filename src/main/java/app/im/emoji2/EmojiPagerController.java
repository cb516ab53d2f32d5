/*
 * Drives a ViewPager of emoji pages from a list of groups kept in `items`. `reset` seeds that list
 * with a single null placeholder, and `addItems` appends or inserts groups after it. The inner
 * adapter builds one fragment per position, choosing the class from the group's tab type, and
 * records each fragment in `fragments` so `getCurrentFragment` can look it up later. The two
 * constructors differ only in which FragmentManager owns the pages. Each method first offers its
 * call to `PatchDispatcher`; when the dispatch reports `isSupported`, the rest of the method is
 * skipped.
 */
package app.im.emoji2;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.emoji.model.EmojiTab;
import app.meta.CollectionUtils;
import com.bx.im.emoji.container.EmojiBaseFragment;
import com.bx.im.emoji.container.GifImgEmojiFragment;
import com.bx.im.emoji.container.ImgTxtEmojiFragment;
import com.bx.im.emoji.container.PersonalCollectEmojiFragment;
import com.bx.im.emoji.container.SystemEmojiFragment;
import com.bx.im.model.ExtEmojiBean;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import app.emoji.listener.EmojiSelectListener;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 表情专辑ViewPager的控制类
 */

public class EmojiPagerController {
    /**
     * Pages in display order. A null entry is the placeholder that `getItem` turns into the system
     * emoji page. Because the list is copy-on-write, each change swaps in a new array, so a read
     * in `getCount` or `getItem` always sees a complete list.
     */
    public final CopyOnWriteArrayList<EmojiGroup> items;
    public final EmojiPagerAdapter adapter;
    /**
     * Filled by `getItem` and keyed by page position, which is the only way `getCurrentFragment`
     * finds a page.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();
    public final EmojiSelectListener listener;
    public final ViewPager viewPager;
    public Bundle extras;
    /**
     * Set by `reset` the first time it runs. Nothing in this class sets it back to false.
     */
    public boolean loaded;

    public EmojiPagerController(FragmentActivity activity, EmojiSelectListener listener, ViewPager viewPager, Bundle bundle) {
        AppMethodBeat.i(113650);
        loaded = false;
        items = new CopyOnWriteArrayList<>();
        this.listener = listener;
        this.viewPager = viewPager;
        this.extras = bundle;

        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
        // visible page reaches the resumed state.
        adapter = new EmojiPagerAdapter(activity.getSupportFragmentManager(), 1);

        this.viewPager.setAdapter(adapter);

        // Keeps one page on each side of the current page alive, in addition to the visible one.
        this.viewPager.setOffscreenPageLimit(1);
        AppMethodBeat.o(113650);
    }

    public EmojiPagerController(Fragment fragment, EmojiSelectListener listener, ViewPager viewPager, Bundle bundle) {
        AppMethodBeat.i(113649);
        loaded = false;
        items = new CopyOnWriteArrayList<>();
        this.listener = listener;
        this.viewPager = viewPager;
        this.extras = bundle;

        // The child manager ties the pages to the hosting fragment rather than to its activity.
        adapter = new EmojiPagerAdapter(fragment.getChildFragmentManager(), 1);
        this.viewPager.setAdapter(adapter);

        this.viewPager.setOffscreenPageLimit(1);
        AppMethodBeat.o(113649);
    }

    /**
     * Static accessors that the inner adapter uses to reach the controller's fields.
     */
    public static CopyOnWriteArrayList getItems(EmojiPagerController controller) {
        return controller.items;
    }

    public static EmojiSelectListener getListener(EmojiPagerController controller) {
        return controller.listener;
    }

    public static ViewPager getViewPager(EmojiPagerController controller) {
        return controller.viewPager;
    }

    public static SparseArray getFragments(EmojiPagerController controller) {
        return controller.fragments;
    }

    public final void reset() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 267, 1).isSupported) {
        } else {
            AppMethodBeat.i(113653);
            // The body runs only once per controller. Later calls return here and leave `items` as
            // it is.
            if (loaded) {
                AppMethodBeat.o(113653);
                return;
            }
            loaded = true;
            // 占位
            items.clear();
            // The null placeholder makes the list `[null]`, so the count becomes 1 and position 0
            // shows the system emoji page.
            items.add(null);
            AppMethodBeat.o(113653);
        }
    }

    /**
     * The placeholder goes in on the first call, or after items have been emptied; every call
     * selects the page.
     */
    public void showPage(int page) {
        if (PatchDispatcher.dispatch(new Object[]{Integer.valueOf(page)}, this, false, 267, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(113651);
        if (!loaded || CollectionUtils.isEmpty(items)) {
            reset();
            // The adapter count may have changed just above. It is announced before `selectPage`,
            // because ViewPager rejects a count that changed without notification.
            adapter.notifyDataSetChanged();
        }
        selectPage(page);
        AppMethodBeat.o(113651);
    }

    public void addItems(ArrayList<ExtEmojiBean> arrayList, int position) {
        if (PatchDispatcher.dispatch(new Object[]{arrayList, Integer.valueOf(position)}, this, false, 267, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(113654);
        if (arrayList == null || arrayList.isEmpty()) {
            AppMethodBeat.o(113654);
            return;
        }
        // With `items` `[null, A]`, position 1 gives `[null, X, A]`. Position 0 or 2 gives `[null,
        // A, X]`. Position 0 never inserts, so the placeholder stays first.
        if (position > 0 && position < items.size()) {
            items.addAll(position, arrayList);
        } else {
            items.addAll(arrayList);
        }
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(113654);
    }

    public void selectPage(int page) {
        if (PatchDispatcher.dispatch(new Object[]{Integer.valueOf(page)}, this, false, 267, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(113655);
        // The false argument jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(page, false);
        AppMethodBeat.o(113655);
    }

    @Nullable
    public Fragment getCurrentFragment() {
        PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 267, 4);
        if (dispatch.isSupported) {
            return (Fragment) dispatch.result;
        }
        AppMethodBeat.i(113656);
        // Returns null when the current position has no fragment created by this controller's
        // `getItem`, for example when the FragmentManager restored the page itself.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        AppMethodBeat.o(113656);
        return fragment;
    }

    public class EmojiPagerAdapter extends FragmentPagerAdapter {
        public EmojiPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            PatchResult dispatch = PatchDispatcher.dispatch(new Object[0], this, false, 266, 1);
            if (dispatch.isSupported) {
                return ((Integer) dispatch.result).intValue();
            }
            AppMethodBeat.i(113636);
            int size = getItems(EmojiPagerController.this).size();
            AppMethodBeat.o(113636);
            return size;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            PatchResult dispatch = PatchDispatcher.dispatch(new Object[]{Integer.valueOf(position)}, this, false, 266, 0);
            if (dispatch.isSupported) {
                return (Fragment) dispatch.result;
            }
            AppMethodBeat.i(113634);
            EmojiGroup emojiGroup = (EmojiGroup) getItems(EmojiPagerController.this).get(position);
            EmojiBaseFragment emojiBaseFragment = null;
            // A null group is the placeholder from `reset`. Tab type 3 and type 5 get their own
            // fragment classes, and any other tab type falls back to the image-and-text page.
            if (emojiGroup == null) {
                emojiBaseFragment = SystemEmojiFragment.Companion.newInstance(extras);
            } else if (emojiGroup instanceof EmojiTab) {
                EmojiTab emojiTab = (EmojiTab) emojiGroup;
                int type = emojiTab.getType();
                if (type == 3) {
                    emojiBaseFragment = PersonalCollectEmojiFragment.Companion.newInstance(emojiTab, extras);
                } else if (type == 5) {
                    emojiBaseFragment = GifImgEmojiFragment.Companion.newInstance(emojiTab, extras);
                } else {
                    emojiBaseFragment = ImgTxtEmojiFragment.Companion.newInstance(emojiTab, extras);
                }
            }
            // Every fragment that was built gets the selection listener and the pager, and is
            // registered under its position for `getCurrentFragment`. A non-null group that is not
            // an `EmojiTab` builds nothing, so null is returned.
            if (emojiBaseFragment != null) {
                emojiBaseFragment.setListener(getListener(EmojiPagerController.this));
                emojiBaseFragment.bindViewPager(getViewPager(EmojiPagerController.this));
                getFragments(EmojiPagerController.this).put(position, emojiBaseFragment);
            }
            AppMethodBeat.o(113634);
            return emojiBaseFragment;
        }
    }
}
