/*
 * A LinearLayout that shows visibleItems rows centered on currentItem, rebuilding its children
 * from the adapter after every change of item, adapter, count or wrap mode. All touch events are
 * intercepted: a drag adds up in dragOffset, and each whole row height dragged moves currentItem
 * one step through setCurrentItem, which notifies the changing listeners. Scrolling listeners hear
 * of the start at the first row moved and of the end on up or cancel; an up with no row moved
 * counts as a tap on the row under the finger. Subclasses supply the axis: row size, touch
 * coordinate and row layout params.
 */
package com.elralix.ui.widget.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import ui.wheel.NumberRange;
import ui.wheel.OnWheelChangedListener;
import ui.wheel.OnWheelItemClickListener;
import ui.wheel.OnWheelScrollListener;
import ui.wheel.ViewRecycler;

/**
 * A spinner wheel: a column of rows from its adapter with the current item in the middle row.
 * Dragging moves the current item one row for every row height dragged; a tap reports the row's
 * item to the click listeners. Row views are reused through the ViewRecycler.
 */
public abstract class AbstractWheel extends LinearLayout {
    /**
     * Adapter index of the middle row; setCurrentItem wraps it on a cyclic wheel, and adapter
     * changes clamp it to the last item.
     */
    protected int currentItem = 0;
    protected int visibleItems = 5;
    protected boolean isCyclic = false;
    protected WheelViewAdapter viewAdapter;
    /** The adapter position of the first row shown. */
    protected int firstItemIdx = 0;

    protected final ViewRecycler recycler = new ViewRecycler(this);
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelItemClickListener> clickingListeners = new LinkedList<>();

    /**
     * Touch coordinate of the previous event on the wheel's axis.
     */
    private float lastTouch;
    /**
     * Drag distance not yet turned into whole rows.
     */
    private float dragOffset;
    /**
     * True once the current gesture has moved at least one row; an up with it false is a tap.
     */
    private boolean scrolling;
    /**
     * Kept so setScrollFinishListener can remove the previous runnable's listener before adding a
     * new one.
     */
    private OnWheelScrollListener scrollFinishListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A shrunken list clamps the current item: going from 10 items to 6 with current 9
            // sets it to 5.
            int count = itemsCount();
            if (count > 0 && currentItem >= count) {
                currentItem = count - 1;
            }
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            // Recycled views are dropped before the rebuild so views from the invalidated data are
            // not reused.
            recycler.clearViews();
            rebuildItems();
        }
    };

    public AbstractWheel(Context context) {
        super(context);
    }

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The old adapter's observer is removed so its data changes no longer rebuild this wheel.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Rows from the old adapter are dropped before the new one's rows are built.
        recycler.clearViews();
        removeAllViews();
        int count = itemsCount();
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index past the ends wraps around on a cyclic wheel and is ignored otherwise. The
     * changing listeners hear of each change of the current item.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Java's % keeps the sign, so the count is added back: with 10 items, -1 becomes 9 and
            // 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // An unchanged item neither rebuilds nor notifies.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        notifyChangingListeners(old, currentItem);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuildItems();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Runs listener each time the wheel stops scrolling. */
    public void setScrollFinishListener(Runnable listener) {
        removeScrollingListener(scrollFinishListener);
        addScrollingListener(scrollFinishListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                listener.run();
            }
        });
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelItemClickListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelItemClickListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelItemClickListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Size of one row along the wheel's axis. */
    protected abstract int getItemDimension();

    /** The touch position along the wheel's axis. */
    protected abstract float getMotionEventPosition(MotionEvent event);

    /** Layout params of a row: an equal share of the wheel along its axis. */
    protected abstract LayoutParams createItemLayoutParams();

    /**
     * Shows the visible rows around the current item: rows that left the range go back to the
     * recycler, then the rows are laid out again from its views.
     */
    protected void rebuildItems() {
        // The first row is currentItem - visibleItems / 2: with current 0 and 5 rows it is -2, so
        // the rows before index 0 come from getItemView's empty or wrapped views.
        int first = currentItem - visibleItems / 2;
        NumberRange range = new NumberRange(first, visibleItems);
        if (itemsCount() > 0) {
            // Runs before removeAllViews, while the old rows are still children.
            recycler.recycleOffscreen(this, firstItemIdx, new NumberRange(0, 0));
        }
        removeAllViews();
        // Updated even with no items, since the tap hit test adds row offsets to it.
        firstItemIdx = first;
        if (itemsCount() == 0) {
            return;
        }
        for (int pos = range.getStart(); pos <= range.getEnd(); pos++) {
            View view = getItemView(pos);
            if (view != null) {
                // A reused view may still have a parent, and Android's addView throws
                // IllegalStateException for such a view, so it is detached first.
                if (view.getParent() != null) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                addView(view, createItemLayoutParams());
            }
        }
    }

    private View getItemView(int index) {
        int count = itemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                // On a non-cyclic wheel, positions past either end show the adapter's empty row;
                // rebuildItems returns before this with no items, so count is never 0 here.
                return viewAdapter.getEmptyItem(recycler.getScrapView(), this);
            }
            index = ((index % count) + count) % count;
        }
        return viewAdapter.getItem(index, recycler.getCachedView(), this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is taken from the rows, so the wheel does its own drag and tap handling.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel or one with no adapter still consumes touches, but does nothing with
        // them.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        float position = getMotionEventPosition(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                dragOffset = 0;
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // With 60 px rows, a drag of +130 px gives steps 2, keeps 10 px in dragOffset and
                // moves to currentItem - 2; the int cast truncates toward zero, so -130 px gives
                // -2 and moves two items forward.
                dragOffset += position - lastTouch;
                lastTouch = position;
                int itemSize = getItemDimension();
                if (itemSize > 0) {
                    int steps = (int) (dragOffset / itemSize);
                    if (steps != 0) {
                        if (!scrolling) {
                            scrolling = true;
                            notifyScrollingListenersAboutStart();
                        }
                        dragOffset -= steps * itemSize;
                        int target = currentItem - steps;
                        if (!isCyclic) {
                            // A non-cyclic wheel stops at the first or last item; a cyclic one
                            // passes the raw target to setCurrentItem, which wraps it.
                            target = Math.max(0, Math.min(itemsCount() - 1, target));
                        }
                        setCurrentItem(target, false);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that moved a row is never a tap; a drag shorter than one row still
                // ends as a tap on ACTION_UP.
                if (scrolling) {
                    scrolling = false;
                    notifyScrollingListenersAboutEnd();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int itemSize = getItemDimension();
                    if (itemSize > 0) {
                        // With a 300 px wheel of 5 rows (60 px each), a tap at 130 px is row 2;
                        // with firstItemIdx 3 that is item 5.
                        int item = firstItemIdx + (int) (position / itemSize);
                        if (item >= 0 && item < itemsCount() || isCyclic) {
                            int count = itemsCount();
                            // Wraps cyclic rows: with 10 items, row item -1 is reported as 9;
                            // empty rows past the ends of a non-cyclic wheel are not reported.
                            notifyClickListenersAboutClick(((item % count) + count) % count);
                        }
                    }
                }
                break;
        }
        return true;
    }
}
