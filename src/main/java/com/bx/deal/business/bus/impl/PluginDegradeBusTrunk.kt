/*
 * Maps a plugin action name to the route to open in its place, and returns null for actions it
 * does not know.
 */
package com.bx.deal.business.bus.impl

import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.configservice.ConfigService

/**
 * 插件降级路由总线实现：将插件Action映射到目标路由地址
 */
@Route(path = "/deal/pluginDegrade")
class PluginDegradeBusTrunk : BusTrunkAdapter() {

    override fun call(vararg params: Any?): Any? {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(params), this, false, 7207, 1)
        if (patchRedirect.isSupported) {
            return patchRedirect.result
        }
        AppMethodBeat.i(71023)
        // A first argument that is not a String is passed on as null and so resolves to null.
        val result = resolveRoute(params.getOrNull(0) as? String)
        AppMethodBeat.o(71023)
        return result
    }

    fun resolveRoute(action: String?): String? {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(action), this, false, 7207, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String?
        }
        AppMethodBeat.i(71020)
        
        // Matching is on the whole string and is case-sensitive, so /OrderCenterPlugin?x=1 or a
        // null action falls to else and yields null.
        val route = when (action) {
            "/OrderCenterPlugin" -> "/order/center"
            "/PushSkillQualificationPlugin" -> "/skill/detail"
            "/AcceptOrderSetting" -> "/skill/mySkill"
            "/DirectionalOrderPlugin" -> {
                // Reads the same switch key as PathReplaceBusTrunk. While the switch is off or
                // absent, the default false picks /order/create.
                if (ConfigService.getInstance().getBoolean("playmateConfirmOrderPageSwitch", false)) {
                    "/order/createV2"
                } else {
                    "/order/create"
                }
            }
            else -> null
        }
        
        AppMethodBeat.o(71020)
        return route
    }
}
