/*
 * Binds DefaultScoreImpl.scoreHandler, an Android Handler, as a mutable property reference. Its
 * get and set read and write that one instance's field directly.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import android.os.Handler
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class FinishScoreHandlerRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112809)
        // Each call reads the field afresh, so it returns whatever Handler is current, possibly
        // null.
        val result = (receiver as DefaultScoreImpl).scoreHandler
        AppMethodBeat.o(112809)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112811)
        (receiver as DefaultScoreImpl).scoreHandler = value as Handler?
        AppMethodBeat.o(112811)
    }

    override val name: String
        get() = "scoreHandler"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112807)
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112807)
        return ownerClass
    }

    override fun getSignature(): String {
        // This is the getter descriptor: no arguments, returning android.os.Handler.
        return "getScoreHandler()Landroid/os/Handler;"
    }
}
