/*
 * Hosts CustomEmojisFragment full screen in the layout's fragment container. It gives that
 * fragment the first chance to handle the back key before the activity does.
 */
package com.bx.im.emoji.custom

import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BaseActivity
import com.bx.soraka.trace.core.AppMethodBeat
import app.fragments.FragmentUtils
import app.im.LayoutResIds
import app.im.ViewIds

@Route(path = "/message/customEmojis")
class CustomEmojisActivity : BaseActivity() {

    /**
     * Used only on first creation; after a restore the fragment manager holds a different,
     * recreated instance.
     */
    private val emojisFragment = CustomEmojisFragment()


    override fun needFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId() = LayoutResIds.customEmojisActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore the fragment manager re-attaches the fragment it saved, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentUtils.replaceFragmentInContainer(
                supportFragmentManager,
                emojisFragment,
                ViewIds.fragmentContainer
            )
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Looks up the attached fragment by container id because the field may not be the
            // instance on screen after a restore.
            val fragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
                as? CustomEmojisFragment ?: emojisFragment
            if (fragment.handleBack()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
