/*
 * A Runnable that moves a ListView to one stored item position when it runs, usually after being
 * posted to that view.
 */
package app.list;

import android.os.Build;
import android.widget.ListView;

import com.bx.soraka.trace.core.AppMethodBeat;

final class ScrollToBottomTask implements Runnable {
    private final int offset = 0;
    private final int position;
    private final ListView view;

    public final void run() {
        AppMethodBeat.i(87689);
        // From API 11 the item's top is also pinned to the list's top edge, because offset is
        // always 0; older releases fall back to plain selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.view.setSelectionFromTop(this.position, this.offset);
        } else {
            this.view.setSelection(this.position);
        }
        AppMethodBeat.o(87689);
    }

    ScrollToBottomTask(ListView listView, int i) {
        this.view = listView;
        this.position = i;
    }
}
