/*
 * Looks up the id in the captured fragment's root view and yields null while that fragment has no
 * view.
 */
package com.velvatra.util.base.properties.binding

import android.view.View
import androidx.fragment.app.Fragment

class FragmentViewFinder(val target: Fragment, val id: Int): (Fragment?) -> View? {
    override fun invoke(source: Fragment?): View? {
        return target.view?.findViewById(id)
    }

}
