/*
 * Declares the IM session and message endpoints as a Retrofit interface. Each method maps to a
 * POST on a fixed path and returns a Flowable of Response wrapping that endpoint's result type.
 * Methods with a parameter send it as the request body. The three parameterless ones,
 * getCollectionConfig, getClientId and getYunxinConfig, send no caller-supplied body.
 * ImSessionRepository obtains an implementation through ApiServiceManager.obtainService and calls
 * these methods one for one, adding subscribeOn(Schedulers.io()) only for reportSendFailed and
 * reportSdkEvent.
 */
package im.session.api

import com.elralix.net.annotations.Host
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
import retrofit2.http.POST

import io.reactivex.Flowable

/**
 * Every method returns Flowable, so the Retrofit instance that builds this interface needs an
 * RxJava 2 call adapter. Without one, Retrofit throws an IllegalArgumentException when it tries to
 * create the call. Each path starts with a slash, so under Retrofit's URL resolution it replaces
 * any path in the base URL and keeps only the scheme and host. No method takes header, query or
 * path parameters, so the body object is the only per-call input.
 */
@Host("https://api.chat.example")
interface ImSessionService {
    /**
     * 免打扰设置
     */
    @POST("/im/session/set/noDisturb")
    fun setNoDisturb(@Body request: NoDisturbRequest): Flowable<Response<Boolean>>


    /**
     * 获取收藏配置
     */
    @POST("/im/virtual/collection/config")
    fun getCollectionConfig(): Flowable<Response<SessionConfigInfo>>

    /**
     * 会话置顶
     */
    @POST("/im/session/set/top")
    fun setSessionTop(@Body request: SessionTopRequest): Flowable<Response<Boolean>>


    /**
     * 批量删除消息记录
     */
    @POST("/im/message/delete/batch")
    fun deleteMessages(@Body request: MessageBatchRequest): Flowable<Response<Boolean>>


    /**
     * 消息设置
     */
    @POST("/im/session/config")
    fun getSessionConfig(@Body request: MsgConfigRequest): Flowable<Response<MsgConfig>>


    /**
     * 批量同步消息记录
     */
    @POST("/im/message/record/list/batch")
    fun syncMessageRecords(@Body request: SyncBatchMessageRequest): Flowable<Response<PageResult<MessageInstant>>>


    /**
     * 获取会话版本信息
     */
    @POST("/im/session/version/info")
    fun getSessionVersions(@Body request: SessionBaseInfoRequest): Flowable<Response<List<SessionVersionInfo>>>


    /**
     * 批量删除会话
     */
    @POST("/im/session/delete/batch")
    fun deleteSessions(@Body request: DeleteSessionRequest): Flowable<Response<Boolean>>


    /**
     * 获取ClientId
     */
    @POST("/im/client/id")
    fun getClientId(): Flowable<Response<IMClientId>>


    /**
     * 离线同步会话
     */
    @POST("/im/session/offline")
    fun syncOfflineSessions(@Body request: OfflineSessionSyncRequest): Flowable<Response<OfflineSessionSync>>


    /**
     * 上报客户端相关数据到服务端
     */
    @POST("/im/sdk/report")
    fun reportSdkEvent(@Body request: ImSdkReportReq): Flowable<Response<String>>


    /**
     * 发送语音已听回执
     */
    @POST("/im/voice/message/receipt")
    fun sendVoiceReceipt(@Body request: MsgAttachReceiptRequest): Flowable<Response<Boolean>>


    /**
     * 批量同步会话记录
     */
    @POST("/im/session/record/batch")
    fun syncSessionRecords(@Body request: SyncBatchSessionRequest): Flowable<Response<PageResult<SessionIncr>>>


    /**
     * 发送失败上报
     */
    @POST("/im/send/failed/report")
    fun reportSendFailed(@Body request: ImSendFailedReportReq): Flowable<Response<String>>


    /**
     * 云信相关配置
     */
    @POST("/im/yunxin/config")
    fun getYunxinConfig(): Flowable<Response<ImYunxinConfig>>
}
