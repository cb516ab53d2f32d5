/*
 * Wraps the scoreHandler field of a single DefaultScoreImpl as a bound mutable property reference.
 * get, set, name, owner and signature together describe that field to Kotlin's property-reference
 * machinery.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import android.os.Handler
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class ProcessWithBufferScoreHandlerRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112888)
        // The value may be null if no Handler has been assigned yet.
        val result = (receiver as DefaultScoreImpl).scoreHandler
        AppMethodBeat.o(112888)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112889)
        (receiver as DefaultScoreImpl).scoreHandler = value as Handler?
        AppMethodBeat.o(112889)
    }

    /**
     * This name must match the getter in getSignature for the reference to describe one consistent
     * property.
     */
    override val name: String
        get() = "scoreHandler"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112887)
        // The KClass is looked up or created on each call rather than held in a field.
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112887)
        return ownerClass
    }

    override fun getSignature(): String {
        return "getScoreHandler()Landroid/os/Handler;"
    }
}
