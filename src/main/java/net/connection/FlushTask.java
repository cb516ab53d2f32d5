/*
 * Runnable that flushes a SocketConnection's write queue later; writeBuffer posts it to the event
 * loop after seven partial writes.
 */
package net.connection;

import com.bx.soraka.trace.core.AppMethodBeat;

public final class FlushTask implements Runnable {
    public final SocketConnection connection;

    public FlushTask(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(81936);
        this.connection.flushPending();
        AppMethodBeat.o(81936);
    }
}
