/*
 * Main-thread runnable that calls onCompleted for each task in a snapshot list that is still
 * uncancelled and has a listener; the notifier argument is ignored.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public final class NotifyCompleted implements Runnable {
    public final List tasks;

    public NotifyCompleted(ResourceNotifier notifier, List list) {
        this.tasks = list;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(77046);
        for (ResourceTask t : (List<ResourceTask>) this.tasks) {
            if (!t.isCancelled() && t.getListener() != null) {
                t.getListener().onCompleted();
            }
        }
        AppMethodBeat.o(77046);
    }
}
