/*
 * Runs the superclass toolbar setup, then applies setBxFont to luxToolbar when it exists; a
 * supported PatchDispatcher result skips both.
 */
package com.bx.core.base

import app.base.setBxFont
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.base.BaseActivity

abstract class BXBaseActivity: BaseActivity() {

    override fun initToolbar() {
        if(PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2923, 0).isSupported) {

            return
        }
        super.initToolbar()
        luxToolbar?.let {
            it.setBxFont()
        }
    }
}
