/*
 * Serves RecyclerView items from a Cursor: item count, stable ids, view types and binding each
 * move the shared cursor to the requested position and leave row reading to the subclass through
 * getItemType and bindCursorViewHolder. swapCursor sets the cursor together with the index of its
 * "_id" column, which getItemId returns as each item's stable id. Each overridden method first
 * calls PatchDispatcher.dispatch and, when the result isSupported, uses that result instead of
 * running its body.
 */
package album.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Cursor cursor;
    /**
     * Index of the "_id" column in cursor; -1 after the cursor is cleared.
     */
    public int columnIndex;

    public abstract void bindCursorViewHolder(VH vh, Cursor cursor2);

    public abstract int getItemType(int i, Cursor cursor2);

    public CursorRecyclerAdapter(Cursor c) {
        // RecyclerView throws if stable ids are switched on after observers are registered, so
        // this runs before the adapter can be attached.
        setHasStableIds(true);
        // Passing null changes nothing because the field is already null, so columnIndex keeps its
        // default 0 until a real cursor is swapped in.
        swapCursor(c);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!PatchDispatcher.dispatch(new Object[]{holder, new Integer(position)}, this, false, 3879, 0).isSupported) {
            this.cursor.moveToPosition(position);
            bindCursorViewHolder(holder, this.cursor);
        }
    }

    @Override
    public int getItemCount() {
        PatchResult patch = PatchDispatcher.dispatch(new Object[0], this, false, 3879, 2);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        if (isCursorValid(this.cursor)) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3879, 3);
        if (patch.isSupported) {
            return ((Long) patch.result).longValue();
        }
        this.cursor.moveToPosition(position);
        return this.cursor.getLong(this.columnIndex);
    }

    @Override
    public int getItemViewType(int position) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{new Integer(position)}, this, false, 3879, 1);
        if (patch.isSupported) {
            return ((Integer) patch.result).intValue();
        }
        this.cursor.moveToPosition(position);
        return getItemType(position, this.cursor);
    }

    public final boolean isCursorValid(Cursor cursor2) {
        PatchResult patch = PatchDispatcher.dispatch(new Object[]{cursor2}, this, false, 3879, 5);
        if (patch.isSupported) {
            return ((Boolean) patch.result).booleanValue();
        }
        if (cursor2 == null || cursor2.isClosed()) {
            return false;
        }
        return true;
    }

    public void swapCursor(Cursor newCursor) {
        if (!PatchDispatcher.dispatch(new Object[]{newCursor}, this, false, 3879, 4).isSupported && newCursor != this.cursor) {
            if (newCursor != null) {
                this.cursor = newCursor;
                // Throws IllegalArgumentException when the cursor has no "_id" column.
                this.columnIndex = this.cursor.getColumnIndexOrThrow("_id");
                notifyDataSetChanged();
                return;
            }
            // getItemCount still reads the old cursor here, so the removal covers all its rows (40
            // rows removes positions 0 to 39) before the field is cleared; this method does not
            // close the old cursor.
            notifyItemRangeRemoved(0, getItemCount());
            this.cursor = null;
            this.columnIndex = -1;
        }
    }
}
