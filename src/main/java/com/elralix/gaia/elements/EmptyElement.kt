/*
 * Supplies a placeholder element whose view is a fixed inflated layout and which ignores all
 * messages, after first deferring each call to PatchDispatcher.
 */
package com.elralix.gaia.elements

import android.view.LayoutInflater
import android.view.View
import com.elralix.gaia.R
import com.velvatra.avenger.base.PatchDispatcher

class EmptyElement(container: GaiaContainer) : GaiaElement(container) {
    override fun elementView(): View? {
        PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 8464, 0).run {
            if (isSupported) {
                return result as View?
            }
        }
        
        return getContext()?.let {
            // With a null root there is no parent, so the layout's root attributes are not
            // applied; without a context the view is null.
            LayoutInflater.from(it).inflate(R.layout.empty_element_view, null)
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        PatchDispatcher.dispatch(arrayOf(msgType, msg), this, false, 8464, 1).run {
            if (isSupported) {
                return
            }
        }
        // An empty element handles no messages.
    }
}
