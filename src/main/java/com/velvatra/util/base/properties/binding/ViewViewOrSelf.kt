/*
 * Returns the given view if it is set, otherwise the captured view itself.
 */
package com.velvatra.util.base.properties.binding

import android.view.View

class ViewViewOrSelf(private val target: View, private val view: View?): (View?) -> View {
    override fun invoke(source: View?): View {
        return view ?: target
    }

}
