package app.im.session2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Reports the list items in view, keyed by the key onExposureSeed gives each index (a null seed is
 * skipped). The laid-out items are checked when the list stops scrolling and after onDataChanged;
 * keys already reported are not offered again. flushExposure() offers every item in view again.
 * Keys count as reported only when onExposureReport returns true.
 */
public class ExposureTracker {

    public interface ExposureListener {
        Pair<String, Map<String, String>> onExposureSeed(int index);

        boolean onExposureReport(Map<String, Map<String, String>> map);
    }

    private final RecyclerView recyclerView;
    private final ExposureListener listener;
    private final Set<String> reported = new HashSet<>();

    public ExposureTracker(RecyclerView recyclerView, ExposureListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report();
                }
            }
        });
    }

    public void onDataChanged() {
        recyclerView.post(this::report);
    }

    public void flushExposure() {
        reported.clear();
        report();
    }

    private void report() {
        Map<String, Map<String, String>> seeds = new LinkedHashMap<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            int index = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i));
            if (index == RecyclerView.NO_POSITION) {
                continue;
            }
            Pair<String, Map<String, String>> seed = listener.onExposureSeed(index);
            if (seed != null && !reported.contains(seed.getFirst())) {
                seeds.put(seed.getFirst(), seed.getSecond());
            }
        }
        if (!seeds.isEmpty() && listener.onExposureReport(seeds)) {
            reported.addAll(seeds.keySet());
        }
    }
}
