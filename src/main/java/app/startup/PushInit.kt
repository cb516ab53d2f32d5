/*
 * Does its work only on the asynchronous path: it fetches the push service, passes it the
 * application through init, and then starts it. filter lets this run only in the process whose
 * name equals the package name.
 */
package app.startup

import android.app.Application
import app.push4.PushServiceProvider
import moduleinit.BaseModuleInit

/** Starts the push service found at its route. */
class PushInit : BaseModuleInit() {
    override fun tag(): String = "Push"

    override fun init(application: Application?) {
    }

    override fun asyncInit(application: Application?) {
        application ?: return
        PushServiceProvider.getOnePushService().apply {
            init(application)
            start()
        }
    }

    override fun filter(application: Application?, processName: String?): Boolean = application?.packageName == processName
}
