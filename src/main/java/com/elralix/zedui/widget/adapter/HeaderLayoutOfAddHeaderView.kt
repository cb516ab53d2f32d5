/*
 * Exposes the adapter's mHeaderLayout as a bound, mutable property reference whose get and set go
 * through BaseQuickAdapter.headerLayoutOf and setHeaderLayoutOf on the stored receiver. getOwner,
 * get and set first call PatchDispatcher.dispatch. If the PatchResult reports isSupported, its
 * outcome replaces the method's own work. Otherwise that work runs between AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number.
 */
package com.elralix.zedui.widget.adapter

import android.widget.LinearLayout
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound mutable reference to the adapter's header layout property. */
class `BaseQuickAdapter$addHeaderView$1`(receiver: BaseQuickAdapter<*, *>) :
    MutablePropertyReference0(receiver) {

    /**
     * Gives BaseQuickAdapter's KClass as the declaring container, so reflection on this reference
     * resolves the property on that class.
     */
    override fun getOwner(): KDeclarationContainer? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4716, 0)
        if (result.isSupported) {
            return result.result as KDeclarationContainer?
        }
        AppMethodBeat.i(108637)
        val owner = Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
        AppMethodBeat.o(108637)
        return owner
    }

    override fun getName(): String = "mHeaderLayout"

    /**
     * Joins to getMHeaderLayout()Landroid/widget/LinearLayout;, which is the getter name followed
     * by the JVM descriptor of its return type.
     */
    override fun getSignature(): String = "getMHeaderLayout()" + "Landroid/widget/LinearLayout;"

    override fun get(): Any? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 4716, 1)
        if (result.isSupported) {
            return result.result
        }
        AppMethodBeat.i(108639)
        val layout: LinearLayout? = BaseQuickAdapter.headerLayoutOf(receiver as BaseQuickAdapter<*, *>)
        AppMethodBeat.o(108639)
        return layout
    }

    /**
     * A null value is passed on to setHeaderLayoutOf, while any value that is not a LinearLayout
     * throws ClassCastException at the cast.
     */
    override fun set(value: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(value), this, false, 4716, 2).isSupported) {
            return
        }
        AppMethodBeat.i(108640)
        BaseQuickAdapter.setHeaderLayoutOf(receiver as BaseQuickAdapter<*, *>, value as LinearLayout?)
        AppMethodBeat.o(108640)
    }
}
