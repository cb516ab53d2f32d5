/*
 * Returns the same prebuilt view for any source, including null.
 */
package com.velvatra.util.base.properties.binding

import android.view.View

class ObjectViewProvider(private val view: View): (Any?) -> View? {
    override fun invoke(source: Any?): View? {
        return view
    }
}
