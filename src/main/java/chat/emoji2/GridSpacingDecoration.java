/*
 * Spaces out the cells of a grid-style RecyclerView and paints the gaps in one solid color.
 * getItemOffsets splits horizontal space evenly across columns and reserves vertical space below
 * rows. onDrawOver fills those same gaps with a ColorDrawable by drawing strips under and to the
 * right of each attached child. Both paths share getSpanCount2 and isLastSpanGroup, so the final
 * row, or for a horizontal staggered grid the last item of each span group, gets bottom space only
 * when includeEdge is set. The nested Builder supplies defaults and calls the constructor.
 */
package chat.emoji2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import org.jetbrains.annotations.NotNull;
import androidx.core.content.ContextCompat;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpacing;
    public boolean includeEdge;
    public int horizontalSpacing;

    public Drawable divider;

    /**
     * Argument order is vertical spacing, horizontal spacing, color int, includeEdge, matching
     * Builder.build. Spacings are used directly as pixel offsets.
     */
    public GridSpacingDecoration(int i, int i2, int i3, boolean z) {
        AppMethodBeat.i(113792);
        this.verticalSpacing = i;
        this.includeEdge = z;
        this.horizontalSpacing = i2;
        this.divider = new ColorDrawable(i3);
        AppMethodBeat.o(113792);
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        if (PatchDispatcher.dispatch(new Object[]{rect, view, recyclerView, state}, this, false, 278, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(113800);
        int spanCount2 = getSpanCount2(recyclerView);
        // An adapter must be set; its item count feeds the last-row test.
        int itemCount = recyclerView.getAdapter().getItemCount();
        int viewLayoutPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A view without a layout position keeps whatever values rect already held.
        if (viewLayoutPosition < 0) {
            AppMethodBeat.o(113800);
            return;
        }
        // Column index drives an even split. With 4 columns and horizontalSpacing 12, columns 0 to
        // 3 get left/right of 0/9, 3/6, 6/3 and 9/0. Every cell gives up 9 px, and each gap
        // between neighbours is 12, for example 9 + 3, with no outer margin. No top offset is ever
        // set.
        int i = viewLayoutPosition % spanCount2;
        int i2 = this.horizontalSpacing;
        // Bottom space is verticalSpacing everywhere except in the last group, where it is
        // verticalSpacing only with includeEdge and 0 otherwise.
        rect.set((i2 * i) / spanCount2, 0, i2 - (((i + 1) * i2) / spanCount2), isLastSpanGroup(recyclerView, viewLayoutPosition, spanCount2, itemCount) ? this.includeEdge ? this.verticalSpacing : 0 : this.verticalSpacing);
        AppMethodBeat.o(113800);
    }

    @Override
    public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        if (PatchDispatcher.dispatch(new Object[]{canvas, recyclerView, state}, this, false, 278, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(113794);
        // Runs after the children are drawn; bottom strips come first and right strips second, and
        // the two overlap at the corners.
        drawBottomDividers(canvas, recyclerView);
        drawRightDividers(canvas, recyclerView);
        AppMethodBeat.o(113794);
    }

    public final void drawBottomDividers(Canvas canvas, RecyclerView recyclerView) {
        if (PatchDispatcher.dispatch(new Object[]{canvas, recyclerView}, this, false, 278, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(113798);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Same condition as the bottom offset, so paint lands only where space was reserved.
            if (!isLastSpanGroup(recyclerView, ((RecyclerView.LayoutParams) childAt.getLayoutParams()).getViewLayoutPosition(), getSpanCount2(recyclerView), recyclerView.getAdapter().getItemCount()) || this.includeEdge) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int left = childAt.getLeft() - layoutParams.leftMargin;
                int right = childAt.getRight() + layoutParams.rightMargin;
                int bottom = childAt.getBottom() + layoutParams.bottomMargin;
                // The strip spans the child's width including its horizontal margins and sits
                // directly beneath its bottom margin.
                this.divider.setBounds(left, bottom, right, this.verticalSpacing + bottom);
                this.divider.draw(canvas);
            }
        }
        AppMethodBeat.o(113798);
    }

    public final void drawRightDividers(Canvas canvas, RecyclerView recyclerView) {
        if (PatchDispatcher.dispatch(new Object[]{canvas, recyclerView}, this, false, 278, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(113799);
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Skips the last column, that is adapter positions p with (p + 1) % span == 0. A child
            // with no adapter position (-1) also yields 0 and is skipped. Offsets use layout
            // position instead.
            if (((recyclerView.getChildViewHolder(childAt).getAdapterPosition() + 1) % getSpanCount2(recyclerView)) != 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int top = childAt.getTop() - layoutParams.topMargin;
                // The height is extended by verticalSpacing so this strip also fills the corner
                // below it.
                int bottom = childAt.getBottom() + layoutParams.bottomMargin + this.verticalSpacing;
                int right = childAt.getRight() + layoutParams.rightMargin;
                this.divider.setBounds(right, top, this.horizontalSpacing + right, bottom);
                this.divider.draw(canvas);
            }
        }
        AppMethodBeat.o(113799);
    }

    /**
     * Arguments are position, span count and item count. With 10 items and span 4 the remainder is
     * 2, so positions 8 and 9 are in the last row; with 8 items (remainder 0) positions 4 to 7
     * are. Each item is treated as one span wide.
     */
    public final boolean isLastRow(int i, int i2, int i3) {
        int i4 = i3 % i2;
        if (i4 == 0) {
            if (i < i3 - i2) {
                return false;
            }
            return true;
        } else if (i < i3 - i4) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns -1 when the layout manager is neither kind or is null.
     */
    public final int getSpanCount2(RecyclerView recyclerView) {
        PatchResult e = PatchDispatcher.dispatch(new Object[]{recyclerView}, this, false, 278, 4);
        if (e.isSupported) {
            return ((Integer) e.result).intValue();
        }
        AppMethodBeat.i(113801);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int i = -1;
        if (layoutManager instanceof GridLayoutManager) {
            i = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            i = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        AppMethodBeat.o(113801);
        return i;
    }

    /**
     * Arguments are view, position, span count and item count. A horizontal staggered grid flags
     * the item that closes each span group, for example positions 2, 5 and 8 with span 3. Any
     * other layout manager never counts as last.
     */
    public final boolean isLastSpanGroup(RecyclerView recyclerView, int i, int i2, int i3) {
        PatchResult e = PatchDispatcher.dispatch(new Object[]{recyclerView, new Integer(i), new Integer(i2), new Integer(i3)}, this, false, 278, 5);
        if (e.isSupported) {
            return ((Boolean) e.result).booleanValue();
        }
        AppMethodBeat.i(113802);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            boolean isLastRow = isLastRow(i, i2, i3);
            AppMethodBeat.o(113802);
            return isLastRow;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A vertical staggered grid uses the same row test as a grid.
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                boolean isLastRow2 = isLastRow(i, i2, i3);
                AppMethodBeat.o(113802);
                return isLastRow2;
            }
            boolean z = (i + 1) % i2 == 0;
            AppMethodBeat.o(113802);
            return z;
        } else {
            AppMethodBeat.o(113802);
            return false;
        }
    }

    /**
     * Defaults are includeEdge true, both spacings 0 and color -1, which as an ARGB int is opaque
     * white. Setters return the builder for chaining. build copies the current primitives, so
     * later setter calls leave decorations already built unchanged.
     */
    public static class Builder {
        public Context context;
        public boolean includeEdge;
        public int verticalSpacing;
        public int horizontalSpacing;
        public int color;

        public Builder(Context context2) {
            AppMethodBeat.i(113768);
            this.context = context2;
            context2.getResources();
            this.includeEdge = true;
            this.verticalSpacing = 0;
            this.horizontalSpacing = 0;
            this.color = -1;
            AppMethodBeat.o(113768);
        }

        public Builder setHorizontalSpacing(@Dimension int i) {
            this.horizontalSpacing = i;
            return this;
        }

        public Builder setVerticalSpacing(@Dimension int i) {
            this.verticalSpacing = i;
            return this;
        }

        public Builder setIncludeEdge(boolean z) {
            this.includeEdge = z;
            return this;
        }

        public Builder setColor(@ColorInt int i) {
            this.color = i;
            return this;
        }

        /**
         * Resolves the resource against the builder's context at call time and stores the color
         * int, replacing any earlier setColor value.
         */
        public Builder setColorRes(@ColorRes int i) {
            PatchResult e = PatchDispatcher.dispatch(new Object[]{new Integer(i)}, this, false, 277, 0);
            if (e.isSupported) {
                return (Builder) e.result;
            }
            AppMethodBeat.i(113770);
            setColor(ContextCompat.getColor(this.context, i));
            AppMethodBeat.o(113770);
            return this;
        }

        public GridSpacingDecoration build() {
            PatchResult e = PatchDispatcher.dispatch(new Object[0], this, false, 277, 5);
            if (e.isSupported) {
                return (GridSpacingDecoration) e.result;
            }
            AppMethodBeat.i(113781);
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(this.verticalSpacing, this.horizontalSpacing, this.color, this.includeEdge);
            AppMethodBeat.o(113781);
            return gridSpacingDecoration;
        }
    }
}
