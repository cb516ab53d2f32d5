/*
 * Copies the route extras "type", "payAmount" and "scene" from a RechargeActivity's intent into
 * its fields, keeping each field's current value when no string is present.
 */
package com.bx.wallet.ui.recharge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class `RechargeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(`object`), this, false, 2512, 0).isSupported) {
            return
        }
        AppMethodBeat.i(33566)
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The argument must be a RechargeActivity; anything else fails at this cast.
        val target = `object` as RechargeActivity
        // A missing or null "type" keeps the current value
        target.intent.extras?.getString("type")?.let { target.rechargeType = it }
        // getString with the current value as default covers a missing or null key; the elvis
        // fallback covers an intent with no extras.
        target.payAmount = target.intent.extras?.getString("payAmount", target.payAmount) ?: target.payAmount
        target.scene = target.intent.extras?.getString("scene", target.scene) ?: target.scene
        AppMethodBeat.o(33566)
    }
}
