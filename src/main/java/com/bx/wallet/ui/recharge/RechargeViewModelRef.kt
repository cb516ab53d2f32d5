/*
 * Lets the rechargeViewModel property of one RechargeFragment be read and written through Kotlin's
 * mutable property reference API. getOwner returns RechargeFragment's class, name and getSignature
 * describe the getter, and get and set act on the bound receiver. When the dispatcher reports the
 * call as supported, get and getOwner return its result instead, and set does nothing.
 */
package com.bx.wallet.ui.recharge

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.recharge.RechargeFragment
import recharge.RechargeViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to RechargeFragment.rechargeViewModel
class RechargeViewModelRef(receiver: RechargeFragment) : MutablePropertyReference0(receiver) {
    override fun getOwner(): KDeclarationContainer {
        val result = PatchDispatcher.dispatch(emptyArray(), this, false, 2570, 0)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        AppMethodBeat.i(33916)
        val ownerClass = Reflection.getOrCreateKotlinClass(RechargeFragment::class.java)
        AppMethodBeat.o(33916)
        return ownerClass
    }

    override fun get(): Any? {
        val result = PatchDispatcher.dispatch(emptyArray(), this, false, 2570, 1)
        if (result.isSupported) {
            return result.result
        }
        AppMethodBeat.i(33918)
        val viewModel = (this.receiver as RechargeFragment).rechargeViewModel
        AppMethodBeat.o(33918)
        return viewModel
    }

    override val name: String
        get() = "rechargeViewModel"

    /**
     * JVM descriptor of the getter: no arguments, returning a RechargeViewModel object.
     */
    override fun getSignature(): String {
        return "getRechargeViewModel()Lcom/bx/basewallet/recharge/RechargeViewModel;"
    }

    /**
     * A null value or one of another type fails at the cast before anything is assigned.
     */
    override fun set(value: Any?) {
        if (PatchDispatcher.dispatch(arrayOf(value), this, false, 2570, 2).isSupported) {
            return
        }
        AppMethodBeat.i(33919)
        (this.receiver as RechargeFragment).rechargeViewModel = value as RechargeViewModel
        AppMethodBeat.o(33919)
    }
}
