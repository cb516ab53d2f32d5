/*
 * Looks up the id among the captured view and its descendants, ignoring the source argument.
 */
package com.velvatra.util.base.properties.binding

import android.view.View

class ViewViewFinder(private val target: View, private val id: Int):(View?) -> View?{
    override fun invoke(source: View?): View? {
        return target.findViewById(id)
    }
}
