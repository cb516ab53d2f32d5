/*
 * Fetches the virtual collection config from ImSessionRepository, retrying on a main-looper
 * handler with a growing delay. It merges each configured entry into the stored session rows.
 * requestConfig guards with isRequesting and configLoaded and captures requestGeneration. Its
 * callbacks drop any response once reset has run or the generation has moved on. A successful
 * response goes to saveSessions, which caches the list for findSessionByType and passes it to the
 * no-disturb center and the session info provider. It then updates matching database rows on the
 * coroutine pool and pushes them to the session manager.
 */
package com.velvatra.hermes.adapter.session

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.WorkerThread
import im.session.Callback2
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.channel.repository.model.SessionBaseInfo
import com.velvatra.hermes.channel.repository.model.SessionConfigInfo
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.HDBHelper
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.hermes.db.entity.HSessionEntity
import context.ContextHolder
import kotlinx.coroutines.launch
import app.im.session.ImSessionRepository
import java.lang.ref.WeakReference

/**
 * Loads the virtual session configuration and merges it into the stored sessions.
 */
class VirtualSessionCenter(private val sessionCenter: SessionCenter) {
    /**
     * Set by reset and cleared when the next request starts. The request callbacks check it so that
     * a response arriving after reset is dropped.
     */
    private var released = false
    /**
     * Each request captures this value, and reset increments it, so a callback with the old value
     * returns early.
     */
    @Volatile
    private var requestGeneration = 0
    /**
     * Null until saveSessions receives a non-empty list, and again after reset. While null,
     * lookups go to the session info provider.
     */
    private var sessionList: List<SessionBaseInfo>? = null
    /**
     * The handler holds the center only weakly, so a pending retry message does not keep the
     * center reachable.
     */
    private val handler: CenterHandler = CenterHandler(WeakReference(this))
    /**
     * Doubled before each retry: the first retry waits 2000 ms, then 4000 ms, then 8000 ms, and so
     * on.
     */
    private var retryDelay = 1000L
    @Volatile
    private var isRequesting = false
    /**
     * Once true, requestConfig does nothing until reset clears it.
     */
    @Volatile
    private var configLoaded = false

    companion object {
        /**
         * Retries the config request when message 1 arrives.
         */
        class CenterHandler(
            val centerRef: WeakReference<VirtualSessionCenter>
        ) : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                center@ run {
                    // If the center has been collected, the message is dropped.
                    val center = this.centerRef.get() ?: return
                    if (msg.what == 1) {
                        // A retry while a request is running or after the config loaded is a
                        // no-op, because requestConfig checks both flags.
                        center.refresh()
                    }
                }
            }
        }
    }

    /**
     * Drops queued retries and restores the initial delay. A response still in flight from before
     * reset is ignored.
     */
    fun reset() {
        this.released = true
        // Invalidates the generation captured by any request still in flight.
        this.requestGeneration++
        this.handler.removeCallbacksAndMessages(null)
        this.retryDelay = 1000L
        this.isRequesting = false
        this.configLoaded = false
        this.sessionList = null
    }

    fun isReleased(): Boolean {
        return this.released
    }

    fun getHandler(): CenterHandler {
        return this.handler
    }

    fun getRetryDelay(): Long {
        return this.retryDelay
    }

    fun getSessionCenter(): SessionCenter {
        return this.sessionCenter
    }

    /**
     * Uses the first cached entry whose set type matches, and returns null when none does.
     */
    fun findSessionByType(parentSetType: Int): SessionBaseInfo? {
        var list = this.sessionList
        if (list == null) {
            val sessionInfoProvider = ContextHolder.instance.sessionInfoProvider
            return sessionInfoProvider?.getSessionBaseInfo(parentSetType)
        }
        if (list != null) {
            for (info in list) {
                if (info.getSetType() == parentSetType) return info
            }
        }
        return null
    }

    fun refresh() {
        requestConfig()
    }

    fun onSessionIdsRemoved(sessionIdList: List<String>) {
    }

    fun setConfigLoaded(config: Boolean) {
        this.configLoaded = config
    }

    fun setRetryDelay(retryDelay: Long) {
        this.retryDelay = retryDelay
    }

    fun setRequesting(requesting: Boolean) {
        this.isRequesting = requesting
    }

    fun requestConfig() {
        if (this.isRequesting || this.configLoaded) {
            return
        }
        // Set before the network call so a second call, including a retry from the handler,
        // returns early.
        this.isRequesting = true
        // Cleared so this request's callbacks pass the released check.
        this.released = false
        val generation = this.requestGeneration
        ImSessionRepository.getVirtualCollectionConfig(
            Any(),
            object : Callback2<Any, SessionConfigInfo> {
                override fun onResult(request: Any, response: SessionConfigInfo) {
                    if (this@VirtualSessionCenter.isReleased() || generation != this@VirtualSessionCenter.requestGeneration) {
                        return
                    }
                    this@VirtualSessionCenter.setRequesting(false)
                    // Set before saving, so an empty config list still ends further requests until
                    // reset.
                    this@VirtualSessionCenter.setConfigLoaded(true)
                    // Removes any retry still queued from an earlier error.
                    this@VirtualSessionCenter.getHandler().removeMessages(1)
                    this@VirtualSessionCenter.saveSessions(response.getConfigList())
                }

                override fun onError(request: Any, t: Throwable?) {
                    if (this@VirtualSessionCenter.isReleased() || generation != this@VirtualSessionCenter.requestGeneration) {
                        return
                    }
                    this@VirtualSessionCenter.setRequesting(false)
                    // Back off: double the delay before each retry
                    this@VirtualSessionCenter.setRetryDelay(this@VirtualSessionCenter.getRetryDelay() * 2)
                    // Schedules message 1, which the handler turns into refresh after the doubled
                    // delay.
                    this@VirtualSessionCenter.getHandler()
                        .sendEmptyMessageDelayed(1, this@VirtualSessionCenter.getRetryDelay())
                }

            })
    }

    @WorkerThread
    fun saveSessions(list: List<SessionBaseInfo>?) {
        // An empty or null list leaves the cached list and the database unchanged.
        if (list == null || list.isEmpty()) return
        this.sessionList = list
        this.sessionCenter.noDisturbCenter.syncSessionInfos(list)
        val sessionInfoProvider = ContextHolder.instance.sessionInfoProvider
        if (sessionInfoProvider != null) {
            sessionInfoProvider.saveSessionBaseInfos(list)
        }
        // Database reads and writes run on the coroutine pool rather than the caller's thread.
        CoroutinePool.scope.launch {
            val entities = ArrayList<HSessionEntity>()
            for (info in list) {
                val sessionId = info.getSessionId()
                if (sessionId != null && sessionId.length != 0) {
                    // Only sessions that already have a stored row are updated; new ids from the
                    // config are skipped.
                    val obtain = mergeSessionInfo(sessionId, info)
                    if (obtain != null) {
                        entities.add(obtain)
                    }
                }
            }
            if (entities.isEmpty()) {
                return@launch
            }
            // Session info is requested for the merged rows before they are written back.
            sessionCenter.sessionSyncCenter.requestSessionInfoFor(entities)
            HDBHelper.sessionDao().insertList(entities)
            ContextHolder.instance.imSessionHub?.sessionManager?.also {
                for (hmSession in entities) {
                    it.updateSession(HMSession(hmSession))
                }
            }
        }
    }

    /**
     * Replaces the row's imSessionInfo with a fresh object holding only the config's avatar and
     * nickname. Any non-zero noDisturb sets isNoDisturb, while isTop needs top to be exactly 1:
     * noDisturb 2 gives true, top 2 gives false.
     */
    private fun mergeSessionInfo(sessionId: String, virtualSessionInfo: SessionBaseInfo): HSessionEntity? {
        val entity = HDBHelper.sessionDao().getSession(sessionId)
        if (entity == null) return null
        val sessionBaseInfo = HSessionBaseInfo()
        sessionBaseInfo.avatar = virtualSessionInfo.getAvatar()
        sessionBaseInfo.name = virtualSessionInfo.getNickname()
        entity.imSessionInfo = sessionBaseInfo
        entity.isNoDisturb = virtualSessionInfo.getNoDisturb() != 0
        entity.isTop = virtualSessionInfo.getTop() == 1
        return entity
    }
}
