/*
 * Base adapter for a flow layout of tags: it holds the items, reports their count and has the
 * subclass create each tag view. The attach, detach and click-listener hooks do nothing by
 * default, and canSelect returns false unless overridden.
 */
package app.ui.tag;

import android.view.View;

import com.mt.mtui.customtaglayout.CustomFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {

    public final List<T> items;

    @Deprecated
    public final HashSet<Integer> selectedPositions = new HashSet<Integer>();

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        // A null list counts as zero tags.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View createTagView(CustomFlowLayout parent, int position, T item);

    public void onViewAttached(int position, View view) {
    }

    public void onViewDetached(int position, View view) {
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
    }

    public boolean canSelect(int position, T t) {
        return false;
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public interface OnTagClickListener {
    }

    @Deprecated
    public TagAdapter(T[] items) {
        // The array is copied into a new ArrayList, so the adapter's list can change without
        // touching the array.
        this.items = new ArrayList<T>(Arrays.asList(items));
    }
}
