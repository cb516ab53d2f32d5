/*
 * Checks and resumes the media session held by MediaSessionHolder when that session is a chat room
 * session. isChatRoomRunning requires it to be running, typed "chatroom" and an ActionSession.
 * resumeAllSessions sends it a RESUME_ALL action whose result is ignored. Callers reach the helper
 * through a lazily created singleton.
 */
package com.elralix.zedui.widget.utils

import session.ActionSession as ChatRoomSession
import session.MediaSessionHolder
import session.ActionCallback as SessionCallback
import com.velvatra.android.audioservice.ActionType

class AudioVideoMutexHelper private constructor() {

    private class ResumeAllCallback : SessionCallback {
        override fun actionType(): ActionType {
            return ActionType.RESUME_ALL
        }

        override fun result(status: Int, msg: String) {

        }

        override fun callSessionType(): String {
            return ""
        }
    }

    fun isChatRoomRunning(): Boolean {
        val session = MediaSessionHolder.getInstance().session
        // All four checks must pass, so a session typed "chatroom" that is not an ActionSession
        // still gives false.
        return session != null && session.isRunning && session.sessionType == "chatroom" && session is ChatRoomSession
    }

    /**
     * 恢复通话停止的状态
     */
    fun resumeAllSessions() {
        val callSession = MediaSessionHolder.getInstance().session
        // A null session or one of another class is skipped without any notice.
        if (callSession is ChatRoomSession) {
            callSession.doAction(ResumeAllCallback())
        }
    }

    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AudioVideoMutexHelper() }

        @JvmStatic
        val instanceValue: AudioVideoMutexHelper
            get() = instance.value
    }
}
