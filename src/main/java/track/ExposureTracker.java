package track;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reports list positions that come into view. The laid-out positions are checked when the list
 * stops scrolling and after a layout while it is idle. The positions not exposed before are offered
 * to onUploadSeed; when it accepts them, each is passed to onExposureSeed and counts as exposed.
 * reset() forgets the exposed positions, so they are reported again.
 */
public class ExposureTracker {

    public interface ExposureListener {
        void onExposureSeed(int position);

        boolean onUploadSeed(List<Integer> exposureList);
    }

    private final RecyclerView recyclerView;
    private final ExposureListener listener;
    private final Set<Integer> exposed = new HashSet<>();

    public ExposureTracker(RecyclerView recyclerView, ExposureListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    check();
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                check();
            }
        });
    }

    public void reset() {
        exposed.clear();
    }

    private void check() {
        List<Integer> fresh = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            if (position != RecyclerView.NO_POSITION && !exposed.contains(position) && !fresh.contains(position)) {
                fresh.add(position);
            }
        }
        if (fresh.isEmpty() || !listener.onUploadSeed(fresh)) {
            return;
        }
        Collections.sort(fresh);
        for (int position : fresh) {
            exposed.add(position);
            listener.onExposureSeed(position);
        }
    }
}
