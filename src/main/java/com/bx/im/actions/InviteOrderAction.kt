/*
 * Handles the invite-order action. A click first needs a live host activity and a grant of
 * authority 14 from the message view model. It then requests a string result for the peer uid. On
 * success it opens the order invite route with the uid, nickname and session token captured at
 * click time. A failure that carries a code is posted to the view model's error LiveData as an
 * ApiException. Each request that is started is also tracked as a click, along with the token.
 */
package com.bx.im.actions

import android.view.View
import im.api.ImApiRepository
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.net.ApiException
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import transformer.ContextTransformer
import logging.Logger2
import app.im.DrawableRes2
import app.im.StringIds
import track.Tracker

class InviteOrderAction : BaseAction(DrawableRes2.im_chat_ic_invite_order, StringIds.im_chat_invite_order) {

    override fun onClick(view: View?): Boolean {
        // When a patch claims this call, its Boolean replaces the method's own result.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 532, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(135679)
        // A missing, finishing or destroyed activity cannot host navigation, so the click is
        // refused.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            AppMethodBeat.o(135679)
            return false
        }
        // The returns inside run leave onClick itself, so the trailing false is reached only when
        // the message view model is null.
        mMessageViewModel?.run {

            if (!checkAuthority(14, true)) {
                AppMethodBeat.o(135679)
                return false
            }

            val uid = mMessageViewModel?.uid
            val token = mMessageViewModel?.sessionId
            val nickname = mMessageViewModel?.nickname
            // An empty uid or nickname is only logged; the request still goes out with those
            // values.
            if (uid.isNullOrEmpty() || nickname.isNullOrEmpty()) {
                Logger2.debug("InviteOrderAction uid=$uid nickname=$nickname")
            }

            val subscriber = object : ResultSubscriber<String>() {
                // The response string is not used; success only triggers navigation with the
                // values captured before the request.
                override fun onSuccess(t: String) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 531, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(135668)
                    super.onSuccess(t)
                    ARouter.getInstance().build("/order/godInvite")
                        .withString("uid", uid)
                        .withString("nickname", nickname)
                        .withString("token", token)
                        .navigation()
                    AppMethodBeat.o(135668)
                }

                override fun onFailure(code: String?, msg: String?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 531, 1).isSupported) {
                        return
                    }
                    AppMethodBeat.i(135672)
                    super.onFailure(code, msg)
                    // A failure without a code is not surfaced through errorLive.
                    if (code != null) {
                        mMessageViewModel?.errorLive?.postValue(ApiException(code, msg))
                    }
                    AppMethodBeat.o(135672)

                }

                override fun onError(e: Throwable) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 531, 2).isSupported) {
                        return
                    }
                    AppMethodBeat.i(135673)
                    super.onError(e)
                    AppMethodBeat.o(135673)
                }
            }
            // The request is bound to the activity through ContextTransformer before the
            // subscriber is attached, and then the subscriber is registered with the view model.
            ImApiRepository.fetchStringResult(uid)
                .compose(ContextTransformer.bind(activity))
                .subscribe(subscriber)
            mMessageViewModel?.register(subscriber)

            val map = mutableMapOf<String, String?>()
            map.put("token", token)
            // Tracking happens only after authority passed and the request was started.
            Tracker.trackClick("PageId-A64HGF75", "ElementId-4HGEDF65", map)

            AppMethodBeat.o(135679)
            return true
        }

        AppMethodBeat.o(135679)
        return false
    }
}
