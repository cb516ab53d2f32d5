/*
 * A fragment base class that, after the inherited toolbar setup, sets the toolbar title through
 * setBxFont unless PatchDispatcher reports isSupported.
 */
package app.base

import com.velvatra.avenger.base.PatchDispatcher
import ui.base.fragment.BaseFragment

abstract class ToolbarFragment: BaseFragment() {
    override fun initToolbar() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 2926, 0).isSupported) {
            return
        }
        super.initToolbar()
        luxToolbar?.let {
            it.setBxFont()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
