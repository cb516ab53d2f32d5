/*
 * Binds the scoreHandler field of one DefaultScoreImpl as a mutable property reference. get
 * returns the live Handler, set replaces it, and getOwner and getSignature identify the field's
 * declaring class and getter.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import android.os.Handler
import com.bx.soraka.trace.core.AppMethodBeat
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

class SetScoreResultCallbackScoreHandlerRef(implementation: DefaultScoreImpl) : MutablePropertyReference0(implementation) {

    override fun get(): Any? {
        AppMethodBeat.i(112916)
        // The receiver is the DefaultScoreImpl supplied at construction. The cast fails only if
        // another object were bound.
        val result = (receiver as DefaultScoreImpl).scoreHandler
        AppMethodBeat.o(112916)
        return result
    }

    override fun set(value: Any?) {
        AppMethodBeat.i(112917)
        (receiver as DefaultScoreImpl).scoreHandler = value as Handler?
        AppMethodBeat.o(112917)
    }

    override val name: String
        get() = "scoreHandler"

    override fun getOwner(): KDeclarationContainer {
        AppMethodBeat.i(112913)
        val ownerClass: KClass<*> = Reflection.getOrCreateKotlinClass(DefaultScoreImpl::class.java)
        AppMethodBeat.o(112913)
        return ownerClass
    }

    override fun getSignature(): String {
        // This is the getter descriptor for scoreHandler: no arguments, returning
        // android.os.Handler.
        return "getScoreHandler()Landroid/os/Handler;"
    }
}
