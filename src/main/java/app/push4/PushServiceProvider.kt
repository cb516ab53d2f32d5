/*
 * Hands out push-related objects: getPushConfig returns NotificationBridge typed as a ShareSheet,
 * and getPushServiceByPath resolves an IPushService by ARouter navigation to a route path.
 * getOnePushService is the same lookup fixed to the /onePush/service route. Both lookups first let
 * PatchDispatcher.dispatch supply the result when it reports isSupported.
 */
package app.push4

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.pushservice.interfaces.IPushService

import app.ui.callback.ShareSheet
import app.push.NotificationBridge

/**
 * Description : 推送执行方法
 *
 */
object PushServiceProvider {

    init {
        AppMethodBeat.i(119800);
        AppMethodBeat.o(119800);
    }

    @JvmStatic
    fun getPushConfig(): ShareSheet {
        return NotificationBridge
    }

    @JvmStatic
    fun getPushServiceByPath(
        path:String?
    ):IPushService{
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(path), null, true, 6855, 0)
        if (result.isSupported) {
            return result.result as IPushService
        }
        AppMethodBeat.i(119796);
        // The path goes to ARouter as given, and whatever navigation returns is cast afterwards,
        // so a null or non-IPushService result makes that cast throw.
        val navigation = ARouter.getInstance().build(path).navigation()
        AppMethodBeat.o(119796);
        return navigation as IPushService
    }

    @JvmStatic
    fun getOnePushService():IPushService{
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 6855, 1)
        if (result.isSupported) {
            return result.result as IPushService
        }
        AppMethodBeat.i(119797);
        val pushServiceByPath = getPushServiceByPath("/onePush/service")
        AppMethodBeat.o(119797);
        return pushServiceByPath
    }
}
