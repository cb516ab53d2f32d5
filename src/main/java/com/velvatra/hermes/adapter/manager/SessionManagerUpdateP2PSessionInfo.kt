/*
 * Adapts a callback for session base info into a callback for a ContactUser. Both success and
 * failure are posted to the main thread through CoroutinePool.runOnMain. Since the wrapped
 * callback may be null, both outcomes are then silently dropped.
 */
package com.velvatra.hermes.adapter.manager

import im.session.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.imservice.model.ContactUser

internal object SessionManagerUpdateP2PSessionInfo {

    /** Turns session base info into a [ContactUser] and hands results over through [CoroutinePool]. */
    class UserInfoGetCallbackTransform(val accountId: String, val callback: ResultCallback<ContactUser>?) : ResultCallback<HSessionBaseInfo> {

        override fun onSuccess(result: HSessionBaseInfo) {
            AppMethodBeat.i(73209)
            deliverContactUser(result)
            AppMethodBeat.o(73209)
        }

        /**
         * The throwable is forwarded unchanged, which may be null.
         */
        override fun onFailure(t: Throwable?) {
            AppMethodBeat.i(73211)
            CoroutinePool.runOnMain {
                AppMethodBeat.i(73189)
                callback?.onFailure(t)
                AppMethodBeat.o(73189)
            }
            AppMethodBeat.o(73211)
        }

        /**
         * accId comes from the constructor's accountId, not from the result. Nickname is taken
         * from the result's name, and avatar, ext and version are copied over as they are. The
         * ContactUser is built before posting, so the main thread only delivers it.
         */
        fun deliverContactUser(result: HSessionBaseInfo) {
            AppMethodBeat.i(73208)
            val userInfo = ContactUser().apply {
                accId = accountId
                avatar = result.avatar
                nickname = result.name
                ext = result.ext
                version = result.version
            }
            CoroutinePool.runOnMain {
                AppMethodBeat.i(73196)
                callback?.onSuccess(userInfo)
                AppMethodBeat.o(73196)
            }
            AppMethodBeat.o(73208)
        }

    }
}
