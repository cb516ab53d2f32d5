/*
 * Translates list-relative update events, such as those DiffUtil dispatches, into BaseQuickAdapter
 * notifications by adding the adapter's header layout count to every position. Each callback first
 * asks PatchDispatcher, and when the result reports isSupported it returns without notifying the
 * adapter. Otherwise the shifted notification is sent between a matching AppMethodBeat i and o
 * pair.
 */
package adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.adapter.BaseQuickAdapter;
import com.velvatra.avenger.base.PatchDispatcher;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * 用于将列表更新回调按 header 数量偏移后通知 BaseQuickAdapter，可以适配 addHeaderView 等相关能力
 */
public final class HeaderOffsetNotifier implements ListUpdateCallback {

    @NonNull
    public final BaseQuickAdapter adapter;

    /**
     * The adapter is kept for the notifier's whole lifetime, and the header count is read again on
     * each callback rather than captured here, so headers added later are still counted.
     */
    public HeaderOffsetNotifier(@NonNull BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position), new Integer(count)}, this, false, 8923, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(131140);
        // Only the start position is shifted: with 2 headers, inserting 3 items at list position 0
        // becomes notifyItemRangeInserted(2, 3).
        adapter.notifyItemRangeInserted(position + adapter.getHeaderLayoutCount(), count);
        AppMethodBeat.o(131140);
    }

    @Override
    public void onRemoved(int position, int count) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position), new Integer(count)}, this, false, 8923, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(131141);
        adapter.notifyItemRangeRemoved(position + adapter.getHeaderLayoutCount(), count);
        AppMethodBeat.o(131141);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, false, 8923, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(131142);
        // Both ends get the same header offset, so with 1 header a move from 1 to 4 is reported as
        // a move from 2 to 5.
        adapter.notifyItemMoved(fromPosition + adapter.getHeaderLayoutCount(), toPosition + adapter.getHeaderLayoutCount());
        AppMethodBeat.o(131142);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        if (PatchDispatcher.dispatch(new Object[]{new Integer(position), new Integer(count), payload}, this, false, 8923, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(131143);
        // The payload is passed through unchanged, null included, so partial-bind data from the
        // diff reaches the adapter as is.
        adapter.notifyItemRangeChanged(position + adapter.getHeaderLayoutCount(), count, payload);
        AppMethodBeat.o(131143);
    }
}
