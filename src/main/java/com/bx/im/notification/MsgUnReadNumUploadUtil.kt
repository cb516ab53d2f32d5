package com.bx.im.notification

import com.velvatra.imservice.IMService
import im.recent.ResultCallback
import track.Tracker

/**
 * Reports the user's total unread message count once the session list opens (onCreate of
 * RecentContactsFragment): the count comes from the IM session manager and goes out as a
 * tracking event of the message page.
 */
class MsgUnReadNumUploadUtil private constructor() {

    fun upload() {
        IMService.getInstance().getSessionManager().getUnreadCount(object : ResultCallback<Int> {
            override fun onSuccess(result: Int?) {
                Tracker.trackEvent("page_HomeMessage", "unreadMsgCount", mapOf("count" to (result ?: 0).toString()))
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }
        })
    }

    companion object {
        private val shared by lazy { MsgUnReadNumUploadUtil() }

        fun getInstance(): MsgUnReadNumUploadUtil? = shared
    }
}
