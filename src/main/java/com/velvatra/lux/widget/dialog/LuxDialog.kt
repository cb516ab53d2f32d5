/*
 * Shows an AlertDialog inside a DialogFragment, built from settings gathered in the nested
 * Builder. build() hands the Builder itself to a new fragment, and onCreateDialog reads it when
 * the dialog is made, so Builder changes made before then still apply. The Builder lives only in
 * memory, so a fragment the system recreates has none and dismisses itself.
 */
package com.velvatra.lux.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The Lux design's alert: a title, a message or custom view, and up to two buttons. Each button
 * runs its listener and then closes the dialog.
 */
class LuxDialog : DialogFragment() {

    /**
     * Set only by Builder.build(); nothing saves it in the instance state.
     */
    private var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = builder
        val alert = AlertDialog.Builder(requireContext())
        if (b == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss()
            // onCreateDialog must still return a Dialog, so an empty one is made while the
            // fragment removes itself.
            return alert.create()
        }
        b.title?.let { alert.setTitle(it) }
        b.message?.let { alert.setMessage(it) }
        b.customView?.let { alert.setView(it) }
        // The listener is looked up on each press, so one replaced in the Builder after show() is
        // the one that runs; a null listener leaves only the closing.
        b.positiveText?.let { text -> alert.setPositiveButton(text) { d, which -> b.positiveListener?.onClick(d, which) } }
        b.negativeText?.let { text -> alert.setNegativeButton(text) { d, which -> b.negativeListener?.onClick(d, which) } }
        // Set on the fragment rather than the alert, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        isCancelable = b.cancelable
        return alert.create()
    }

    class Builder {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var customView: View? = null
        var positiveText: CharSequence? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: CharSequence? = null
        var negativeListener: DialogInterface.OnClickListener? = null
        var cancelable = true

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        fun setCustomView(view: View?) = apply { this.customView = view }

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) = apply {
            negativeText = text
            negativeListener = listener
        }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build(): LuxDialog = LuxDialog().also { it.builder = this }

        fun show(manager: FragmentManager): LuxDialog = build().also { it.show(manager, "LuxDialog") }
    }
}
