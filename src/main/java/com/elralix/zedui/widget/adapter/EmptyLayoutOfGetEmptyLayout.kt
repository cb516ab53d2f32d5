/*
 * Exposes the adapter's mEmptyLayout as a bound, mutable property reference whose get and set go
 * through BaseQuickAdapter.emptyLayoutOf and setEmptyLayoutOf on the stored receiver. getOwner,
 * get and set first call PatchDispatcher.dispatch. If the PatchResult reports isSupported, its
 * outcome replaces the method's own work. Otherwise that work runs between AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number.
 */
package com.elralix.zedui.widget.adapter

import android.widget.FrameLayout
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to the adapter's empty layout property. */
class `BaseQuickAdapter$getEmptyLayout$1`(receiver: BaseQuickAdapter<*, *>) :
    MutablePropertyReference0(receiver) {

    /**
     * Gives BaseQuickAdapter's KClass as the declaring container, so reflection on this reference
     * resolves the property on that class.
     */
    override fun getOwner(): KDeclarationContainer? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4721, 0)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        }
        AppMethodBeat.i(108685)
        val owner = Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
        AppMethodBeat.o(108685)
        return owner
    }

    override fun getName(): String = "mEmptyLayout"

    /**
     * Joins to getMEmptyLayout()Landroid/widget/FrameLayout;, which is the getter name followed by
     * the JVM descriptor of its return type.
     */
    override fun getSignature(): String = "getMEmptyLayout()" + "Landroid/widget/FrameLayout;"

    override fun get(): Any? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4721, 1)
        if (result.isSupported) {
            return result.result
        }
        AppMethodBeat.i(108686)
        val layout: FrameLayout? = BaseQuickAdapter.emptyLayoutOf(receiver as BaseQuickAdapter<*, *>)
        AppMethodBeat.o(108686)
        return layout
    }

    /**
     * A null value is passed on to setEmptyLayoutOf, while any value that is not a FrameLayout
     * throws ClassCastException at the cast.
     */
    override fun set(value: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 4721, 2).isSupported) {
            return
        }
        AppMethodBeat.i(108687)
        BaseQuickAdapter.setEmptyLayoutOf(receiver as BaseQuickAdapter<*, *>, value as FrameLayout?)
        AppMethodBeat.o(108687)
    }
}
