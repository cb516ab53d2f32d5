/*
 * Presents DefaultScoreImpl.result as a bound, writable Kotlin property reference. Reads and
 * writes go straight to the field of the one instance given to the constructor, so the reference
 * always sees the current score result.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class FinishRunnableResultRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112823)
        // The receiver is the constructor argument. The cast fails only if some other object were
        // bound.
        val result = (receiver as DefaultScoreImpl).result
        AppMethodBeat.o(112823)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112826)
        (receiver as DefaultScoreImpl).result = value as ScoreResult?
        AppMethodBeat.o(112826)
    }

    override val name: String
        get() = "result"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112820)
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112820)
        return ownerClass
    }

    override fun getSignature(): String {
        // This is the JVM descriptor of the getter for "result": no arguments, returning
        // ScoreResult.
        return "getResult()Lcom/tencent/karaoke/audiobasesdk/scorer/ScoreResult;"
    }
}
