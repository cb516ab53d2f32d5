/*
 * Wraps DefaultScoreImpl.result as a bound mutable property reference for one scorer instance.
 * Reads and writes act on that field directly.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class UnInitResultRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(117556)
        // This returns the current ScoreResult, which is null until one has been assigned.
        val result = (receiver as DefaultScoreImpl).result
        AppMethodBeat.o(117556)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(117557)
        (receiver as DefaultScoreImpl).result = value as ScoreResult?
        AppMethodBeat.o(117557)
    }

    override val name: String
        get() = "result"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(117555)
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(117555)
        return ownerClass
    }

    override fun getSignature(): String {
        // This is the getter descriptor matching the name "result".
        return "getResult()Lcom/tencent/karaoke/audiobasesdk/scorer/ScoreResult;"
    }
}
