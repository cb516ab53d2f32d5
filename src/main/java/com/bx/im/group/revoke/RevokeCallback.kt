/*
 * Receives the revoke request's result and reports it to the optional Callback by posting onto
 * MsgRevokeHelper's main Handler. Each handler calls the superclass first and then posts; only the
 * success handler goes on to send the revoke notice, passing undoText, or "" when the response or
 * its field is null. Each override and each posted Runnable first checks PatchDispatcher and skips
 * its body when isSupported.
 */
package com.bx.im.group.revoke

import com.bx.im.repository.model.RevocationMessageResponse
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import callback.Callback

class RevokeCallback(private val callback: Callback?, private val message: IMessage) : ResultSubscriber<RevocationMessageResponse>() {

    override fun onSuccesses(data: RevocationMessageResponse?) {
        PatchDispatcher.dispatch(arrayOf(data), this, false, 1302, 0).let {
            if (it.isSupported) {
                return
            }
        }
        super.onSuccesses(data)
        // Posting runs the success callback on the main thread; its order relative to
        // sendRevokeMessage below is not fixed.
        MsgRevokeHelper.getMainHandler().post(object : Runnable {
            override fun run() {
                PatchDispatcher.dispatch(arrayOf(), this, false, 1301, 0).let {
                    if (it.isSupported) {
                        return
                    }
                }
                callback?.onCallback(true)
            }
        })
        MsgRevokeHelper.sendRevokeMessage(message, data?.undoText ?: "")
    }

    override fun onError(error: Throwable) {
        PatchDispatcher.dispatch(arrayOf(error), this, false, 1302, 2).let {
            if (it.isSupported) {
                return
            }
        }
        super.onError(error)
        MsgRevokeHelper.getMainHandler().post(object : Runnable {
            override fun run() {
                PatchDispatcher.dispatch(arrayOf(), this, false, 1299, 0).let {
                    if (it.isSupported) {
                        return
                    }
                }
                // A thrown error reports failure with an empty errorMsg and no error code.
                callback?.onCallback(false, errorMsg = "")
            }
        })
    }

    override fun onFailure(errorCode: String?, errorMsg: String?) {
        PatchDispatcher.dispatch(arrayOf(errorCode, errorMsg), this, false, 1302, 1).let {
            if (it.isSupported) {
                return
            }
        }
        super.onFailure(errorCode, errorMsg)
        MsgRevokeHelper.getMainHandler().post(object : Runnable {
            override fun run() {
                PatchDispatcher.dispatch(arrayOf(), this, false, 1300, 0).let {
                    if (it.isSupported) {
                        return
                    }
                }
                // A server failure passes its code and message through unchanged.
                callback?.onCallback(false, errorCode, errorMsg)
            }
        })
    }
}
