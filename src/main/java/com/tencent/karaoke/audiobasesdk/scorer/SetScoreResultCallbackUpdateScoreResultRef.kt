/*
 * Presents DefaultScoreImpl.result as a bound, writable property reference. Reads return the
 * instance's current ScoreResult, possibly null, and writes replace it, each wrapped in
 * AppMethodBeat.i/o calls with matching ids.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class SetScoreResultCallbackUpdateScoreResultRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112921)
        // The field is read on every call. A result set elsewhere, as the score receiver does on
        // its first update, shows up here at once.
        val result = (receiver as DefaultScoreImpl).result
        AppMethodBeat.o(112921)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112922)
        (receiver as DefaultScoreImpl).result = value as ScoreResult?
        AppMethodBeat.o(112922)
    }

    override val name: String
        get() = "result"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112920)
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112920)
        return ownerClass
    }

    override fun getSignature(): String {
        // This is the getter descriptor: no arguments, returning ScoreResult.
        return "getResult()Lcom/tencent/karaoke/audiobasesdk/scorer/ScoreResult;"
    }
}
