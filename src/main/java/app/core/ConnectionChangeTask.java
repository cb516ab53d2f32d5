package app.core;

import com.bx.soraka.trace.core.AppMethodBeat;

import log.Logger;

public final class ConnectionChangeTask implements Runnable {
    public final ConnectionManager manager;
    public final int status;

    public ConnectionChangeTask(ConnectionManager connectionManager, int status) {
        this.manager = connectionManager;
        this.status = status;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(101798);
        // Any Throwable is caught and logged with its details, so a failed change never
        // propagates out of run().
        try {
            ConnectionManager.getConnection(this.manager).handleConnectionChange(this.status);
            AppMethodBeat.o(101798);
        } catch (Throwable th) {
            Logger.error("core", "handle connection change error", th);
            AppMethodBeat.o(101798);
        }
    }
}
