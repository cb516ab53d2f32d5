/*
 * Holds views taken out of a wheel's drawing layout for reuse: views for positions inside the
 * adapter's item range, or any position on a cyclic wheel, go to cachedViews, and the rest go to
 * scrapViews. Both lists are created lazily on first append and handed out oldest first. Every
 * method other than the constructor first calls PatchDispatcher.dispatch and uses its result when
 * isSupported.
 */
package ui.wheel;

import android.view.View;
import android.widget.LinearLayout;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.elralix.ui.widget.spinnerwheel.AbstractWheel;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.LinkedList;
import java.util.List;

public class ViewRecycler{
    public List<View> cachedViews;
    public List<View> scrapViews;
    public AbstractWheel wheel;

    static {
        AppMethodBeat.i(49301);
        AppMethodBeat.o(49301);
    }

    public ViewRecycler(AbstractWheel wheel) {
        this.wheel = wheel;
    }

    /**
     * Returns the list it appended to, creating a LinkedList when cache is null; callers must
     * store the result, as recycleView does, or the new list is lost.
     */
    public final List<View> appendView(View view, List<View> cache) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{view, cache}, this, false, 5618, 4);
        if (result.isSupported) {
            return (List) result.result;
        }
        AppMethodBeat.i(49293);
        if (cache == null) {
            cache = new LinkedList<View>();
        }
        cache.add(view);
        AppMethodBeat.o(49293);
        return cache;
    }

    /** 清除Views */
    public void clearViews() {
        if (PatchDispatcher.dispatch(new Object[0], this, false, 5618, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(49290);
        if (cachedViews != null) {
            cachedViews.clear();
        }
        if (scrapViews != null) {
            scrapViews.clear();
        }
        AppMethodBeat.o(49290);
    }

    /**
     * Removes and returns the oldest view, or null when the list is null or empty.
     */
    public final View takeFirst(List<View> cache) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{cache}, this, false, 5618, 6);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(49298);
        if ((cache != null) && (cache.size() > 0)) {
            View first = cache.get(0);
            cache.remove(0);
            AppMethodBeat.o(49298);
            return first;
        }
        AppMethodBeat.o(49298);
        return null;
    }

    public View getScrapView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5618, 2);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(49288);
        View view = takeFirst(scrapViews);
        AppMethodBeat.o(49288);
        return view;
    }

    public View getCachedView() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 5618, 1);
        if (result.isSupported) {
            return (View) result.result;
        }
        AppMethodBeat.i(49286);
        View view = takeFirst(cachedViews);
        AppMethodBeat.o(49286);
        return view;
    }

    /**
     * 重用不在可见视图中的视图
     *
     * @param startPos           下一个图案的索引
     * @param drawingLayout      包含所有子级的布局
     * @param drawingRangeMatrix 项目的范围，这可以在视图中呈现
     * @return 新的第一个子位置
     */
    public int recycleOffscreen(LinearLayout drawingLayout, int startPos, NumberRange drawingRangeMatrix) {
        // Walks the children alongside their wheel positions from startPos; i advances only when a
        // child is kept, because removing child i shifts the next one into index i. firstPos grows
        // only for removals at index 0, the leading run. Example: startPos 5, a range of 6 to 8
        // and children at 5 to 9: 5 and 9 are recycled and 6 is returned.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{drawingLayout, new Integer(startPos), drawingRangeMatrix},
                this, false, 5618, 0);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(49284);
        int firstPos = startPos;
        for (int i = 0, pos = startPos; i < drawingLayout.getChildCount(); pos++) {
            //只回收非画布范围内的项目
            if (!drawingRangeMatrix.contains(pos)) {
                recycleView(drawingLayout.getChildAt(i), pos);
                drawingLayout.removeViewAt(i);
                if (i == 0) { // first item
                    firstPos++;
                }
            } else {
                i++;
            }
        }

        AppMethodBeat.o(49284);
        return firstPos;
    }

    /**
     * @param view      Recycled view
     * @param position  Position of the recycled view in the drawing space
     */
    public final void recycleView(View view, int position) {
        if (PatchDispatcher.dispatch(new Object[]{view, new Integer(position)}, this, false, 5618, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(49296);
        // On a non-cyclic wheel a position below 0 or at or above the adapter's item count counts
        // as scrap; every other position is cached.
        int count = wheel.getViewAdapter().getItemsCount();
        //在范围内或循环显示时放入缓存，否则放入废弃列表
        if ((position < 0 || position >= count) && !wheel.isCyclic()) {
            scrapViews = appendView(view, scrapViews);
        } else {
            while (position < 0) {
                position += count;
            }
            int index = position % count;
            cachedViews = appendView(view, cachedViews);
        }

        AppMethodBeat.o(49296);
    }

}
