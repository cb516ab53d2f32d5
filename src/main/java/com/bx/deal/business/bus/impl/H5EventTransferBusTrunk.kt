/*
 * Forwards one H5 event call to two bus routes in turn, the order side first and then the skill
 * side, passing every argument on unchanged and ignoring what either route returns.
 */
package com.bx.deal.business.bus.impl

import app.bus2.BusRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * H5事件转发总线实现：将H5事件分发给订单和技能模块
 */
@Route(path = "/deal/h5EventTransfer")
class H5EventTransferBusTrunk : BusTrunkAdapter() {
    override fun call(vararg params: Any?): Any? {
        // When the dispatcher reports the call as supported, its result replaces the whole body
        // below, including both forwards.
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(params), this, false, 7203, 0)
        if (patchRedirect.isSupported) {
            return patchRedirect.result
        }
        AppMethodBeat.i(70989)
        BusRouter.invoke(
            context,
            "/order/h5EventDispatch",
            *params
        )
        BusRouter.invoke(
            context,
            "/skill/h5EventDispatch",
            *params
        )
        AppMethodBeat.o(70989)
        return null
    }
}
