/*
 * Looks up the id in the captured activity; the source argument passed to invoke is ignored.
 */
package com.velvatra.util.base.properties.binding

import android.app.Activity
import android.view.View

class ActivityViewFinder(private val target: Activity, private val id:Int): (Activity?) -> View? {
    override fun invoke(source: Activity?): View? {
        return target.findViewById(id)
    }
}
