/*
 * Exposes the IM session and message HTTP calls as Flowable-returning functions on one singleton
 * object. Each function first passes its arguments to PatchDispatcher.dispatch. When the returned
 * result reports isSupported, the function returns that result cast to the expected Flowable type.
 * Otherwise it obtains an ImSessionService from ApiServiceManager and returns that service's
 * Flowable for the same request, bracketed by AppMethodBeat.i and AppMethodBeat.o calls with a
 * matching number. Nothing here subscribes to the returned Flowable, so that is left to the
 * caller.
 */
package im.session.api

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.repository.model.DeleteSessionRequest
import com.velvatra.hermes.channel.repository.model.IMClientId
import com.velvatra.hermes.channel.repository.model.ImSdkReportReq
import com.velvatra.hermes.channel.repository.model.ImSendFailedReportReq
import com.velvatra.hermes.channel.repository.model.ImYunxinConfig
import com.velvatra.hermes.channel.repository.model.MessageBatchRequest
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.MsgAttachReceiptRequest
import com.velvatra.hermes.channel.repository.model.MsgConfig
import com.velvatra.hermes.channel.repository.model.MsgConfigRequest
import com.velvatra.hermes.channel.repository.model.NoDisturbRequest
import com.velvatra.hermes.channel.repository.model.OfflineSessionSync
import com.velvatra.hermes.channel.repository.model.OfflineSessionSyncRequest
import com.velvatra.hermes.channel.repository.model.PageResult
import com.velvatra.hermes.channel.repository.model.Response
import com.velvatra.hermes.channel.repository.model.SessionBaseInfoRequest
import com.velvatra.hermes.channel.repository.model.SessionConfigInfo
import com.velvatra.hermes.channel.repository.model.SessionIncr
import com.velvatra.hermes.channel.repository.model.SessionTopRequest
import com.velvatra.hermes.channel.repository.model.SessionVersionInfo
import com.velvatra.hermes.channel.repository.model.SyncBatchMessageRequest
import com.velvatra.hermes.channel.repository.model.SyncBatchSessionRequest

import retrofit2.http.Body

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own. Every function fetches the service object again through
 * ApiServiceManager.getInstance() on each call instead of keeping a reference.
 */
object ImSessionRepository {

    /**
     * Takes no request, so dispatch receives an empty argument array and the service call sends
     * nothing from the caller.
     */
    @JvmStatic
    fun getClientId(): Flowable<Response<IMClientId>> {
        // The five @JvmStatic functions pass null and true as the second and third dispatch
        // arguments, while the others pass this and false. The fifth argument differs for every
        // function in this object, from 0 to 16.
        val patchResult = PatchDispatcher.dispatch(arrayOf(), null, true, 6451, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<IMClientId>>
        }
        // The i and o calls share a number (89212 here) and appear only on the normal path, so a
        // dispatched result skips both.
        AppMethodBeat.i(89212)
        // The returned Flowable is the service's own object, with no scheduler or operator added,
        // unlike reportSendFailed and reportSdkEvent below.
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .getClientId()
        AppMethodBeat.o(89212)
        return repos
    }

    @JvmStatic
    fun syncOfflineSessions(
        request: OfflineSessionSyncRequest
    ): Flowable<Response<OfflineSessionSync>> {
        // The request goes both into the dispatch argument array and, unchanged, to the service
        // method.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), null, true, 6451, 7)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<OfflineSessionSync>>
        }
        AppMethodBeat.i(89219)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .syncOfflineSessions(request)
        AppMethodBeat.o(89219)
        return repos
    }

    /**
     * 会话设置消息置顶
     */
    @JvmStatic
    fun setSessionTop(
        request: SessionTopRequest
    ): Flowable<Response<Boolean>> {
        // The Flowable carries a Response wrapping a Boolean, and the function passes it through
        // without looking at its value.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), null, true, 6451, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<Boolean>>
        }
        AppMethodBeat.i(89215)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .setSessionTop(request)
        AppMethodBeat.o(89215)
        return repos
    }

    /**
     * 消息免打扰设置
     */
    @JvmStatic
    fun setNoDisturb(
        request: NoDisturbRequest
    ): Flowable<Response<Boolean>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), null, true, 6451, 4)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<Boolean>>
        }
        AppMethodBeat.i(89216)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .setNoDisturb(request)
        AppMethodBeat.o(89216)
        return repos
    }

    /**
     * 增量同步会话记录
     */
    @JvmStatic
    fun syncSessionRecords(
        request: SyncBatchSessionRequest
    ): Flowable<Response<PageResult<SessionIncr>>> {
        // The page structure inside PageResult comes straight from the service, and no paging or
        // merging happens here.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), null, true, 6451, 6)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<PageResult<SessionIncr>>>
        }
        AppMethodBeat.i(89218)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .syncSessionRecords(request)
        AppMethodBeat.o(89218)
        return repos
    }

    /**
     * 批量删除会话
     */
    fun deleteSessions(
        @Body request: DeleteSessionRequest
    ): Flowable<Response<Boolean>> {
        // Unlike the functions above, this one is not @JvmStatic, so Java callers must go through
        // the INSTANCE field. The @Body on its parameter does not change how the request is
        // forwarded here.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 5)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<Boolean>>
        }
        AppMethodBeat.i(89217)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .deleteSessions(request)
        AppMethodBeat.o(89217)
        return repos
    }

    /**
     * 批量同步消息记录
     */
    fun syncMessageRecords(
        @Body request: SyncBatchMessageRequest
    ): Flowable<Response<PageResult<MessageInstant>>> {
        // The request is forwarded as-is, and any batching the request type describes is done by
        // the service.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<PageResult<MessageInstant>>>
        }
        AppMethodBeat.i(89214)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .syncMessageRecords(request)
        AppMethodBeat.o(89214)
        return repos
    }

    /**
     * 批量删除消息
     */
    fun deleteMessages(
        @Body request: MessageBatchRequest
    ): Flowable<Response<Boolean>> {
        // Follows the same dispatch-then-service order as deleteSessions, with only the dispatch
        // index and trace number differing.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<Boolean>>
        }
        AppMethodBeat.i(89213)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .deleteMessages(request)
        AppMethodBeat.o(89213)
        return repos
    }

    /**
     * 获取会话配置
     */
    fun getSessionConfig(
        request: MsgConfigRequest
    ): Flowable<Response<MsgConfig>> {
        // Returns the MsgConfig Response Flowable without caching it, so each call produces a new
        // service Flowable.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 12)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<MsgConfig>>
        }
        AppMethodBeat.i(89224)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .getSessionConfig(request)
        AppMethodBeat.o(89224)
        return repos
    }

    /**
     * 获取网易云信相关配置
     */
    fun getYunxinConfig(): Flowable<Response<ImYunxinConfig>> {
        // Passes an empty array to dispatch because the function has no parameters.
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 6451, 13)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<ImYunxinConfig>>
        }
        AppMethodBeat.i(89225)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .getYunxinConfig()
        AppMethodBeat.o(89225)
        return repos
    }

    /**
     * 获取会话版本设置
     */
    fun getSessionVersions(
        request: SessionBaseInfoRequest
    ): Flowable<Response<List<SessionVersionInfo>>> {
        // The result type is a Response holding a List, passed through without filtering or
        // ordering.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 8)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<List<SessionVersionInfo>>>
        }
        AppMethodBeat.i(89220)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .getSessionVersions(request)
        AppMethodBeat.o(89220)
        return repos
    }


    /**
     * 收藏会话配置
     */
    fun getCollectionConfig(): Flowable<Response<SessionConfigInfo>> {
        // Takes no request, like getClientId and getYunxinConfig.
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 6451, 10)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<SessionConfigInfo>>
        }
        AppMethodBeat.i(89222)
        val repos = ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                .getCollectionConfig()
        AppMethodBeat.o(89222)
        return repos
    }

    /**
     * 发送语音已听回执。
     */
    fun sendVoiceReceipt(request: MsgAttachReceiptRequest): Flowable<Response<Boolean>> {
        // Returns the service Flowable without a subscribeOn, so the subscriber's thread decides
        // where it runs.
        val patchResult = PatchDispatcher.dispatch(arrayOf(request), this, false, 6451, 11)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<Boolean>>
        }
        AppMethodBeat.i(89223)
        val result =
                ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                        .sendVoiceReceipt(request)
        AppMethodBeat.o(89223)
        return result
    }

    /**
     * 上报发送失败事件
     */
    fun reportSendFailed(req: ImSendFailedReportReq): Flowable<Response<String>> {
        // A dispatched result skips the subscribeOn step below and is returned exactly as the dispatcher
        // produced it.
        val patchResult = PatchDispatcher.dispatch(arrayOf(req), this, false, 6451, 15)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<String>>
        }
        AppMethodBeat.i(89227)
        // subscribeOn(Schedulers.io()) moves the subscription, and so the service call's work,
        // onto RxJava's IO scheduler even if the caller subscribes on the main thread. Only this
        // function and reportSdkEvent add it.
        val result =
                ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                        .reportSendFailed(req)

                        .subscribeOn(Schedulers.io())
        AppMethodBeat.o(89227)
        return result
    }

    /**
     * 上报SDK相关数据
     */
    fun reportSdkEvent(req: ImSdkReportReq): Flowable<Response<String>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf(req), this, false, 6451, 16)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<Response<String>>
        }
        AppMethodBeat.i(89228)
        // As in reportSendFailed, the io scheduler is applied only on the non-dispatched path.
        val result =
                ApiServiceManager.getInstance().obtainService(ImSessionService::class.java)
                        .reportSdkEvent(req)
                        .subscribeOn(Schedulers.io())
        AppMethodBeat.o(89228)
        return result
    }

}
