/*
 * Hosts a BlackListFragment in a full-screen activity with no toolbar, opened through its router
 * path. On first creation a new fragment is placed into blackListContainer; after a restore, the
 * existing fragment is looked up instead.
 */
package com.mt.aboutme.setting

import aboutme.R
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BXBaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import app.setting.BlackListFragment
import app.fragments.FragmentUtils

@Route(path = "/aboutme/blackList")
class BlackListActivity : BXBaseActivity() {
    private var blackListFragment: BlackListFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_black_list
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    override fun needToolBar(): Boolean {
        return false
    }

    override fun initFragment(savedInstanceState: Bundle?) {
        AppMethodBeat.i(155477)
        super.initFragment(savedInstanceState)
        // After a restore, the fragment manager has already re-added the fragment to the
        // container, so replacing it here would throw away its restored state.
        if (savedInstanceState == null) {
            blackListFragment = BlackListFragment()
            FragmentUtils.replaceFragmentInContainer(supportFragmentManager, blackListFragment!!, R.id.blackListContainer)
        } else {
            blackListFragment = supportFragmentManager.findFragmentById(R.id.blackListContainer) as BlackListFragment
        }
        AppMethodBeat.o(155477)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
