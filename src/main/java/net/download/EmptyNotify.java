/*
 * Runnable posted to the main thread when a download starts, holding a snapshot of the key's
 * tasks; it makes no listener calls.
 */
package net.download;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.util.List;

public final class EmptyNotify implements Runnable {
    public final List tasks;

    public EmptyNotify(ResourceNotifier notifier, List list) {
        this.tasks = list;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(77029);
        for (Object t : this.tasks) {
        }
        AppMethodBeat.o(77029);
    }
}
