/*
 * Handles a tap on the overlay's action button by routing to the model's link when there is one,
 * recording the click, and then closing the fragment.
 */
package com.bx.im.levelup

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.model.LevelUpModel
import track.Tracker

class LinkClickListener(
    private val model: LevelUpModel,
    private val fragment: LevelUpgradeFragment
) : View.OnClickListener {
    override fun onClick(
        view: View?
    ) {
        // With a null or empty link, navigation is skipped, but the click is still tracked and the
        // overlay still closes.
        if (!TextUtils.isEmpty(model.linkUrl)) {
            ARouter.getInstance().build(model.linkUrl).navigation();
        }
        Tracker.trackClick(
            "page_VIPUpgradeLayer",
            "event_clickWatchDetail",
            "ElementId-C8739423"
        )
        fragment.handleBack()
    }

}
