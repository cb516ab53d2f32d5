/*
 * Does its work only on the asynchronous path and skips a null application. The organization key
 * is read from a string resource, so it comes from the app's resources rather than from code.
 */
package app.startup

import android.app.Application
import app.widget2.Strings
import com.android.shumei.ShumeiUtil
import com.velvatra.environment.EnvironmentService
import moduleinit.BaseModuleInit

/** Starts the anti-fraud SDK with the app's organization key and channel. */
class ShumeiInit : BaseModuleInit() {
    override fun tag(): String = "Shumei"

    override fun init(application: Application?) {
    }

    override fun asyncInit(application: Application?) {
        application ?: return
        ShumeiUtil.init(application, application.getString(Strings.smOrganization), EnvironmentService.getInstance().channelId)
    }
}
