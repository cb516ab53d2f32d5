/*
 * Keeps an in-memory set of muted (no-disturb) session ids in step with the local session database
 * and the server. The set is filled from the database by loadNoDisturbList, changed by the sync
 * lists, the setNoDisturb result and the async check, and read by isNoDisturbSession. Every writer
 * except clear locks on the set itself. setNoDisturb sends the change through ImSessionRepository
 * and, on a result, updates the set and then the database through updateNoDisturbDb.
 */
package com.velvatra.hermes.adapter.session

import androidx.annotation.WorkerThread
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.adapter.manager.SessionManager
import com.velvatra.hermes.channel.repository.model.NoDisturbRequest
import com.velvatra.hermes.channel.repository.model.SessionBaseInfo
import com.velvatra.hermes.channel.repository.model.SessionConfig
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import app.im.session.ImSessionRepository
import context.ContextHolder
import im.session.Callback2
import im.session.ResultCallback
import kotlinx.coroutines.launch

/**
 * 免打扰会话管理
 */
class NoDisturbCenter(sessionCenter: SessionCenter) {

    //clear 后为 true，之后的回调不再处理
    var cleared = false
        private set


    /**
     * Ids whose no-disturb status is nonzero; being a HashSet, an id appears at most once. It is
     * the monitor for every synchronized block in this class.
     */
    private val noDisturbSessionIds = HashSet<String>()

    fun clear() {
        // When the dispatcher reports the call as supported, the method returns at once and none
        // of the body runs; the other methods open the same way.
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6240, 10)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77670);
        cleared = true
        noDisturbSessionIds.clear()
        AppMethodBeat.o(77670);
    }

    /**
     * Returns the live set, not a copy, so callers locking on it share the monitor used inside
     * this class.
     */
    fun getNoDisturbSessionIds() = noDisturbSessionIds

    fun isNoDisturbSession(sessionId: String?): Boolean {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), this, false, 6240, 2)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        AppMethodBeat.i(77662);
        val nd = synchronized(noDisturbSessionIds) { noDisturbSessionIds.contains(sessionId) }
        AppMethodBeat.o(77662);
        return nd
    }

    fun loadNoDisturbList() {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6240, 1)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77661);
        // The database read runs on a CoroutinePool coroutine, so the set may still be empty when
        // this method returns. Ids are only added, and a null list adds nothing.
        CoroutinePool.scope.launch {
            AppMethodBeat.i(77638);
            val list = HDBHelper.sessionDao().getFreeOfDisturbSessions()
            synchronized(getNoDisturbSessionIds()) {
                list?.forEach { item ->
                    getNoDisturbSessionIds().add(item.sessionId)
                }
            }
            AppMethodBeat.o(77638)
        }
        AppMethodBeat.o(77661);
    }

    fun setNoDisturb(sessionId: String?, flag: Boolean, imSessionType: Int, @WorkerThread callback: ResultCallback<Boolean>?) {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, flag, imSessionType, callback), this, false, 6240, 8)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77668);
        // A null or empty id fails the callback without sending a request; the AppMethodBeat.o
        // call before return keeps the i/o pair matched on this path.
        if (sessionId.isNullOrEmpty()) {
            callback?.onFailure(Throwable("Empty SessionId"))
            AppMethodBeat.o(77668)
            return
        }

        val nor = NoDisturbRequest(if (flag) 1 else 0, sessionId, imSessionType)
        ImSessionRepository.setSessionNoDisturb(nor, object : Callback2<NoDisturbRequest, Boolean> {
            override fun onError(request: NoDisturbRequest, t: Throwable?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(request, t), this, false, 6238, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(77648);
                if (cleared) {
                    AppMethodBeat.o(77648)
                    return
                }
                callback?.onFailure(t)
                AppMethodBeat.o(77648);
            }

            override fun onResult(request: NoDisturbRequest, response: Boolean) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(request, response), this, false, 6238, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(77646);
                if (cleared) {
                    AppMethodBeat.o(77646)
                    return
                }
                // The callback gets the server's Boolean, but the set and database follow
                // request.status whatever that Boolean is; e.g. flag=true gives status 1, so the
                // id is added and the database gets 1.
                callback?.onSuccess(response)
                synchronized(getNoDisturbSessionIds()) {
                    if (request.status == 0) {
                        getNoDisturbSessionIds().remove(request.sessionId)
                    } else {
                        getNoDisturbSessionIds().add(request.sessionId)
                    }
                }
                // Uses the outer sessionId, already known to be non-empty from the check above.
                updateNoDisturbDb(sessionId, request.status)
                AppMethodBeat.o(77646);
            }
        })
        AppMethodBeat.o(77668);
    }

    fun updateNoDisturbDb(sessionId: String, status: Int) {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, status), this, false, 6240, 9)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77669);
        // The database is written before the session entity is fetched and passed to
        // updateSession. If the hub, its manager or the entity is missing, or the manager is not a
        // SessionManager, only the database changes.
        CoroutinePool.scope.launch {
            AppMethodBeat.i(77653);
            HDBHelper.sessionDao().updateFreeOfDisturb(sessionId, status)
            val session = ContextHolder.instance.imSessionHub?.sessionManager
            if (session is SessionManager) {
                session.getSessionEntity(sessionId, true)?.let {
                    session.updateSession(HMSession(it))
                }
            }
            AppMethodBeat.o(77653)
        }
        AppMethodBeat.o(77669);
    }

    fun syncSessionConfigs(configList: List<SessionConfig?>?) {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(configList), this, false, 6240, 4)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77664);
        synchronized(noDisturbSessionIds) {
            // Null entries are skipped. Status 0 removes the id and any other value adds it, so
            // for two entries of one id, e.g. status 1 then 0, the later one wins and the id ends
            // up removed.
            configList?.forEach {
                val config = it ?: run {
                    return@forEach
                }
                val tag = config.sessionId
                if (config.status == 0) {
                    noDisturbSessionIds.remove(tag)
                } else {
                    noDisturbSessionIds.add(tag)
                }
            }
        }
        AppMethodBeat.o(77664);
    }

    fun syncSessionInfos(sessionInfoList: List<SessionBaseInfo?>?) {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(sessionInfoList), this, false, 6240, 6)
        if (patch.isSupported) {
            return
        }
        AppMethodBeat.i(77666);

        synchronized(noDisturbSessionIds) {
            // Same rule as syncSessionConfigs, but driven by noDisturb.
            sessionInfoList?.forEach {
                val info = it ?: run {
                    return@forEach
                }
                val tag = info.sessionId
                if (info.noDisturb == 0) {
                    noDisturbSessionIds.remove(tag)
                } else {
                    noDisturbSessionIds.add(tag)
                }

            }
        }
        AppMethodBeat.o(77666);
    }

    /**
     * Has no dispatcher check. The database value decides both the answer and the set: a value
     * above zero, e.g. 1, answers true and adds the id, while zero or below answers false and
     * removes it.
     */
    fun isNoDisturbSessionAsync(sessionId: String, callback: ResultCallback<Boolean>?) {
        CoroutinePool.scope.launch {
            AppMethodBeat.i(77626);
            // cleared is read once, before the database read, so a clear during that read does not
            // stop the callback or the set update.
            if (cleared) {
                AppMethodBeat.o(77626)
                return@launch
            }
            val noDisturb = HDBHelper.sessionDao().getFreeOfDisturb(sessionId)
            synchronized(getNoDisturbSessionIds()) {
                if (noDisturb > 0) {
                    // The callback runs inside the synchronized block, so it holds the set's lock
                    // while it executes.
                    callback?.onSuccess(true)
                    getNoDisturbSessionIds().add(sessionId)
                } else {
                    callback?.onSuccess(false)
                    getNoDisturbSessionIds().remove(sessionId)
                }
            }
            AppMethodBeat.o(77626);
        }
    }
}
