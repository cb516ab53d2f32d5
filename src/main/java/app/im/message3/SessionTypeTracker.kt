/*
 * Passes session-type updates on to the IM service's session manager only when their message time
 * is newer than the last one accepted for that session. This keeps an older or repeated update
 * from overwriting a newer type. Accepted times are stored per session id until clear empties the
 * whole map.
 */
package app.im.message3

import im.recent.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.imservice.IMService
import logging.Logger2
import java.util.concurrent.ConcurrentHashMap

/**
 * 会话类型跟踪器
 * 职责：维护每个会话最后一次更新类型时的消息时间，通过时间戳过滤过期或重复的更新请求，防止本地状态回退
 */
object SessionTypeTracker {
    /**
     * Holds the latest accepted message time per session id. Entries are added only by
     * updateSessionType and removed only by clear.
     */
    private val lastMsgTimes = ConcurrentHashMap<String, Long>()

    /**
     * 更新会话类型，
     * 用最后更新时间戳校验，避免更新会话类型的时候出现时序问题，出现本地数据回退
     */
    @JvmStatic
    fun updateSessionType(sessionId: String?, type: Int, msgTime: Long, resultCallback: ResultCallback<Boolean>?) {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf(sessionId, type, msgTime, resultCallback), null, true, 1593, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(169707)

        // A null sessionId does nothing, and resultCallback is not called. The lock makes reading,
        // comparing and storing one step, so two racing updates cannot both pass the check.
        if (sessionId != null) synchronized(lastMsgTimes) {
            // A session with no entry counts as 0. For example, a stored 1000 rejects a msgTime of
            // 1000 but accepts 1001, and a new session accepts any positive time.
            val lastMsgTime = lastMsgTimes[sessionId] ?: 0L
            if (msgTime > lastMsgTime) {
                lastMsgTimes[sessionId] = msgTime
                IMService.getInstance().getSessionManager()
                    .setSessionType(sessionId, type, resultCallback)
            } else {
                // A rejected update is only logged, and resultCallback is not called.
                Logger2.info("P2PMsgHelper", "updateSessionType sessionId=" + sessionId + " type=" + type + ",msgTime=" + msgTime + " lastMsgTime=" + lastMsgTime + " ")
            }
        }
        AppMethodBeat.o(169707)
    }

    fun clear() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1593, 1).isSupported) {
            return
        }
        AppMethodBeat.i(169708)

        // After clearing, the next update for any session is accepted whenever its time is
        // positive. This call does not take the lock used by updateSessionType.
        lastMsgTimes.clear()
        AppMethodBeat.o(169708)
    }
}
