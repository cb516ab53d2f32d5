/*
 * Turns a per-index view callback into an item selection callback. The index pair is passed to
 * OnItemSelectListener only when a listener and dataList are both set and itemIndex falls inside
 * dataList.
 */
package ui.select;

import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

import picker.wheel.WheelListener;
import ui.callback.IndexedViewCallback;

import java.util.List;

public class ItemSelectHandler implements IndexedViewCallback {
    public final List<Object> items;
    /**
     * Sets the bound for the itemIndex check in onIndexedView, and while it is null no selection
     * is reported.
     */
    public List<Object> dataList;
    public final OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(int i, int i1);
    }

    public ItemSelectHandler(List<Object> visibleItems, WheelListener listener, OnItemSelectListener indexListener) {
        this.items = visibleItems;
        this.onItemSelectListener = indexListener;
    }

    @Override
    public void onIndexedView(int index, int itemIndex, int visibleIndex, View view) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(index), new Integer(itemIndex), new Integer(visibleIndex), view}, this, false, 2873, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(24112);
        // With three entries in dataList, itemIndex 2 is passed on and itemIndex 3 is dropped; a
        // negative itemIndex also passes this check.
        if (!(this.onItemSelectListener == null || this.dataList == null || this.dataList.size() <= itemIndex)) {
            this.onItemSelectListener.onItemSelected(index, itemIndex);
        }
        AppMethodBeat.o(24112);
    }
}
