/*
 * Rewrites an order route string to the page it should open. It renames an old create path and,
 * behind two config switches, moves the create and mini-create pages to their V2 routes.
 */
package com.bx.deal.business.bus.impl

import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.configservice.ConfigService
import app.text2.orDefault

/**
 * 跳转路由替换总线实现：实现旧版路由向新版路由的映射转换
 */
@Route(path = "/deal/pathReplace4String")
class PathReplaceBusTrunk : BusTrunkAdapter() {

    override fun call(vararg params: Any?): Any? {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(params), this, false, 7206, 1)
        if (patchRedirect.isSupported) {
            return patchRedirect.result
        }
        AppMethodBeat.i(71014)
        // A first argument that is not a String reaches forString as null.
        val result = forString(params.getOrNull(0) as? String)
        AppMethodBeat.o(71014)
        return result
    }

    fun forString(path: String?): String? {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(path), this, false, 7206, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String?
        }
        AppMethodBeat.i(71010)
        
        // Only the first matching branch applies, so a yueWanOrderCreate path becomes
        // /order/create and is not moved on to createV2 in the same call, whatever the switch
        // says.
        val result = when {
            path?.contains("/order/yueWanOrderCreate") == true -> {
                path.replace("/order/yueWanOrderCreate", "/order/create")
            }
            // The switch is read only when both contains checks pass, because && short-circuits.
            // The createV2 check stops an already-upgraded path from turning into createV2V2.
            path?.contains("/order/create").orDefault(false) &&
                    path?.contains("/order/createV2") != true &&
                    ConfigService.getInstance().getBoolean("playmateConfirmOrderPageSwitch", false) -> {
                // replace changes every occurrence; for example, /order/create?id=7 becomes
                // /order/createV2?id=7.
                path?.replace("order/create", "order/createV2")
            }
            path?.contains("/order/miniCreate").orDefault(false) &&
                    path?.contains("/order/miniCreateV2") != true &&
                    ConfigService.getInstance().getBoolean("playmateMiniConfirmOrderPageSwitch", false) -> {
                path?.replace("/order/miniCreate", "/order/miniCreateV2")
            }
            else -> path
        }
        
        AppMethodBeat.o(71010)
        return result
    }
}
