package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of count items with a margin before the first and after the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final int count;

    public SpacingItemDecoration(int margin, int count) {
        this.margin = margin;
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? margin : 0;
        outRect.right = position == count - 1 ? margin : 0;
    }
}
