/*
 * Initializes SoLoader with the application in the synchronous init step rather than in asyncInit,
 * which does nothing.
 */
package app.startup

import android.app.Application
import com.bx.soraka.trace.core.AppMethodBeat
import com.facebook.soloader.SoLoader
import moduleinit.BaseModuleInit

class SoLoaderInitializer : BaseModuleInit() {
    override fun tag(): String {
        return "SoLoader"
    }

    override fun init(application: Application?) {
        AppMethodBeat.i(125)
        SoLoader.init(application, false)
        AppMethodBeat.o(125)
    }

    override fun asyncInit(application: Application?) {
    }
}
