/*
 * Opens the message database file msg.db inside the given directory and uses MsgSchema.INSTANCE as
 * its schema.
 */
package im.msg.db;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

import database.BaseDatabase;
import database.DatabaseSchema;

public final class MsgDatabase extends BaseDatabase {
    public MsgDatabase(Context context, String dir) {
        // Example: dir "/data/u1" gives the path "/data/u1/msg.db".
        super(context, String.format("%s/%s", dir, "msg.db"));
        AppMethodBeat.i(96684);
        AppMethodBeat.o(96684);
    }

    @Override
    public final DatabaseSchema getSchema() {
        return MsgSchema.INSTANCE;
    }
}
