package com.bx.im.notify

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.core.base.BaseActivity
import app.fragments.FragmentUtils
import app.im.LayoutResIds
import app.im.ViewIds

/**
 * The interaction messages screen: holds InteractMessageFragment, titled by the "messageTitle"
 * extra (the fragment falls back to its own title when there is none).
 */
@Route(path = "/message/dynamicNotify")
class DynamicNotifyActivity : BaseActivity() {

    override fun needFullScreen(): Boolean = true

    override fun getLayoutId(): Int = LayoutResIds.activityDynamicNotify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            FragmentUtils.replaceFragmentInContainer(
                supportFragmentManager,
                InteractMessageFragment.newInstance(intent.getStringExtra("messageTitle")),
                ViewIds.fragmentContainer
            )
        }
    }
}
