/*
 * A coupons action with a fixed icon and label; its click is never handled.
 */
package com.bx.im.actions

import android.view.View
import app.im.DrawableRes2
import app.im.StringIds

class CouponsAction(val toUid: String?) : BaseAction(DrawableRes2.im_chat_ic_coupons, StringIds.im_chat_coupons) {

    override fun onClick(view: View?): Boolean {
        return false
    }
}
