/*
 * Does its work on the synchronous path. When the application is not null, it builds a track
 * config from the environment's channel and debug flag and hands it to the analytics client. The
 * asynchronous path does nothing.
 */
package app.startup

import android.app.Application
import app.analytics.TrackConfig
import app.analytics2.YppAnalytic
import com.velvatra.environment.EnvironmentService
import moduleinit.BaseModuleInit

/** Starts the analytics SDK with the app's channel and debug flag. */
class AnalyticsInit : BaseModuleInit() {
    override fun tag(): String = "Analytics"

    override fun init(application: Application?) {
        application ?: return
        YppAnalytic.getInstance().initialize(application, TrackConfig().apply {
            channel = EnvironmentService.getInstance().channelId
            debug = EnvironmentService.getInstance().isDebug
        })
    }

    override fun asyncInit(application: Application?) {
    }
}
