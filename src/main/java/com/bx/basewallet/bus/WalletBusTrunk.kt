package com.bx.basewallet.bus

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.core.BusTrunkAdapter
import com.oblaria.core.Result

/**
 * The wallet's entry for other modules (route /basewallet/busTrunk): callAsync("recharge",
 * bundle) opens the half-screen recharge (/wallet/emptyEntry) with the bundle as its request
 * ("rechargeTypeString", "scene"...) and keeps the callback under the request's CALLBACK_KEY until
 * the recharge page hands its result back (app.bus.BusCallbacks).
 */
@Route(path = "/basewallet/busTrunk")
class WalletBusTrunk : BusTrunkAdapter() {

    /** The callbacks waiting for a recharge result, by key; one map for every instance. */
    val callbacks: MutableMap<String?, (Result) -> Unit>
        get() = waiting

    val mainThreadHandler: Handler
        get() = handler

    override fun callAsync(callback: ((Result) -> Unit)?, vararg params: Any?) {
        if (params.getOrNull(0) != RECHARGE) {
            callback?.invoke(Result(Result.RESULT_FAILURE, "unknown call"))
            return
        }
        val request = (params.getOrNull(1) as? Bundle) ?: Bundle()
        val key = "recharge_" + System.nanoTime()
        if (callback != null) waiting[key] = callback
        request.putString("CALLBACK_KEY", key)
        ARouter.getInstance().build("/wallet/emptyEntry")
            .withBundle("RECHARGE_REQUEST_KEY", request)
            .navigation(context ?: contextRef?.get())
    }

    override fun init(context: Context?) {
        if (context != null) attachContext(context)
    }

    companion object {
        const val RECHARGE = "recharge"
        private val waiting: MutableMap<String?, (Result) -> Unit> = java.util.Collections.synchronizedMap(HashMap())
        private val handler = Handler(Looper.getMainLooper())

        @JvmField
        val INSTANCE = WalletBusTrunk()
    }
}
