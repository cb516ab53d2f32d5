/*
 * Accepts a ScrollListener, which hears scroll offsets with their distance to the edge and
 * children attached at positions.
 */
package ui.scroll;

import android.view.View;

public interface ScrollHost {
    void setListener(ScrollListener listener);

    interface ScrollListener {
        void onScroll(int offset, int distanceToEdge);

        void onChildAttached(View child, int position);
    }
}
