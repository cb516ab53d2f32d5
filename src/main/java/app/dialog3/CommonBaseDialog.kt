/*
 * Base for the app's dialogs: it holds one optional dismiss listener, fixes the window width, and
 * logs exceptions from showing and dismissing instead of letting them propagate. Each override
 * first calls PatchDispatcher and returns early when that reports the call as supported.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.Window

import androidx.fragment.app.FragmentManager

import app.text2.dp2px

import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.LuxBaseDialogFragment

import logging.Logger2

abstract class CommonBaseDialog : LuxBaseDialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun setDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(onDismissListener), this, false, 107, 0).isSupported) {
            return
        }
        // A later call replaces the earlier listener, because only one is held.
        this.dismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(dialog), this, false, 107, 2).isSupported) {
            return
        }
        try {
            // The base dismiss runs before the listener, and an exception from either one is
            // logged and swallowed.
            super.onDismiss(dialog)
            dismissListener?.onDismiss(dialog)
        } catch (ex: Exception) {
            Logger2.log("CommonBaseDialog onDismiss Exception: ${ex.message}")
        }
    }

    override fun setupWindow(window: Window?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(window), this, false, 107, 1).isSupported) {
            return
        }
        super.setupWindow(window)
        // This is skipped when the window or its attributes are null. Assigning the attributes
        // back is what applies the new width.
        window?.attributes?.let {
            it.width = 295.dp2px()
            window.attributes = it
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(manager, tag), this, false, 107, 3).isSupported) {
            return
        }
        try {
            // If this throws, for example after the host has saved its state, the dialog is not
            // shown.
            super.show(manager, tag)
        } catch (ex: Exception) {
            Logger2.log("CommonBaseDialog show Exception: ${ex.message}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
