/*
 * Connects ItemTouchHelper's drag and swipe gestures on a RecyclerView to a DragSwipeListener,
 * which may be null. The helper asks whether gestures are on and which directions each holder
 * allows, then reports selection, moves, swipes, drawing and release, and each of these callbacks
 * forwards to the listener. onSelectedChanged tags the item view as dragging or swiping, and
 * clearView reads and resets those tags to send the matching end event. Holders that
 * isSpecialViewType matches get zero movement flags and no listener events.
 */
package app.recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import app.draggable.DragSwipeListener;
import app.ids.ResIds;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeItemTouchCallback
    extends ItemTouchHelper.Callback {

    /**
     * May be null; every use is null-checked, and while it is null neither long-press drag nor
     * swipe is enabled.
     */
    public DragSwipeListener listener;
    /**
     * Returned by getMoveThreshold as the fraction of the item's size a dragged item must travel
     * over another before onMove is asked.
     */
    public float swipeEscapeFactor = 0.1f;
    /**
     * Returned by getSwipeThreshold: with 0.7, an item 1000 px wide must be swiped past 700 px to
     * count as swiped.
     */
    public float swipeThresholdFactor = 0.7f;
    /**
     * ItemTouchHelper direction bits: 15 is UP|DOWN|LEFT|RIGHT, so normal items drag in all four
     * directions, and swipeFlags 32 is END, so swipes go toward the end edge only.
     */
    public int dragFlags = 15;
    public int swipeFlags = 32;

    public SwipeItemTouchCallback(DragSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // When dispatch reports isSupported, its result replaces the whole body; each method here
        // that calls dispatch does this with its own index, and every path through a body calls
        // AppMethodBeat.o with the id it gave AppMethodBeat.i.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4507, 0);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(104303);
        if (this.listener != null) {
            // Drag needs the listener to report drag enabled and not suppressed; this is one
            // switch for the whole list, while per-item exclusion comes from getMovementFlags.
            boolean admit = this.listener.isDragEnabled() && !this.listener.isDragSuppressed();
            AppMethodBeat.o(104303);
            return admit;
        }
        AppMethodBeat.o(104303);
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        PatchResult result = PatchDispatcher.dispatch(new Object[0], this, false, 4507, 1);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(104304);
        if (this.listener != null) {
            boolean admit = this.listener.isSwipeEnabled();
            AppMethodBeat.o(104304);
            return admit;
        }
        AppMethodBeat.o(104304);
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // State 2 is treated as drag start and state 1 as swipe start. The tag written here is
        // what clearView() later reads to send the matching end event.
        if (!PatchDispatcher.dispatch(new Object[]{viewHolder, new Integer(actionState)}, this, false, 4507, 2).isSupported) {
            AppMethodBeat.i(104305);
            // The action state is tested before isSpecialViewType, so in the idle state, where
            // ItemTouchHelper may pass a null holder, getItemViewType is never reached.
            if (actionState == 2 && !isSpecialViewType(viewHolder)) {
                if (this.listener != null) {
                    this.listener.onItemDragStart(viewHolder);
                }
                viewHolder.itemView.setTag(ResIds.draggingTagId, true);
            } else if (actionState == 1 && !isSpecialViewType(viewHolder)) {
                if (this.listener != null) {
                    this.listener.onItemSwipeStart(viewHolder);
                }
                viewHolder.itemView.setTag(ResIds.swipingTagId, true);
            }
            super.onSelectedChanged(viewHolder, actionState);
            AppMethodBeat.o(104305);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!PatchDispatcher.dispatch(new Object[]{recyclerView, viewHolder}, this, false, 4507, 3).isSupported) {
            AppMethodBeat.i(104307);
            // Super runs first so ItemTouchHelper restores the view's translation before the
            // listener's end callbacks.
            super.clearView(recyclerView, viewHolder);
            if (isSpecialViewType(viewHolder)) {
                AppMethodBeat.o(104307);
                return;
            }
            // The null check comes before unboxing because a view that was never selected has no
            // tag, and unboxing null would throw.
            if (viewHolder.itemView.getTag(ResIds.draggingTagId) != null && (Boolean) viewHolder.itemView.getTag(ResIds.draggingTagId)) {
                if (this.listener != null) {
                    this.listener.onItemDragEnd(viewHolder);
                }
                // Resetting to false keeps a later clearView() for the same view from sending
                // onItemDragEnd again.
                viewHolder.itemView.setTag(ResIds.draggingTagId, false);
            }
            // Checked independently of the drag tag; onItemSwiped itself comes separately from
            // onSwiped.
            if (viewHolder.itemView.getTag(ResIds.swipingTagId) != null && (Boolean) viewHolder.itemView.getTag(ResIds.swipingTagId)) {
                if (this.listener != null) {
                    this.listener.onItemSwipeClear(viewHolder);
                }
                viewHolder.itemView.setTag(ResIds.swipingTagId, false);
            }
            AppMethodBeat.o(104307);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{recyclerView, viewHolder}, this, false, 4507, 4);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        AppMethodBeat.i(104308);
        // Zero flags for both drag and swipe keep ItemTouchHelper from starting either gesture on
        // this holder.
        if (isSpecialViewType(viewHolder)) {
            int flags = ItemTouchHelper.Callback.makeMovementFlags(0, 0);
            AppMethodBeat.o(104308);
            return flags;
        }
        int flags = ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        AppMethodBeat.o(104308);
        return flags;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{recyclerView, source, target}, this, false, 4507, 5);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(104309);
        // Only holders of the same view type may trade places; returning true lets ItemTouchHelper
        // call onMoved, which is where the listener hears of the move.
        boolean support = source.getItemViewType() == target.getItemViewType();
        AppMethodBeat.o(104309);
        return support;
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        if (!PatchDispatcher.dispatch(new Object[]{recyclerView, viewHolder, new Integer(fromPos), target, new Integer(toPos), new Integer(x), new Integer(y)}, this, false, 4507, 6).isSupported) {
            AppMethodBeat.i(104310);
            // The listener gets the dragged holder and the one it passed; fromPos, toPos, x and y
            // are not passed on.
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            if (this.listener != null) {
                this.listener.onItemDragMoving(viewHolder, target);
            }
            AppMethodBeat.o(104310);
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return this.swipeEscapeFactor;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return this.swipeThresholdFactor;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (!PatchDispatcher.dispatch(new Object[]{viewHolder, new Integer(direction)}, this, false, 4507, 7).isSupported) {
            AppMethodBeat.i(104312);
            // The swiping tag set at swipe start is reset later in clearView, not here.
            if (!isSpecialViewType(viewHolder) && this.listener != null) {
                this.listener.onItemSwiped(viewHolder);
            }
            AppMethodBeat.o(104312);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (!PatchDispatcher.dispatch(new Object[]{c, recyclerView, viewHolder, new Float(dX), new Float(dY), new Integer(actionState), new Boolean(isCurrentlyActive)}, this, false, 4507, 8).isSupported) {
            AppMethodBeat.i(104314);
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Only during a swipe (state 1) of a non-special holder does the listener draw, after
            // super so it sits over the children.
            if (actionState == 1 && !isSpecialViewType(viewHolder)) {
                final View viewItem = viewHolder.itemView;
                c.save();
                // The clip is the strip the item has left uncovered: with left 0 and dX 200 it
                // spans x 0 to 200, with the origin at the item's left-top.
                if (dX > 0.0f) {
                    c.clipRect(viewItem.getLeft(), viewItem.getTop(), viewItem.getLeft() + dX, viewItem.getBottom());
                    c.translate(viewItem.getLeft(), viewItem.getTop());
                } else {
                    // For dX of zero or less the strip is on the right: right 1080 and dX -200
                    // clip x 880 to 1080 and move the origin to 880, so the listener draws in
                    // strip-local coordinates.
                    c.clipRect(viewItem.getRight() + dX, viewItem.getTop(), viewItem.getRight(), viewItem.getBottom());
                    c.translate(viewItem.getRight() + dX, viewItem.getTop());
                }
                if (this.listener != null) {
                    this.listener.onItemSwipeMoving(c, viewHolder, dX, dY, isCurrentlyActive);
                }
                // Restore pairs with save so the clip and translation do not carry into later
                // drawing on this canvas.
                c.restore();
            }
            AppMethodBeat.o(104314);
        }
    }

    /**
     * Item view types that take no part in dragging or swiping.
     */
    public final boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{viewHolder}, this, false, 4507, 9);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppMethodBeat.i(104315);
        // Compared by exact value with four fixed view types; any other value, including 0, counts
        // as a normal item.
        int viewType = viewHolder.getItemViewType();
        boolean special = viewType == 268435729 || viewType == 268436002 || viewType == 268436275
            || viewType == 268436821;
        AppMethodBeat.o(104315);
        return special;
    }
}
