/*
 * Posts a task that selects the adapter's last item, so the ListView scrolls to its end on a later
 * pass of its message queue.
 */
package app.list;

import android.widget.ListView;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class ListScrollHelper {
    public static void scrollToBottom(ListView listView) {
        AppMethodBeat.i(87690);
        listView.post(new ScrollToBottomTask(listView, listView.getAdapter().getCount() - 1));
        AppMethodBeat.o(87690);
    }
}
