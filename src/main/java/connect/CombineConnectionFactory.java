/*
 * Builds a CombineConnection for a room driver only when the driver's config provider supplies a
 * ConnectionConfig whose combineConfig is set, and returns null in every other case.
 */
package connect;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.sona.component.connection.CombineConnection;

import config.ConnectionConfig;
import connection.Connection;
import room.ConnectionManager.ConnectionFactory;
import app.user3.RoomDriver;

public class CombineConnectionFactory implements ConnectionFactory {
    public CombineConnectionFactory() {
    }

    @Override
    public Connection createConnection(RoomDriver driver) {
        // Every return path closes the trace opened here with the same id, so any new early exit
        // needs its own AppMethodBeat.o call.
        AppMethodBeat.i(141530);
        if(driver.getConfigProvider() == null || driver.getConfigProvider().acquire(ConnectionConfig.class) == null){
            AppMethodBeat.o(141530);
            return null;
        }
        ConnectionConfig config = driver.getConfigProvider().acquire(ConnectionConfig.class);
        if(config == null || config.combineConfig == null){
            AppMethodBeat.o(141530);
            return null;
        }
        Connection combineConnection = new CombineConnection(driver);
        AppMethodBeat.o(141530);
        return combineConnection;
    }

}
