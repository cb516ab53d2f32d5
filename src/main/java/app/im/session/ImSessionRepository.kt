/*
 * Wraps the session API calls so that each result or failure reaches a Callback2 through a
 * subscriber tagged with the operation name. The tag appears in its logs and error events. Most
 * calls use IdentitySubscriber and hand the result over unchanged. Three calls use
 * HttpCallbackSubscriber with a pass-through converter class, which behaves the same way. Callers
 * get results only through the callback and never through a return value. The two report methods
 * apply no subscribeOn and pass NoopCallback instead of a caller's callback.
 */
package app.im.session

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.velvatra.hermes.channel.repository.model.DeleteSessionRequest
import com.velvatra.hermes.channel.repository.model.ImSdkReportItemReq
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
import com.velvatra.hermes.channel.repository.model.SessionBaseInfoRequest
import com.velvatra.hermes.channel.repository.model.SessionConfigInfo
import com.velvatra.hermes.channel.repository.model.SessionIncr
import com.velvatra.hermes.channel.repository.model.SessionTopRequest
import com.velvatra.hermes.channel.repository.model.SessionVersionInfo
import com.velvatra.hermes.channel.repository.model.SyncBatchMessageRequest
import com.velvatra.hermes.channel.repository.model.SyncBatchSessionRequest
import im.session.api.ImSessionRepository as ImSessionApi
import io.reactivex.schedulers.Schedulers
import im.session.Callback2
import im.session.NoopCallback

object ImSessionRepository {
    /**
     * 	拉取用户会话列表
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun syncBatchSessionList(request: SyncBatchSessionRequest,callback: im.session.Callback2<SyncBatchSessionRequest, PageResult<SessionIncr>>) {
        // Subscription moves to the io scheduler. The subscriber instance is not kept anywhere, so
        // no caller holds a handle to dispose it. The callback fires from that subscriber once per
        // emitted response or stream error.
        ImSessionApi.syncSessionRecords(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"batchImRecordSessionList"))

    }
    /**
     * 获取离线会话
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun getOfflineSessionList(request: OfflineSessionSyncRequest,callback: im.session.Callback2<OfflineSessionSyncRequest, OfflineSessionSync>) {
        // OfflineSessionConverter returns the result as is. A null result therefore still ends in
        // onError with "result==null", exactly as with IdentitySubscriber.
        ImSessionApi.syncOfflineSessions(request)
                .subscribeOn(Schedulers.io())
                .subscribe(HttpCallbackSubscriber(request,callback,OfflineSessionConverter(),"getOfflineSessionList"))
    }
    /**
     * 置顶或取消置顶对话
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun setSessionTop(request: SessionTopRequest,callback: im.session.Callback2<SessionTopRequest, Boolean>) {
        // The Boolean result is delivered as is, so false arrives through onResult. Only a null
        // result, a non-"8000" code or an unsuccessful response goes to onError.
        ImSessionApi.setSessionTop(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"setSessionTopOrUnTop"))
    }

    /**
     * 设置会话免打扰或取消
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun setSessionNoDisturb(request: NoDisturbRequest,callback: im.session.Callback2<NoDisturbRequest, Boolean>) {
        ImSessionApi.setNoDisturb(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"setSessionNoDisturbOrCancel"))

    }

    /**
     *获取会话配置项开关
     */
    fun getImSessionConfig(request: MsgConfigRequest,callback: im.session.Callback2<MsgConfigRequest, MsgConfig>) {
        // This method has no WorkerThread or CheckResult annotation, but its threading is the
        // same, since subscribeOn moves the work to io.
        ImSessionApi.getSessionConfig(request)
                .subscribeOn(Schedulers.io())
                .subscribe(HttpCallbackSubscriber(request,callback,MsgConfigConverter(),"getImSessionConfig"))
    }

    /**
     *获取会话配置项开关
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun getVirtualCollectionConfig(request: Any,callback: im.session.Callback2<Any, SessionConfigInfo>) {
        // The request is not sent, because getCollectionConfig takes no arguments. It is only
        // echoed back to the callback and written into logs.
        ImSessionApi.getCollectionConfig()
            .subscribeOn(Schedulers.io())
            .subscribe(HttpCallbackSubscriber(request,callback,SessionConfigConverter(),"getVirtualCollectionConfig"))
    }
    /**
     *删除会话
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun deleteSession(request: DeleteSessionRequest,callback: im.session.Callback2<DeleteSessionRequest, Boolean>) {
        // A Boolean result is delivered unchanged, as in setSessionTop.
        ImSessionApi.deleteSessions(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"deleteSession"))
    }
    /**
     *获取用户会话版本信息
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun getSessionInfo(request: SessionBaseInfoRequest,callback: im.session.Callback2<SessionBaseInfoRequest, List<SessionVersionInfo>>) {
        // The server's list is passed through as is. An empty list still counts as a result,
        // because only null is rejected.
        ImSessionApi.getSessionVersions(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"getSessionInfo"))
    }

    /**
     *删除消息
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun deleteMessage(request: MessageBatchRequest,callback: im.session.Callback2<MessageBatchRequest, Boolean>) {
        // Same flow as deleteSession, with its own tag for logs and error events.
        ImSessionApi.deleteMessages(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"deleteMessage"))
    }
    /**
     *批量获取消息
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun getImRecordMessageList(request: SyncBatchMessageRequest,callback: im.session.Callback2<SyncBatchMessageRequest, PageResult<MessageInstant>>) {
        // A PageResult page is delivered unchanged. Any further paging is up to the caller, which
        // gets the original request back alongside it.
        ImSessionApi.syncMessageRecords(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"getImRecordMessageList"))

    }
    /**
     *批量更新消息标记为已读、已删等标志
     */
    @WorkerThread
    @SuppressLint("CheckResult")
    fun updateMsgAttachReceipt(request: MsgAttachReceiptRequest,callback: im.session.Callback2<MsgAttachReceiptRequest, Boolean>) {
        // The request goes to ImSessionApi.sendVoiceReceipt, and logs and errors carry the tag
        // updateMsgAttachReceipt.
        ImSessionApi.sendVoiceReceipt(request)
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"updateMsgAttachReceipt"))

    }

    /**
     *获取云信账号信息
     */
    fun getLoginNimConfig(request: Any,callback: Callback2<Any, ImYunxinConfig>) {
        // As with getVirtualCollectionConfig, the request only identifies the call in the callback
        // and logs. getYunxinConfig is called with no arguments.
        ImSessionApi.getYunxinConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(IdentitySubscriber(request,callback,"getLoginNimConfig"))

    }
    fun sendFailedReport(errorCode : Int,msgId : String){
        // The request is built here from the error code and message id, so callers pass plain
        // values.
        val request = ImSendFailedReportReq(errorCode,msgId)
        // No subscribeOn is applied, so the stream runs on whatever scheduler ImSessionApi's
        // stream uses. Any outcome is only logged and reported by the subscriber.
        ImSessionApi.reportSendFailed(request)
                .subscribe(IdentitySubscriber(request,im.session.NoopCallback(),"sendFailedReport"))

    }
    fun reportItem(key : String, eventId : String?, data : String){
        // A single item is wrapped in a one-element list, and the key is forwarded unchanged.
        imSdkReport(key,listOf(ImSdkReportItemReq(eventId,data)))

    }
    fun imSdkReport(key : String,request : List<ImSdkReportItemReq>){
        val reportRequest = ImSdkReportReq(key,request)
        // The subscriber is given the item list rather than reportRequest, so its logs and error
        // events show the items without the key.
        ImSessionApi.reportSdkEvent(reportRequest)
                .subscribe(IdentitySubscriber(request,im.session.NoopCallback(),"imSdkReport"))

    }
}
