/*
 * Main-thread runnable that calls onFailed for each uncancelled task with a listener in a snapshot
 * list; onFailed takes no arguments, so the error string is not stored.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public final class NotifyFailed implements Runnable {
    public final List tasks;

    public NotifyFailed(ResourceNotifier notifier, List list, String str) {
        this.tasks = list;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(77051);
        for (ResourceTask t : (List<ResourceTask>) this.tasks) {
            if (!t.isCancelled() && t.getListener() != null) {
                t.getListener().onFailed();
            }
        }
        AppMethodBeat.o(77051);
    }
}
