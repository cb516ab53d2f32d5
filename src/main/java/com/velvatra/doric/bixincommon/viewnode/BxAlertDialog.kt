/*
 * Shows a dialog fragment whose content is a custom view supplied through the nested Builder.
 * Builder.build hands the builder itself to the dialog, which reads customView, animStyle and
 * canceledOnTouchOutside from it only when the matching overrides run, so later changes to the
 * builder's fields are still seen. Several overrides first pass the call to PatchDispatcher and
 * return its result when the dispatcher reports support.
 */
package com.velvatra.doric.bixincommon.viewnode

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.LuxBaseDialogFragment
import java.io.Serializable
import pub.doric.utils.DoricUtils

/**
 * builder defaults to null so the class can be created with no arguments; every read of it is
 * null-safe, falling back to an empty root, style -1 and no cancel on outside touch.
 */
class BxAlertDialog(builder: Builder? = null) : LuxBaseDialogFragment() {

    private var layoutId: Int = 0
    val builder: Builder? = builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored from saved state is rebuilt without its Builder, so it has no custom
        // view. It is dismissed at once rather than shown empty.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    /**
     * layoutId is never assigned in this class, so this always returns 0; the view tree is built
     * in onCreateView instead.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initViews(view: View) {
        // If the dispatcher reports support the method returns at once; otherwise only the
        // matching AppMethodBeat i/o pair runs.
        if (PatchDispatcher.dispatch(arrayOf(view), this, false, 3679, 2).isSupported) {
            return
        }
        AppMethodBeat.i(56332)
        AppMethodBeat.o(56332)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val patchRet = PatchDispatcher.dispatch(arrayOf(inflater, container, savedInstanceState), this, false, 3679, 0)
        if (patchRet.isSupported) {
            return patchRet.result as View
        }
        AppMethodBeat.i(56327)

        // The root is created in code from the unwrapped context rather than from the inflater
        // argument, and its gravity centers children horizontally.
        val inflate = RelativeLayout(DoricUtils.unwrap(context)).apply {
            this.layoutParams
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The custom view's parent group is added when it has one, otherwise the custom view itself;
        // without a builder or a custom view the root stays empty
        (builder?.customView?.parent as? ViewGroup ?: builder?.customView)?.also {
            inflate.addView(it)
        }
        AppMethodBeat.o(56327)
        return inflate
    }

    override fun windowAnimations(): Int {
        val patchRet = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3679, 3)
        if (patchRet.isSupported) {
            return patchRet.result as Int
        }
        AppMethodBeat.i(56333)
        // For example, a builder with animStyle left null gives -1, and so does a missing builder.
        val animStyle = builder?.animStyle ?: -1
        AppMethodBeat.o(56333)
        return animStyle
    }

    override fun canceledOnTouchOutside(): Boolean {
        val patchRet = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3679, 1)
        if (patchRet.isSupported) {
            return patchRet.result as Boolean
        }
        AppMethodBeat.i(56329)
        // Both a null builder and an unset flag become false on return, so outside touches cancel
        // the dialog only when the builder sets true.
        val canceledOnTouchOutside = builder?.canceledOnTouchOutside
        AppMethodBeat.o(56329)
        return canceledOnTouchOutside ?: false
    }

    override fun onDestroyView() {
        AppMethodBeat.i(56341)
        super.onDestroyView()
        AppMethodBeat.o(56341)
    }

    class Builder : Serializable {
        /**
         * custom view
         */
        var customView: View? = null

        var canceledOnTouchOutside: Boolean? = null

        var animStyle: Int? = null

        fun build(): BxAlertDialog {
            val patchRet = PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 3677, 0)
            if (patchRet.isSupported) {
                return patchRet.result as BxAlertDialog
            }
            AppMethodBeat.i(56312)
            // The dialog keeps this same Builder instance, not a copy of its fields.
            val dialog = BxAlertDialog(this)
            AppMethodBeat.o(56312)
            return dialog
        }
    }

    companion object {
        init {
            AppMethodBeat.i(56334)
            AppMethodBeat.o(56334)
        }
    }
}
