package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text2.DensityUtils;

/**
 * Sets the sections of a list apart: the first row of every section after the first gets a gap
 * above it. The factory tells, for a row position, which section the row is in.
 */
public class SectionAdapter extends RecyclerView.ItemDecoration {

    public interface SectionItemFactory {
        JournalItem create(int position);
    }

    private final SectionItemFactory itemFactory;
    private final int gap;

    private SectionAdapter(SectionAdapterBuilder builder) {
        this.itemFactory = builder.itemFactory;
        this.gap = builder.gap;
    }

    public static SectionAdapterBuilder builder() {
        return new SectionAdapterBuilder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= 0 || itemFactory == null) {
            return;
        }
        JournalItem item;
        try {
            item = itemFactory.create(position);
        } catch (IndexOutOfBoundsException e) {
            // a footer row, past the data
            return;
        }
        if (item != null && item.getIndexInGroup() == 0 && item.getSection() > 0) {
            outRect.top = gap;
        }
    }

    public static class SectionAdapterBuilder {
        private SectionItemFactory itemFactory;
        private int gap = DensityUtils.dp2px(12f);

        public SectionAdapterBuilder setItemFactory(SectionItemFactory itemFactory) {
            this.itemFactory = itemFactory;
            return this;
        }

        public SectionAdapter build() {
            return new SectionAdapter(this);
        }
    }
}
