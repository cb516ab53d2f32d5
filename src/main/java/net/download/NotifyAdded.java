/*
 * Main-thread runnable that passes the reported length to onAdded of every task in a snapshot
 * list, skipping tasks cancelled since the snapshot or lacking a listener. The notifier argument
 * is not kept.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public final class NotifyAdded implements Runnable {
    public final List tasks;
    public final long length;

    public NotifyAdded(ResourceNotifier notifier, List list, long j) {
        this.tasks = list;
        this.length = j;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(77034);
        for (ResourceTask t : (List<ResourceTask>) this.tasks) {
            if (!t.isCancelled() && t.getListener() != null) {
                t.getListener().onAdded(this.length);
            }
        }
        AppMethodBeat.o(77034);
    }
}
