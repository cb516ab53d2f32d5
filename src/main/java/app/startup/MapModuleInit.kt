/*
 * Runs the map SDK's privacy setup in the async pass, only in the process named like the app
 * package; the sync init does nothing.
 */
package app.startup

import android.app.Application
import app.location2.MapSdkInitializer
import com.bx.soraka.trace.core.AppMethodBeat
import moduleinit.IModuleInit

class MapModuleInit: IModuleInit {
    override fun tag(): String {
        return "map"
    }

    override fun asyncInit(app: Application?) {
        AppMethodBeat.i(178);
        MapSdkInitializer.initPrivacy()
        AppMethodBeat.o(178);
    }

    override fun init(app: Application?) {

    }

    override fun filter(app: Application?, processName: String?): Boolean {
        AppMethodBeat.i(179);
        // A null app yields null here, so this also returns true when processName is null.
        return (app?.packageName == processName).also{
            AppMethodBeat.o(179);
        }
    }
}
