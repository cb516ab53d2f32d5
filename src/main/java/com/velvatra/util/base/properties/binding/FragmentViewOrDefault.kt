/*
 * Returns the given view if it is set, otherwise the captured fragment's root view, which may be
 * null.
 */
package com.velvatra.util.base.properties.binding

import android.view.View
import androidx.fragment.app.Fragment

class FragmentViewOrDefault(private val target: Fragment, private val view: View?): (Fragment?) -> View? {
    override fun invoke(source: Fragment?): View? {
        return view ?: target.view
    }

}
