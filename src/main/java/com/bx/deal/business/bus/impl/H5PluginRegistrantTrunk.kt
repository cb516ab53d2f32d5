/*
 * Hands a plugin manager to every path in a route list. Each path is invoked on the bus with the
 * original arguments, and any callback it returns receives the manager. The list lives in the
 * companion object, so all instances share it, and it is filled as instances are built.
 */
package com.bx.deal.business.bus.impl

import app.bus2.BusRouter
import app.callback6.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import webpage.PluginManager

/**
 * H5插件注册总线实现：将插件管理器交给订单侧H5插件注册路由
 */
@Route(path = "/deal/h5PluginRegistrant")
class H5PluginRegistrantTrunk : BusTrunkAdapter() {

    companion object {
        private val registeredPaths: ArrayList<String>

        init {
            AppMethodBeat.i(71004)
            registeredPaths = ArrayList()
            AppMethodBeat.o(71004)
        }
    }

    /**
     * Runs once for each new instance and appends to the shared list, not to a per-instance copy.
     */
    init {
        AppMethodBeat.i(71002)
        registeredPaths.add("/order/h5PluginRegistrant")
        AppMethodBeat.o(71002)
    }

    override fun call(vararg params: Any?): Any? {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(params), this, false, 7205, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result
        }
        AppMethodBeat.i(71000)
        // If the first slot holds anything other than a PluginManager, or there are no arguments
        // at all, the loop is skipped and the call just returns null.
        val pluginManager = params.getOrNull(0) as? PluginManager
        pluginManager?.let { manager ->
            for (path in registeredPaths) {
                BusRouter.invoke(context, path, *params)?.let { result ->
                    (result as? ResultCallback)?.onResult(manager)
                }
            }
        }
        AppMethodBeat.o(71000)
        return null
    }
}
