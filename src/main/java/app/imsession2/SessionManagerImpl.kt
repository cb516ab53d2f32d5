/*
 * Implements SessionManager by handing each session operation to the HermesSDK SessionService,
 * with NIM's MsgService used for clearing chat history and MessageApi used for expiry. Almost
 * every method first offers its arguments to PatchDispatcher under group 5926 and its own index.
 * If the dispatcher reports the call as supported, the body is skipped, and value-returning
 * methods return the dispatcher's result instead. Otherwise the body runs between AppMethodBeat.i
 * and AppMethodBeat.o calls that share one id. Asynchronous service results are adapted onto
 * ResultCallback, and a single stored RecentContactListener receives updates and removals pushed
 * in through the synchronized notify methods.
 */
package app.imsession2

import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.channel.nim.NimManager
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.ContactResult
import com.velvatra.imservice.model.TeamAtMsg
import com.velvatra.imservice.model.UpdateSessionInfo
import com.velvatra.imservice.sdk.RecentContact
import im.session.SessionManager
import im.listener.SessionService
import im.listener.MessageApi
import java.util.concurrent.TimeUnit
import im.recent.RecentContactListener
import im.recent.ResultCallback
import app.hermes.log.HermesLogger

class SessionManagerImpl : SessionManager {

    @JvmField
    var listener: RecentContactListener? = null

    override fun isSessionMuted(sessionId: String?): Boolean {
        // The cast below assumes the dispatcher yields a Boolean for this index whenever it
        // reports the call as supported.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), this, false, 5926, 12)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(20803)
        // A null id skips the SDK and reports not muted. Both return paths close the trace with
        // AppMethodBeat.o exactly once.
        if (sessionId != null) {
            // The also block closes the trace after the SDK answers but before the value is
            // returned.
            return HermesSDK.getService(SessionService::class.java).isSessionMuted(sessionId)
                    .also { AppMethodBeat.o(20803) }
        }
        AppMethodBeat.o(20803)
        return false

    }

    override fun updateSessionInfo(sessionInfo: UpdateSessionInfo?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionInfo), this, false, 5926, 29).isSupported) {
            return
        }
        AppMethodBeat.i(20830)
        // The info is passed straight to the service even when it is null, and nothing is reported
        // back.
        HermesSDK.getService(SessionService::class.java).updateSessionInfo(sessionInfo)
        AppMethodBeat.o(20830)
    }


    override fun addRecentListener(listener: RecentContactListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(listener), this, false, 5926, 15).isSupported) {
            return
        }
        AppMethodBeat.i(20807)
        this.listener = listener
        AppMethodBeat.o(20807)
    }

    override fun getUnreadCount(callback: ResultCallback<Int>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(callback), this, false, 5926, 16).isSupported) {
            return
        }
        AppMethodBeat.i(20808)
        // setUnreadConfig is called with null, and its lambda supplies the count. AppMethodBeat.o
        // below runs as soon as the request is issued, not when the lambda fires, so the trace
        // covers only the call itself.
        HermesSDK.getService(SessionService::class.java)
            .setUnreadConfig(null) { isSuccess, count, errCode ->
                if (isSuccess) {
                    callback?.onSuccess(count)
                } else {
                    // Failures carry only the code: for example, errCode 408 produces a Throwable
                    // whose message is "ErrCode:408".
                    callback?.onException(Throwable("ErrCode:$errCode"))
                }
            }
        AppMethodBeat.o(20808)
    }

    override fun getFilteredSessionList(
        anchor: String?,
        sessionType: Int,
        limit: Int,
        callback: ResultCallback<ContactResult>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(anchor, sessionType, limit, callback), this, false, 5926, 1).isSupported) {
            return
        }
        AppMethodBeat.i(20780)
        // This is the same queryRecentSessions call that getSessionList makes, followed by
        // filtering on the client side.
        HermesSDK.getService(SessionService::class.java)
            .queryRecentSessions(limit, sessionType) { isSuccess, sessionList, errCode ->
                if (isSuccess) {
                    val contactResult = ContactResult()
                    // The result is always marked as the final page with an empty anchor, so a
                    // caller receives nothing to page further with.
                    contactResult.end = true
                    // Keeps only sessions whose contactSetType equals sessionType, so the list can
                    // be shorter than limit. With limit 20 and 3 matching sessions, 3 come back. A
                    // null list stays null.
                    contactResult.list = sessionList?.filter { session ->
                        session.contactSetType == sessionType
                    }
                    contactResult.anchor = ""
                    callback?.onSuccess(contactResult)
                } else {
                    // A null error code becomes -1 before it reaches onFailed.
                    callback?.onFailed(errCode?.toInt() ?: -1)
                }
            }
        AppMethodBeat.o(20780)
    }

    override fun getLoginTime(): Long {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5926, 33)
        if (result.isSupported) {
            // The cast assumes the dispatcher yields a Long for this index.
            return result.result as Long
        }
        AppMethodBeat.i(20837)
        return HermesSDK.getLoginTime().also { AppMethodBeat.o(20837) }
    }

    override fun pinSession(
        sessionId: String,
        imSessionType: SessionTypeEnum,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, callback), this, false, 5926, 9).isSupported) {
            return
        }
        AppMethodBeat.i(20797)
        // pinSession is called with true here and with false in unpinSession; only that boolean
        // differs between the two methods.
        HermesSDK.getService(SessionService::class.java).pinSession(sessionId, true, imSessionType) { isSuccess, errCode ->
            if (isSuccess) {
                // Success always reports true, so the callback never receives false.
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20797)
    }

    override fun queryMuteStatus(
        sessionId: String,
        type: Int,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, type, callback), this, false, 5926, 18).isSupported) {
            return
        }
        AppMethodBeat.i(20810)
        // The lambda receives no mute state, only a success flag and a code, so the callback sees
        // true on any successful query.
        HermesSDK.getService(SessionService::class.java).queryMuteStatus(sessionId, type) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20810)
    }

    override fun deleteContact(
        sessionId: String,
        imSessionType: SessionTypeEnum,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, callback), this, false, 5926, 3).isSupported) {
            return
        }
        AppMethodBeat.i(20784)
        // Wraps only sessionId and the numeric value of imSessionType into a one-element request
        // list for queryLocalSessions. The outcome of this query alone drives the callback.
        HermesSDK.getService(SessionService::class.java).queryLocalSessions(listOf(SessionRquest(sessionId, imSessionType.value))) { isSuccess, sessionList, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        // Local NIM chat history can only be cleared while NIM is logged in
        if (NimManager.isLoggedIn) {
            // Runs right after the query is issued, without waiting for its callback, so history
            // can be cleared even if the callback later reports failure. The Hermes enum is
            // converted to NIM's enum by its value through typeOfValue.
            NIMClient.getService(MsgService::class.java)
                .clearChattingHistory(
                    sessionId,
                    com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.typeOfValue(imSessionType.value)
                )
        } else {
            // Skipping this step leaves the NIM history in place, while the callback still fires
            // from the query above.
            HermesLogger.info("HMContactManager", "deleteContact, nim is not Login")
        }
        AppMethodBeat.o(20784)

    }

    override fun muteSession(sessionId: String, imSessionType: SessionTypeEnum, callback: ResultCallback<Boolean>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, callback), this, false, 5926, 8).isSupported) {
            return
        }
        AppMethodBeat.i(20796)
        // Delegates to the service's unpinSession with true; unmuteSession makes the same call
        // with false.
        HermesSDK.getService(SessionService::class.java).unpinSession(sessionId, true, imSessionType) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20796)
    }

    override fun setSessionType(sessionId: String, setType: Int, callback: ResultCallback<Boolean>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, setType, callback), this, false, 5926, 22).isSupported) {
            return
        }
        AppMethodBeat.i(20815)
        // Forwards sessionId and setType to querySessionState and reports true on success.
        HermesSDK.getService(SessionService::class.java).querySessionState(sessionId, setType) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20815)
    }

    override fun unpinSession(
        sessionId: String,
        imSessionType: SessionTypeEnum,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, callback), this, false, 5926, 10).isSupported) {
            return
        }
        AppMethodBeat.i(20799)
        HermesSDK.getService(SessionService::class.java).pinSession(sessionId, false, imSessionType) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20799)
    }


    override fun applyContactsSetting(
        sessionId: String,
        imSessionType: SessionTypeEnum,
        setType: Int,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, setType, callback), this, false, 5926, 4).isSupported) {
            return
        }
        AppMethodBeat.i(20787)
        // Sends a one-element remote session request built from the id and the type value, then
        // maps the outcome to true or to an "ErrCode:" exception.
        HermesSDK.getService(SessionService::class.java)
            .queryRemoteSessions(listOf(SessionRquest(sessionId, imSessionType.value))) { isSuccess, sessionList, errCode ->
                if (isSuccess) {
                    callback?.onSuccess(true)
                } else {
                    callback?.onException(Throwable("ErrCode:$errCode"))
                }
            }
        AppMethodBeat.o(20787)
    }

    override fun setSessionFlag(
        sessionId: String,
        setType: Int,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, setType, callback), this, false, 5926, 23).isSupported) {
            return
        }
        AppMethodBeat.i(20818)
        // Forwards the id and setType to the service's deleteSession and reports true on success.
        HermesSDK.getService(SessionService::class.java).deleteSession(sessionId, setType) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true)
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"))
            }
        }
        AppMethodBeat.o(20818)
    }

    override fun unmuteSession(
        sessionId: String,
        imSessionType: SessionTypeEnum,
        callback: ResultCallback<Boolean>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, callback), this, false, 5926, 7).isSupported) {
            return
        }
        AppMethodBeat.i(20793)
        HermesSDK.getService(SessionService::class.java).unpinSession(sessionId, false, imSessionType) { isSuccess, errCode ->
            if (isSuccess) {
                callback?.onSuccess(true);
            } else {
                callback?.onException(Throwable("ErrCode:$errCode"));
            }
        }
        AppMethodBeat.o(20793)
    }

    override fun getSessionList(
        sessionType: Int,
        limit: Int,
        callback: ResultCallback<ContactResult>?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionType, limit, callback), this, false, 5926, 0).isSupported) {
            return
        }
        AppMethodBeat.i(20779)
        HermesSDK.getService(SessionService::class.java)
            .queryRecentSessions(limit, sessionType) { isSuccess, sessionList, errCode ->
                if (isSuccess) {
                    val contactResult = ContactResult()
                    contactResult.end = true
                    // Unlike getFilteredSessionList, the list is returned exactly as the service
                    // gave it, with no filtering by contactSetType.
                    contactResult.list = sessionList
                    contactResult.anchor = ""
                    callback?.onSuccess(contactResult)
                } else {
                    callback?.onFailed(errCode?.toInt() ?: -1)
                }
            }
        AppMethodBeat.o(20779)
    }

    override fun updateTeamAt(sessionId: String, teamAtMsg: TeamAtMsg?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, teamAtMsg), this, false, 5926, 30).isSupported) {
            return
        }
        AppMethodBeat.i(20832)
        // A null teamAtMsg is passed to the service unchanged.
        HermesSDK.getService(SessionService::class.java).updateTeamAt(sessionId, teamAtMsg)
        AppMethodBeat.o(20832)
    }

    override fun markSessionRead(sessionId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), this, false, 5926, 28).isSupported) {
            return
        }
        AppMethodBeat.i(20827)
        // Read and unread marking are plain forwards, and a null id is passed through unchanged.
        HermesSDK.getService(SessionService::class.java).markSessionRead(sessionId)
        AppMethodBeat.o(20827)
    }

    override fun markSessionUnread(sessionId: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), this, false, 5926, 27).isSupported) {
            return
        }
        AppMethodBeat.i(20826)
        HermesSDK.getService(SessionService::class.java).markSessionUnread(sessionId)
        AppMethodBeat.o(20826)
    }



    /**
     * Synchronized on this instance, as notifySessionsRemoved is, so the two notifications never
     * run at the same time on one manager. addRecentListener is not synchronized.
     */
    @Synchronized
    fun notifyContactChanged(contact: RecentContact) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(contact), this, false, 5926, 13).isSupported) {
            return
        }
        AppMethodBeat.i(20805)
        // With no listener registered, the update is dropped.
        listener?.onUpdate(contact)
        AppMethodBeat.o(20805)
    }

    @Synchronized
    fun notifySessionsRemoved(vararg sessionIds: String) {
        // The whole vararg array goes to the dispatcher as a single element, and it is spread back
        // into separate arguments for onRemove.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionIds), this, false, 5926, 14).isSupported) {
            return
        }
        AppMethodBeat.i(20806)
        listener?.onRemove(*sessionIds)
        AppMethodBeat.o(20806)
    }

    /**
     * Unlike the other methods, this one calls MessageApi directly, with no dispatcher check and
     * no trace markers.
     */
    override fun expireSession(sessionId: String, time: Int, unit: TimeUnit) {
        // MessageApi.setMuteDuration is the SDK's delete-local-history-before call.
        HermesSDK.getService(MessageApi::class.java).setMuteDuration(sessionId, time, unit)
    }
}
