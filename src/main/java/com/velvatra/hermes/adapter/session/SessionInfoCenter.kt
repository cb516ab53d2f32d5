/*
 * Keeps an in-memory cache of per-session base info (name, avatar, version, ext) keyed by session
 * id, backed by the active session rows in the database, and refreshes it from ImSessionRepository
 * when an entry is missing, incomplete or older than a version seen on a message.
 * checkMessageSessionVersion and refreshSession feed loadSessionInfo, which goes through
 * requestSessionInfo and requestSessionVersions to the repository. SessionVersionCallback turns
 * the reply into one HSessionBaseInfo, which is stored in sessionInfoMap and written back to the
 * database by updateDbSessionVersionInfo. updateP2PSessionInfo uses the same request path but
 * pushes the result to the session manager instead of the database. Most methods first call
 * PatchDispatcher.dispatch and skip their own body when it reports the call as supported.
 */
package com.velvatra.hermes.adapter.session

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.hermes.channel.repository.model.SessionBaseInfoRequest
import com.velvatra.hermes.channel.repository.model.SessionRquest
import com.velvatra.hermes.channel.repository.model.SessionVersionInfo
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.imservice.constant.SessionTypeEnum
import app.im.session.ImSessionRepository
import app.hermes.log.HermesLogger
import app.session.SessionConverter
import channel.state.ChannelType
import context.ContextHolder
import im.session.Callback2
import im.session.ResultCallback
import kotlinx.coroutines.launch
import java.util.Collections

class SessionInfoCenter(sessionCenter: SessionCenter) {
    val TAG = SessionInfoCenter::class.java.simpleName
    /**
     * Read and written from coroutines on CoroutinePool.scope and from repository callbacks.
     * Single get and put calls are synchronized, but a get followed by a put, as in
     * checkMessageSessionVersion, is not one atomic step.
     */
    val sessionInfoMap = Collections.synchronizedMap(hashMapOf<String, HSessionBaseInfo>())
    /**
     * Holds the session ids that loadSessionInfo has a request in flight for. add returns false
     * for an id already present, and the id is removed on success or failure.
     */
    val pendingSessionIds = Collections.synchronizedSet(hashSetOf<String>())

    fun checkMessageSessionVersion(channelType: ChannelType, sessionId: String, ext: HmSessionInfoExt?, imSessionType: Int) {
        // When dispatch reports isSupported the whole body is skipped. Otherwise the body runs
        // between the paired AppMethodBeat.i and AppMethodBeat.o calls, and every early return
        // also calls AppMethodBeat.o with the same number.
        if (!(PatchDispatcher.dispatch(arrayOf(channelType, sessionId, ext, imSessionType), this, false, 6259, 7).isSupported)) {
            AppMethodBeat.i(77823);
            // Team sessions take ext.teamVersion and all other types take ext.siv. If ext or that
            // field is null, the value falls back to localVersion (0), which always forces a load
            // in the check below.
            val requestVersion = (if (imSessionType == SessionTypeEnum.Team.value) ext?.teamVersion else ext?.siv)
                    ?: localVersion
            // The cache and database checks run in a coroutine, so this method returns before any
            // decision to load is made.
            CoroutinePool.scope.launch {

                var cacheInfo = sessionInfoMap[sessionId]
                if (cacheInfo == null) {
                    // The database row is used only when its ext is non-empty. Otherwise it is
                    // dropped, cachedVersion falls back to localVersion, and a load is forced.
                    cacheInfo = HDBHelper.sessionDao().getActiveSession(sessionId)?.imSessionInfo
                    if (cacheInfo != null) {
                        if (!cacheInfo.ext.isNullOrEmpty()) {
                            sessionInfoMap[sessionId] = cacheInfo
                        } else {
                            cacheInfo = null
                        }
                    }
                }


                val cachedVersion = cacheInfo?.version ?: localVersion

                // The entry counts as valid only when it exists and has both a non-empty avatar
                // and a non-empty name.
                var isInvalid = true

                if ((cacheInfo != null)
                        && !cacheInfo.avatar.isNullOrEmpty()
                        && (!cacheInfo.name.isNullOrEmpty())) {
                    isInvalid = false
                }
                // Example: requestVersion 5 and cachedVersion 3 trigger a load. requestVersion 3
                // and cachedVersion 5, with name and avatar set, do not. The load always notifies
                // the session manager, and onFailed only reports an event.
                if (requestVersion == localVersion || requestVersion > cachedVersion || cachedVersion == localVersion || isInvalid) {
                    // 会话信息无效, 或者 请求信息的版本比当前的版本要新, 为了保持更新到最新的版本
                    loadSessionInfo(sessionId, imSessionType, true,
                            onFailed = {
                                HermesLogger.reportEvent(TAG, "sessionInfoFail", "syncSessionInfo error",
                                        "sessionId=$sessionId isInvalid=$isInvalid name=${cacheInfo?.name} avatar=${cacheInfo?.avatar} cachedVersion=$cachedVersion ext=${cacheInfo?.ext}")
                            })
                    // Logged only when a load was started, and logged without waiting for its
                    // result.
                    HermesLogger.info(TAG, "syncSessionInfo sessionId=$sessionId siv=${ext?.siv} teamVersion= ${ext?.teamVersion} cachedVersion=$cachedVersion cacheName=${cacheInfo?.name} cacheAvatar=${cacheInfo?.avatar}")
                }
            }

            AppMethodBeat.o(77823);
        }

    }

    fun refreshSession(session: HSessionEntity, needNotify: Boolean) {
        if (!(PatchDispatcher.dispatch(arrayOf(session, needNotify), this, false, 6259, 8).isSupported)) {
            AppMethodBeat.i(77824);
            // A complete entry (avatar, name and a non-zero version) returns without a request.
            // needNotify is passed through unchanged.
            if (!session.imSessionInfo.isIncomplete()) {
                AppMethodBeat.o(77824);
                return
            }
            loadSessionInfo(session.sessionId, session.sessionType, needNotify)
            AppMethodBeat.o(77824);
        }
    }

    /**
     * The flag is read only by the callbacks inside requestSessionVersions. Coroutines that are
     * already launched and database writes still run after dispose.
     */
    fun dispose() {
        disposed = true
    }

    private var disposed = false

    val isDisposed: Boolean
        get() = disposed

    /**
     * Acts as the "no version" value in the comparisons of checkMessageSessionVersion, and starts
     * at 0L.
     */
    var localVersion: Long = 0L
        private set

    val currentSessionInfo: HSessionBaseInfo?
        get() {
            val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 6259, 3);
            if (patchRedirect.isSupported) {
                return patchRedirect.result as HSessionBaseInfo?
            }
            AppMethodBeat.i(77814);
            // Looks up the current user's own entry by UserManager.accountId. It stays null until
            // that id has been cached, for example by refreshCurrentUser.
            var v = sessionInfoMap[UserManager.accountId];
            AppMethodBeat.o(77814);
            return v;
        }

    /**
     * Works on a nullable receiver, so a missing entry counts as incomplete. Example: name "a",
     * avatar "b" and version 0L still return true.
     */
    fun HSessionBaseInfo?.isIncomplete(): Boolean {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf<Any?>(this), this@SessionInfoCenter, false, 6259, 9);
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        AppMethodBeat.i(77827);
        if (this == null) {
            AppMethodBeat.o(77827);
            return true
        }
        var b = avatar.isNullOrEmpty() || name.isNullOrEmpty() || version == 0L;
        AppMethodBeat.o(77827);
        return b;
    }

    fun refreshCurrentUser() {
        if (!(PatchDispatcher.dispatch(arrayOf(), this, false, 6259, 0).isSupported)) {
            AppMethodBeat.i(77811);
            // Leads to updateP2PSessionInfo with the current account id and no callback, so the
            // outcome is seen only in sessionInfoMap.
            updateCurrentUserSession()
            AppMethodBeat.o(77811);
        }
    }

    fun requestSessionVersions(
            sessionRequest: SessionBaseInfoRequest,
            callback: ResultCallback<List<SessionVersionInfo>?>?
    ) {
        if (!(PatchDispatcher.dispatch(arrayOf(sessionRequest, callback), this, false, 6259, 13).isSupported)) {
            AppMethodBeat.i(77839);
            // The response list is handed to the caller as it is; picking the matching entry is
            // left to the callback.
            ImSessionRepository.getSessionInfo(sessionRequest, object : Callback2<SessionBaseInfoRequest, List<SessionVersionInfo>?> {
                override fun onResult(request: SessionBaseInfoRequest, response: List<SessionVersionInfo>?) {
                    AppMethodBeat.i(77765);
                    onRequestSucceeded(request, response)
                    AppMethodBeat.o(77765);
                }

                override fun onError(request: SessionBaseInfoRequest, t: Throwable?) {
                    AppMethodBeat.i(77767);
                    onRequestFailed(request, t)
                    AppMethodBeat.o(77767);
                }

                private fun onRequestSucceeded(request: SessionBaseInfoRequest, response: List<SessionVersionInfo>?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(request, response), this, false, 6252, 0).isSupported)) {
                        AppMethodBeat.i(77764);
                        // Once disposed, neither onSuccess nor onFailure reaches the caller. A
                        // session id added by loadSessionInfo then stays in pendingSessionIds, so
                        // later loads for that id return at the duplicate check.
                        if (isDisposed) {
                            AppMethodBeat.o(77764);
                            return
                        }
                        callback?.onSuccess(response)
                        AppMethodBeat.o(77764);
                    }
                }

                private fun onRequestFailed(request: SessionBaseInfoRequest, t: Throwable?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(request, t), this, false, 6252, 1).isSupported)) {
                        AppMethodBeat.i(77766);
                        if (isDisposed) {
                            AppMethodBeat.o(77766);
                            return
                        }
                        callback?.onFailure(t)
                        AppMethodBeat.o(77766);
                    }

                }
            });
            AppMethodBeat.o(77839);
        }
    }

    fun requestSessionInfo(sessionRequest: SessionRquest, callback: ResultCallback<HSessionBaseInfo?>?) {
        if (!(PatchDispatcher.dispatch(arrayOf(sessionRequest, callback), this, false, 6259, 12).isSupported)) {
            AppMethodBeat.i(77838);
            val sessionId = sessionRequest.sessionId
            // A null or empty id fails at once without a network request.
            if (sessionId.isNullOrEmpty()) {
                callback?.onFailure(Throwable("Empty sessionRequest"))
                AppMethodBeat.o(77838);
                return
            }
            // Sends a one-element batch. SessionVersionCallback later picks the entry whose
            // sessionId matches.
            requestSessionVersions(SessionBaseInfoRequest(listOf(sessionRequest)), SessionVersionCallback(sessionId, callback))
            AppMethodBeat.o(77838);
        }
    }

    /**
     * onLoaded gets the loaded info, or null, and onFailed gets the error. Both are optional.
     */
    fun loadSessionInfo(
            sessionId: String, imSessionType: Int,
            needNotify: Boolean,
            onLoaded: ((HSessionBaseInfo?) -> Unit)? = null,
            onFailed: ((Throwable?) -> Unit)? = null
    ) {
        if (!(PatchDispatcher.dispatch(arrayOf(sessionId, imSessionType, needNotify, onLoaded, onFailed), this, false, 6259, 10).isSupported)) {
            AppMethodBeat.i(77830);
            // A second call for an id that is still loading returns silently, and neither of its
            // callbacks is ever invoked.
            if (!pendingSessionIds.add(sessionId)) {
                AppMethodBeat.o(77830);
                return
            }
            requestSessionInfo(SessionRquest(sessionId, imSessionType), object : ResultCallback<HSessionBaseInfo?> {
                override fun onSuccess(result: HSessionBaseInfo?) {
                    AppMethodBeat.i(77770);
                    onInfoLoaded(result)
                    AppMethodBeat.o(77770);
                }

                override fun onFailure(t: Throwable?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(t), this, false, 6253, 1).isSupported)) {
                        AppMethodBeat.i(77771);
                        // The id is cleared on failure as well, so a later call can retry.
                        pendingSessionIds.remove(sessionId)
                        onFailed?.invoke(t)
                        AppMethodBeat.o(77771);
                    }
                }

                private fun onInfoLoaded(result: HSessionBaseInfo?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(result), this, false, 6253, 0).isSupported)) {
                        AppMethodBeat.i(77768);
                        // A null result, for example when no entry matched, is not cached, but the
                        // pending id is still cleared and onLoaded receives null.
                        if (result != null) {
                            sessionInfoMap[sessionId] = result
                            updateDbSessionVersionInfo(sessionId, result, needNotify)
                        }
                        // Cleared after the cache put and after the database coroutine is
                        // launched, which may not have finished yet, and before onLoaded runs.
                        pendingSessionIds.remove(sessionId)
                        onLoaded?.invoke(result)
                        AppMethodBeat.o(77768);
                    }
                }
            })
            AppMethodBeat.o(77830);
        }
    }

    fun updateDbSessionVersionInfo(sessionId: String, sessionInfo: HSessionBaseInfo, needNotify: Boolean) {
        if (!(PatchDispatcher.dispatch(arrayOf(sessionId, sessionInfo, needNotify), this, false, 6259, 14).isSupported)) {
            AppMethodBeat.i(77840);
            CoroutinePool.scope.launch {
                // Only an existing active row is updated. If there is none, the fetched info stays
                // in sessionInfoMap only.
                val entity = HDBHelper.sessionDao().getActiveSession(sessionId)
                if (entity != null) {
                    // Replaces the whole imSessionInfo of the row with the fetched object.
                    entity.imSessionInfo = sessionInfo
                    HDBHelper.sessionDao().update(entity)
                    // The session manager is notified only while there is a session hub. Otherwise
                    // only the DB row changes.
                    if (needNotify) {
                        ContextHolder.instance.imSessionHub?.sessionManager
                                ?.updateSession(HMSession(entity))
                    }


                    HermesLogger.info(TAG, "updateDbSession sessionId=$sessionId name=${sessionInfo.name} version=${sessionInfo.version}  ")
                }
            }

            AppMethodBeat.o(77840);
        }
    }

    /**
     * Unlike loadSessionInfo this path has no duplicate check, does not write to the database, and
     * always sends session type 0.
     */
    fun updateP2PSessionInfo(sessionId: String?, callBack: ResultCallback<HSessionBaseInfo>? = null) {
        if (!(PatchDispatcher.dispatch(arrayOf(sessionId, callBack), this, false, 6259, 5).isSupported)) {
            AppMethodBeat.i(77818);
            if (sessionId.isNullOrEmpty()) {
                callBack?.onFailure(Exception("sessionId is null or empty"))
                AppMethodBeat.o(77818);
                return
            }
            val sessionRequest = SessionRquest(sessionId, 0)
            requestSessionInfo(sessionRequest, object : ResultCallback<HSessionBaseInfo?> {
                override fun onSuccess(result: HSessionBaseInfo?) {
                    AppMethodBeat.i(77809);
                    syncSessionInfo(result)
                    AppMethodBeat.o(77809);
                }

                override fun onFailure(t: Throwable?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(t), this, false, 6258, 1).isSupported)) {
                        AppMethodBeat.i(77810);
                        callBack?.onFailure(t)
                        AppMethodBeat.o(77810);
                    }
                }

                fun syncSessionInfo(result: HSessionBaseInfo?) {
                    if (!(PatchDispatcher.dispatch(arrayOf(result), this, false, 6258, 0).isSupported)) {
                        AppMethodBeat.i(77808);
                        if (result != null) {
                            sessionInfoMap[sessionId] = result
                            // Without a session hub only the cache is updated. updateSessionInfos
                            // runs in a coroutine, so callBack may be called before it completes.
                            ContextHolder.instance.imSessionHub?.sessionManager?.run {
                                CoroutinePool.scope.launch {
                                    updateSessionInfos(mapOf(sessionId to result))
                                }
                            }
                        }

                        // A null result, meaning no matching entry came back, is reported to the
                        // caller as a failure.
                        if (result != null) {
                            callBack?.onSuccess(result)
                        } else {
                            callBack?.onFailure(Throwable("sync sessionInfo error"))
                        }
                        AppMethodBeat.o(77808);
                    }

                }
            })
            AppMethodBeat.o(77818);
        }
    }

    fun updateCurrentUserSession() {
        if (!(PatchDispatcher.dispatch(arrayOf(), this, false, 6259, 4).isSupported)) {
            AppMethodBeat.i(77815);
            updateP2PSessionInfo(UserManager.accountId)
            AppMethodBeat.o(77815);
        }
    }

    /**
     * Turns the batch reply of requestSessionVersions into the single-session result that
     * requestSessionInfo promises.
     */
    private class SessionVersionCallback(
            private val sessionId: String,
            private val callback: ResultCallback<HSessionBaseInfo?>?
    ) : ResultCallback<List<SessionVersionInfo>?> {
        override fun onSuccess(result: List<SessionVersionInfo>?) {
            AppMethodBeat.i(77761);
            onVersionsLoaded(result)
            AppMethodBeat.o(77761);
        }

        override fun onFailure(t: Throwable?) {
            if (!(PatchDispatcher.dispatch(arrayOf(t), this, false, 6251, 1).isSupported)) {
                AppMethodBeat.i(77762);
                callback?.onFailure(t)
                AppMethodBeat.o(77762);
            }
        }

        private fun onVersionsLoaded(result: List<SessionVersionInfo>?) {
            if (!(PatchDispatcher.dispatch(arrayOf(result), this, false, 6251, 0).isSupported)) {
                AppMethodBeat.i(77759);
                // Takes the first entry whose sessionId matches. A null list or no match yields
                // onSuccess(null), not onFailure.
                val sessionVersionInfo = result?.find {
                    it?.sessionId == sessionId
                }
                callback?.onSuccess(sessionVersionInfo?.let { SessionConverter.toSessionBaseInfoFromVersion(it) })
                AppMethodBeat.o(77759);
            }

        }


    }

}
