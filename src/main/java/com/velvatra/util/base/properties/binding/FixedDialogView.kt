/*
 * Returns the same prebuilt view on every call, whatever dialog is passed.
 */
package com.velvatra.util.base.properties.binding

import android.app.Dialog
import android.view.View

class FixedDialogView(private val view: View): (Dialog?) -> View? {
    override fun invoke(source: Dialog?): View? {
        return view
    }
}
