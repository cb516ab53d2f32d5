/*
 * Keeps one permission record per chat session in memory, backs it with the local database and
 * refreshes it from the server. A caller runs fetchAuthority, or subscribes to observeAuthority,
 * which calls it: a database read is scheduled on the io thread while a network request with
 * retries runs, and a successful response goes through buildAuthority into authorityMap and back
 * to the database. authorityMap is the shared in-memory cache that every getter reads. requestMap
 * records which sessions have a request in flight, and the database loader checks it. Local events
 * (bans, block changes, session type) edit the cached record and persist it through saveAuthority.
 */
package com.bx.im.authority

import android.annotation.SuppressLint
import im.api.ImApi
import com.bx.im.data.Authority
import com.bx.im.data.BxImDataBase
import com.bx.im.group.notification.GroupBanned
import com.bx.im.repository.model.AllMessageAuthority
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.environment.EnvironmentService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import app.user2.UserManager

object AuthorityCenter {
    /**
     * Holds the disposables of server requests still in flight, keyed by session id;
     * AuthorityRequestSubscriber removes the entry when its request ends, and DbLoadCallback only
     * applies a database row while an entry exists.
     */
    private val requestMap: MutableMap<String, Disposable> by lazy { mutableMapOf<String, Disposable>() }
    /**
     * In-memory cache of permission records keyed by session or group id, without the account
     * prefix that the database id carries.
     */
    private val authorityMap: MutableMap<String, Authority> by lazy { mutableMapOf<String, Authority>() }

    /**
     * Never touches the server or the database read path: on a cache miss it returns the
     * permissive default, caches it and schedules it to be saved, so a later fetch is needed for
     * real values.
     */
    fun getAuthority(groupId: String): Authority {
        AppMethodBeat.i(136418)
        val authority = authorityMap[groupId] ?: createDefaultAuthority(groupId).also { default ->
            authorityMap[groupId] = default
            saveAuthority(default)
        }
        AppMethodBeat.o(136418)
        return authority
    }

    /**
     * Maps a server response onto a record, reusing the cached instance when there is one so
     * holders of that object see the new values. Fields that the response never sets, such as the
     * ban flags, keep whatever the cached instance already had.
     */
    private fun buildAuthority(
        sessionId: String,
        source: AllMessageAuthority,
        updateLocal: Boolean = true
    ): Authority {
        AppMethodBeat.i(136414)
        // The database id is the account id followed by the session id, so records of different
        // accounts on one device don't collide.
        val target = authorityMap[sessionId] ?: Authority("${UserManager.getInstance().accId}$sessionId")
        target.apply {
            userId = UserManager.getInstance().uid
            sessionType = source.sessionType
            toUid = source.anotherUid
            sayHiWithGift = if (source.sayHiWithGift) 1 else 0
            sayHiWithGiftType = source.sayHiWithGiftType
            updateTime = System.currentTimeMillis()
            // A missing sub-object falls back to false for every flag except chat, which falls
            // back to true. For example, a null voiceAuthority gives voice = false and voiceMsg =
            // null.
            block = source.blackOpposite?.hasAuthority ?: false
            blockMsg = source.blackOpposite?.errorMsg
            chat = source.canChatAuthority?.hasAuthority ?: true
            chatMsg = source.canChatAuthority?.errorMsg
            voice = source.voiceAuthority?.hasAuthority ?: false
            voiceMsg = source.voiceAuthority?.errorMsg
            picture = source.pictureAuthority?.hasAuthority ?: false
            pictureMsg = source.pictureAuthority?.errorMsg
            photograph = source.photographAuthority?.hasAuthority ?: false
            photographMsg = source.photographAuthority?.errorMsg
            gift = source.giftAuthority?.hasAuthority ?: false
            giftMsg = source.giftAuthority?.errorMsg
            game = source.gameAuthority?.hasAuthority ?: false
            gameMsg = source.gameAuthority?.errorMsg
            voiceCall = source.voiceCallAuthority?.hasAuthority ?: false
            voiceCallMsg = source.voiceCallAuthority?.errorMsg
            videoCall = source.videoCallAuthority?.hasAuthority ?: false
            videoCallMsg = source.videoCallAuthority?.errorMsg
            card = source.cardAuthority?.hasAuthority ?: false
            cardMsg = source.cardAuthority?.errorMsg
            position = source.positionAuthority?.hasAuthority ?: false
            positionMsg = source.positionAuthority?.errorMsg
            order = source.orderAuthority?.hasAuthority ?: false
            orderMsg = source.orderAuthority?.errorMsg
            orderVisible = source.orderAuthority?.show ?: false
            gameCard = source.gameCardAuthority?.hasAuthority ?: false
            gameCardMsg = source.gameCardAuthority?.errorMsg
            inviteOrder = source.inviteOrderAuthority?.hasAuthority ?: false
            inviteOrderMsg = source.inviteOrderAuthority?.errorMsg
            inviteOrderVisible = source.inviteOrderAuthority?.show ?: false
            coupon = source.couponAuthority?.hasAuthority ?: false
            couponMsg = source.couponAuthority?.errorMsg
            couponVisible = source.couponAuthority?.show ?: false
            intimacy = source.intimacyPropAuthority?.hasAuthority ?: false
            intimacyMsg = source.intimacyPropAuthority?.errorMsg
            intimacyVisible = source.intimacyPropAuthority?.show ?: false
        }
        // Callers that pass false get a detached record that is neither cached nor saved.
        if (updateLocal) {
            authorityMap[sessionId] = target
            saveAuthority(target)
        }
        AppMethodBeat.o(136414)
        return target
    }

    /**
     * Builds a permissive fallback: chat, voice, picture, photograph, game, card and gameCard are
     * enabled, block and both bans are off. The result is neither cached nor saved here; callers
     * do that.
     */
    private fun createDefaultAuthority(sessionId: String): Authority {
        AppMethodBeat.i(136429)
        val authority = Authority("${UserManager.getInstance().accId}$sessionId")
        authority.apply {
            userId = UserManager.getInstance().uid
            sessionType = 0
            block = false
            chat = true
            voice = true
            picture = true
            photograph = true
            game = true
            card = true
            gameCard = true
            groupBanned = false
            userGroupBanned = false
        }
        AppMethodBeat.o(136429)
        return authority
    }

    // 只返回缓存到内存中的权限数据
    fun getSessionType(sessionId: String?): Int {
        // A null or empty id and an uncached session both give 0.
        AppMethodBeat.i(136397)
        if (sessionId.isNullOrEmpty()) {
            AppMethodBeat.o(136397)
            return 0
        }
        val sessionType = authorityMap[sessionId]?.sessionType ?: 0
        AppMethodBeat.o(136397)
        return sessionType
    }

    /**
     * Returns an empty string, not null, both for a null or empty id and for an uncached session.
     */
    fun getToUid(sessionId: String?): String? {
        AppMethodBeat.i(136401)
        if (sessionId.isNullOrEmpty()) {
            AppMethodBeat.o(136401)
            return ""
        }
        val toUid = authorityMap[sessionId]?.toUid ?: ""
        AppMethodBeat.o(136401)
        return toUid
    }

    fun checkPermission(sessionId: String?, permissionType: Int, async: Boolean): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    private fun loadFromDb(sessionId: String) {
        AppMethodBeat.i(136406)
        // Single.just only serves to run DbLoadCallback on the io thread. The emitted id and any
        // error are ignored there.
        Single.just(sessionId).subscribeOn(Schedulers.io()).subscribe(DbLoadCallback(sessionId))
        AppMethodBeat.o(136406)
    }

    /**
     * Cold source: every subscription starts its own fetch and gets one record and completion, or
     * an error. BUFFER keeps that single emission if the subscriber has not requested yet.
     */
    fun observeAuthority(sessionId: String?): Flowable<Authority> {
        AppMethodBeat.i(136377)
        val observeAuthority = Flowable.create<Authority>(AuthorityFlowableSource(sessionId), BackpressureStrategy.BUFFER)
        AppMethodBeat.o(136377)
        return observeAuthority
    }

    /**
     * A null or empty id fails at once through the callback, with no database or network work.
     */
    fun fetchAuthority(sessionId: String?, callback: AuthorityCallback?) {
        AppMethodBeat.i(136381)
        if (sessionId.isNullOrEmpty()) {
            callback?.onError()
            AppMethodBeat.o(136381)
            return
        }
        // Starts the database read before the request entry is stored. The read is asynchronous,
        // and its cache write is posted to the main thread, where it checks requestMap.
        loadFromDb(sessionId)
        requestMap[sessionId] = requestAuthority(sessionId, null, callback)
        AppMethodBeat.o(136381)
    }

    @SuppressLint("CheckResult")
    private fun saveAuthority(authority: Authority) {
        AppMethodBeat.i(136408)
        // The object itself is emitted only as a trigger; DbPersistCallback ignores it and writes
        // the captured record on the io thread.
        Single.just(this).subscribeOn(Schedulers.io()).subscribe(DbPersistCallback(authority))
        AppMethodBeat.o(136408)
    }

    // 可以用语变更消息本地缓存的数据
    fun updateAuthorityFields(
        groupId: String,
        toUid: String? = null,
        block: Boolean,
        reason: String?,
        groupBanned: Boolean? = null,
        groupBannedMsg: String? = null,
        userBanned: Boolean? = null,
        userBannedMsg: String? = null
    ) {
        AppMethodBeat.i(136422)
        // Starts dirty when nothing was cached, so a freshly created default is persisted even if
        // none of the given values differ from it.
        var dirty: Boolean? = authorityMap[groupId] == null
        val authority = authorityMap[groupId] ?: createDefaultAuthority(groupId).also { default ->
            authorityMap[groupId] = default
        }
        authority?.apply {
            // A null or empty toUid leaves the stored one unchanged. reason, in contrast, is
            // always compared, so passing null clears blockMsg.
            if (!toUid.isNullOrEmpty() && this.toUid != toUid) {
                this.toUid = toUid
                dirty = true
            }
            if (this.block != block) {
                this.block = block
                dirty = true
            }
            if (this.blockMsg != reason) {
                this.blockMsg = reason
                dirty = true
            }
            // The ban message is only replaced together with a flag change. A new message with the
            // same flag is ignored and does not mark the record dirty.
            if (groupBanned != null && this.groupBanned != groupBanned) {
                this.groupBanned = groupBanned
                if (this.groupBannedMsg != groupBannedMsg) {
                    this.groupBannedMsg = groupBannedMsg
                }
                dirty = true
            }
            if (userBanned != null && this.userGroupBanned != userBanned) {
                this.userGroupBanned = userBanned
                if (this.userGroupBannedMsg != userBannedMsg) {
                    this.userGroupBannedMsg = userBannedMsg
                }
                dirty = true
            }
        }
        // Example: cached block = false, blockMsg "x", and a call with block = false, reason "x"
        // and no ban values leaves dirty false, so nothing is written.
        if (dirty == true) {
            saveAuthority(authority)
        }
        AppMethodBeat.o(136422)
    }

    fun onGroupBanned(groupBanned: GroupBanned) {
        AppMethodBeat.i(136426)
        val sessionId = groupBanned.groupId
        // Events missing the group id, ban type or operation type are dropped before the cache is
        // touched.
        if (sessionId.isNullOrEmpty() || groupBanned.banType == null || groupBanned.operationType == null) {
            AppMethodBeat.o(136426)
            return
        }
        // Creates and caches a default before the type is known. If the event turns out to be
        // neither type, that default stays in memory but is not saved.
        val authority = authorityMap[sessionId] ?: createDefaultAuthority(sessionId).also { default ->
            authorityMap[sessionId] = default
        }
        when {
            groupBanned.isGroupType() -> {
                authority.groupBanned = groupBanned.isBanned()
                authority.groupBannedMsg = groupBanned.toast
            }
            groupBanned.isUserType() -> {
                authority.userGroupBanned = groupBanned.isBanned()
                authority.userGroupBannedMsg = groupBanned.toast
            }
            else -> {
                // Neither group nor user type: returns without saving.
                AppMethodBeat.o(136426)
                return
            }
        }
        // Saved on every group or user event, even when the values equal what was cached.
        saveAuthority(authority)
        AppMethodBeat.o(136426)
    }

    fun updateSessionType(sessionId: String?, sessionType: Int) {
        AppMethodBeat.i(136404)
        if (sessionId.isNullOrEmpty()) {
            AppMethodBeat.o(136404)
            return
        }
        // Only updates a cached record; an uncached session is left alone rather than given a
        // default.
        authorityMap[sessionId]?.let {
            if (it.sessionType != sessionType) {
                it.sessionType = sessionType
                saveAuthority(it)
            }
        }
        AppMethodBeat.o(136404)
    }

    private fun requestAuthority(
        sessionId: String,
        extraParam: String?,
        callback: AuthorityCallback?
    ): Disposable {
        AppMethodBeat.i(136396)
        // A null extraParam is sent as an empty string. Each call builds a new RetryPolicy, so the
        // retry count is per request.
        val subscribeResult =
            ApiServiceManager.getInstance().obtainService(ImApi::class.java)
                .getMessageAuthority(sessionId, extraParam ?: "")
                .retryWhen(RetryPolicy())
                .subscribeOn(Schedulers.io())
                // 有回调时回调在主线程
                .observeOn(if (callback == null) Schedulers.io() else AndroidSchedulers.mainThread())
                .subscribeWith(AuthorityRequestSubscriber(sessionId, callback))
        AppMethodBeat.o(136396)
        return subscribeResult
    }

    /**
     * Bridges fetchAuthority to a Flowable. The emitter is only signalled while not cancelled, so
     * a disposed subscriber receives nothing.
     */
    class AuthorityFlowableSource(private val sessionId: String?) : FlowableOnSubscribe<Authority> {
        override fun subscribe(emitter: FlowableEmitter<Authority>) {
            AppMethodBeat.i(136354)
            if (sessionId.isNullOrEmpty()) {
                if (!emitter.isCancelled) {
                    emitter.onError(Exception("非法的请求参数"))
                }
            } else {
                fetchAuthority(sessionId, AuthorityEmitterCallback(emitter))
            }
            AppMethodBeat.o(136354)
        }

        /**
         * Turns a single callback result into one onNext followed by completion, or into an error
         * carrying a fixed message.
         */
        class AuthorityEmitterCallback(private val emitter: FlowableEmitter<Authority>) :
            AuthorityCallback {
            override fun onAuthority(authority: Authority) {
                AppMethodBeat.i(136352)
                if (!emitter.isCancelled) {
                    emitter.onNext(authority)
                    emitter.onComplete()
                }
                AppMethodBeat.o(136352)
            }

            override fun onError() {
                AppMethodBeat.i(136353)
                if (!emitter.isCancelled) {
                    emitter.onError(Exception("网络开小差了"))
                }
                AppMethodBeat.o(136353)
            }
        }
    }

    /**
     * Runs on the io thread. It reads the stored row and, if there is one, posts the cache write
     * to the main thread.
     */
    class DbLoadCallback(private val sessionId: String) : BiConsumer<String, Throwable> {
        override fun accept(
            value: String?,
            throwable: Throwable?
        ) {
            AppMethodBeat.i(136334)
            val db = BxImDataBase.getDatabase(EnvironmentService.getInstance().context).authorityDao()
            db.findByAuthorityId("${UserManager.getInstance().accId}$sessionId")
                ?.let { row ->
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // Applies the row only while the session's request is still in flight.
                        // Once the subscriber has removed the entry, the server result already in
                        // the cache is not overwritten by older database data.
                        if (requestMap.containsKey(sessionId)) authorityMap[sessionId] = row
                    }
                }
            AppMethodBeat.o(136334)
        }
    }

    /**
     * Inserts the record, then reads the row count. When the count is above 500, it deletes the
     * single row returned by findLatest, so one insert removes at most one row.
     */
    class DbPersistCallback(private val authority: Authority) : BiConsumer<AuthorityCenter, Throwable> {
        override fun accept(
            t1: AuthorityCenter?,
            t2: Throwable?
        ) {
            AppMethodBeat.i(136358)
            val db = BxImDataBase.getDatabase(EnvironmentService.getInstance().context).authorityDao()

            val saveResult = db.insert(authority)
            val count = BxImDataBase.getDatabase(EnvironmentService.getInstance().context).authorityDao().getCount()
            logging.Logger2.log("AuthorityCenter", "Index:$saveResult ，count:$count")
            if (count > 500) {
                db.findLatest()?.let { db.delete(it) }
            }
            AppMethodBeat.o(136358)
        }
    }

    /**
     * Ends one server request for a session. Every outcome notifies the optional callback and
     * clears the session's requestMap entry.
     */
    class AuthorityRequestSubscriber(private val sessionId: String, private val callback: AuthorityCallback? = null) :
        ResultSubscriber<AllMessageAuthority>() {
        /**
         * buildAuthority runs with updateLocal true, so the cache and the database are updated
         * before the callback sees the record.
         */
        override fun onSuccess(model: AllMessageAuthority) {
            AppMethodBeat.i(136336)
            super.onSuccess(model)
            val authority = buildAuthority(sessionId, model)
            callback?.onAuthority(authority)
            requestMap.remove(sessionId)
            AppMethodBeat.o(136336)
        }

        /**
         * On failure the cache is left unchanged and only the callback is told.
         */
        public override fun onFailure(result: ResponseResult<AllMessageAuthority>?) {
            AppMethodBeat.i(136340)
            super.onFailure(result)
            callback?.onError()
            requestMap.remove(sessionId)
            AppMethodBeat.o(136340)
        }

        override fun onError(t: Throwable) {
            AppMethodBeat.i(136341)
            super.onError(t)
            callback?.onError()
            requestMap.remove(sessionId)
            AppMethodBeat.o(136341)
        }
    }

    /**
     * Receives exactly one of the two calls per fetch. When a callback is given, it is called on
     * the main thread.
     */
    interface AuthorityCallback {
        fun onAuthority(authority: Authority)
        fun onError()
    }

    /**
     * Decides for each upstream error whether to resubscribe after a delay or give up. The
     * defaults allow 3 retries, 2 seconds apart.
     */
    class RetryPolicy(private val maxRetries: Int = 3, private val delaySeconds: Long = 2) :
        Function<Flowable<Throwable>, Publisher<*>> {
        /**
         * Counts retries already granted. It is never reset, so one instance allows at most
         * maxRetries retries over its whole life.
         */
        private var attempt = 0;

        override fun apply(t: Flowable<Throwable>): Publisher<*> {
            AppMethodBeat.i(136320)
            val buildRetryHandler = buildRetryHandler(t)
            AppMethodBeat.o(136320)
            return buildRetryHandler
        }

        private fun buildRetryHandler(flowable: Flowable<Throwable>): Publisher<*> {
            AppMethodBeat.i(136319)
            val flatMap = flowable.flatMap(object : Function<Throwable, Publisher<*>> {
                override fun apply(t: Throwable): Publisher<*> {
                    AppMethodBeat.i(136318)
                    // A timer emission makes retryWhen resubscribe. Example with the defaults:
                    // errors 1 to 3 each wait 2 seconds and retry, which takes attempt to 3.
                    val retrySignal = if (attempt < maxRetries) {
                        Flowable.timer(delaySeconds, TimeUnit.SECONDS).also { attempt++ }
                    } else {
                        // The fourth error is passed on unchanged and ends the stream, reaching
                        // the subscriber's onError.
                        Flowable.error<Long>(t)
                    }
                    AppMethodBeat.o(136318)
                    return retrySignal
                }

            })
            AppMethodBeat.o(136319)
            return flatMap
        }
    }
}
