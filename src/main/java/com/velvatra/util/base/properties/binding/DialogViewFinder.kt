/*
 * Looks up the id in the captured dialog; the source argument passed to invoke is ignored.
 */
package com.velvatra.util.base.properties.binding

import android.app.Dialog
import android.view.View

class DialogViewFinder(val target: Dialog, val id: Int): (Dialog?) -> View? {
    override fun invoke(source: Dialog?): View? {
        return target.findViewById(id)
    }

}
