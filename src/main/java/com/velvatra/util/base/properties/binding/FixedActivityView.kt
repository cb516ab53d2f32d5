/*
 * Returns the same prebuilt view on every call, whatever activity is passed in.
 */
package com.velvatra.util.base.properties.binding

import android.app.Activity
import android.view.View

class FixedActivityView(private val view: View): (Activity?) -> View? {
    override fun invoke(source: Activity?): View? {
        return view
    }
}
