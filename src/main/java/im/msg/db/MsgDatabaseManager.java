/*
 * Holds one process-wide MsgDatabase behind a static singleton. open creates it under the
 * account's storage directory, isOpen and getDatabase read it, and close shuts it and drops the
 * reference. getDatabase returns null, after logging a warning with the process id, before open or
 * after close.
 */
package im.msg.db;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

import sdk.AppContext;
import util.ProcessUtils;
import logging.Logger2;

/**
 * Manage the opening, getting and closing of MsgDatabase single instance.
 */
public final class MsgDatabaseManager {
    public static MsgDatabaseManager instance;

    static {
        AppMethodBeat.i(96876);
        instance = new MsgDatabaseManager();
        AppMethodBeat.o(96876);
    }

    /**
     * Get the single instance of MsgDatabaseManager.
     */
    public static MsgDatabaseManager getInstance() {
        return instance;
    }

    public MsgDatabase database;

    public synchronized boolean open(Context context, String account) {
        AppMethodBeat.i(96870);
        // Example: storage dir "/s" and account "u1" give "/s/u1", so the file becomes
        // "/s/u1/msg.db".
        String dir = AppContext.getStorageDir() + "/" + account;
        String path = AppContext.getConfig().dataPath;

        // A database that is still open is kept whatever account is passed, so close must run
        // first to switch to another account's file.
        if (database == null || !database.isDatabaseOpen()) {
            database = new MsgDatabase(context, dir);
        }
        boolean open = isOpen();
        AppMethodBeat.o(96870);
        return open;
    }

    public synchronized boolean isOpen() {
        AppMethodBeat.i(96871);
        boolean isOpen = (database != null && database.isDatabaseOpen());
        AppMethodBeat.o(96871);
        return isOpen;
    }

    public synchronized void close() {
        AppMethodBeat.i(96874);
        if (database != null) {
            database.closeDatabase();
            // Clearing the field makes isOpen report false and lets the next open build a fresh
            // instance.
            database = null;
        }
        AppMethodBeat.o(96874);
    }

    public MsgDatabase getDatabase() {
        AppMethodBeat.i(96875);
        if (database == null) {
            Logger2.warn("MsgDatabase is not opened. Please login first!", String.valueOf(ProcessUtils.getProcessId()));
        }
        MsgDatabase msgDatabase = database;
        AppMethodBeat.o(96875);
        return msgDatabase;
    }

}
