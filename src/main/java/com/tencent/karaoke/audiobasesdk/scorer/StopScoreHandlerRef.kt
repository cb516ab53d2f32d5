/*
 * Offers a bound MutablePropertyReference0 over DefaultScoreImpl.scoreHandler. Its get and set act
 * directly on that instance's Handler field, and it names DefaultScoreImpl as the owner.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import android.os.Handler
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class StopScoreHandlerRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112943)
        // May return null when no Handler is set.
        val result = (receiver as DefaultScoreImpl).scoreHandler
        AppMethodBeat.o(112943)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112945)
        (receiver as DefaultScoreImpl).scoreHandler = value as Handler?
        AppMethodBeat.o(112945)
    }

    override val name: String
        get() = "scoreHandler"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112941)
        // The owner is DefaultScoreImpl's KClass, obtained on each call.
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112941)
        return ownerClass
    }

    override fun getSignature(): String {
        return "getScoreHandler()Landroid/os/Handler;"
    }
}
