package app.startup

import android.app.Application
import app.logan.LoganManager
import moduleinit.BaseModuleInit

/** Opens the Logan log files, 10 MB at most each. */
class LoganInit : BaseModuleInit() {
    override fun tag(): String = "Logan"

    override fun init(application: Application?) {
        LoganManager.init(10)
    }

    override fun asyncInit(application: Application?) {
    }
}
