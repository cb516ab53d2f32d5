/*
 * Singleton module manager that registers nine module initializers in a fixed order when instance
 * is first built, and lets initModules run the base startup only once. The start and end hooks do
 * nothing beyond tracing.
 */
package app.startup

import android.app.Application
import com.bx.im.init.IMModuleInit
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.bus.EntSongRoomInit
import java.util.HashMap
import moduleinit.ModuleInitManager

class ModuleInitializer private constructor() : ModuleInitManager() {
    override fun onAsyncInitEnd(tag: String) = AppMethodBeat.i(127).run { AppMethodBeat.o(127) }
    override fun onAsyncInitStart(tag: String) = AppMethodBeat.i(128).run { AppMethodBeat.o(128) }
    override fun onInitStart(tag: String) = AppMethodBeat.i(129).run { AppMethodBeat.o(129) }
    override fun onInitEnd(tag: String) = AppMethodBeat.i(130).run { AppMethodBeat.o(130) }

    companion object {
        /**
         * Volatile, so a true written on one thread is seen by calls on other threads, which then
         * return without re-running the base init.
         */
        @Volatile
        private var initialized = false

        /**
         * The private constructor makes this the only instance, and the register calls below
         * happen in the order written.
         */
        val instance = run {
            AppMethodBeat.i(131);
            ModuleInitializer().apply {
                // The router first: every module reaches the environment through an ARouter provider.
                register(RouterInitializer())
                register(ShumeiInit())
                register(AnalyticsInit())
                register(LoganInit())
                register(IMModuleInit())
                register(MercuryInitializer())
                register(MapModuleInit())
                register(PushInit())
                register(EntSongRoomInit())
                HashMap<String, Runnable>()
            }.also{
                AppMethodBeat.o(131);
            }
        }
    }

    override fun initModules(application: Application?) {
        AppMethodBeat.i(126);
        if (!initialized) {
            initialized = true
            super.initModules(application)
        }
        AppMethodBeat.o(126);
    }
}
