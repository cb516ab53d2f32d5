/*
 * Fetches the message toolbar configs and keeps the latest successful result in a shared property
 * that only this object can set. fetchToolConfigs subscribes a new ToolConfigSubscriber to the
 * repository request for each call. Only a success callback changes toolConfigs. Failures and
 * errors just log, so the previous value stays in place.
 */
package app.im

import android.annotation.SuppressLint
import com.bx.im.repository.model.MessageToolConfig
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.elralix.net.lift.ResultSubscriber
import im.api.ImApiRepository
import app.log.AppLog

/**
 * 消息工具栏配置缓存类
 */
object MessageToolConfigCache {
    /**
     * Starts as an empty list, not null, and becomes null only when a success arrives with a null
     * result.
     */
    var toolConfigs: List<MessageToolConfig>? = mutableListOf()
        private set

    /**
     * 拉取工具栏配置并缓存
     */
    @SuppressLint("CheckResult")
    fun fetchToolConfigs() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 522, 0).isSupported) {
            return
        }
        AppMethodBeat.i(135569)
        ImApiRepository.fetchMessageToolConfigs()
            .subscribeWith(ToolConfigSubscriber())
        AppMethodBeat.o(135569)
    }

    /**
     * 获取工具栏配置的结果回调
     */
    class ToolConfigSubscriber : ResultSubscriber<List<MessageToolConfig?>?>() {
        public override fun onSuccesses(result: List<MessageToolConfig?>?) {
            // A supported dispatch skips the body, so the cache keeps its old value.
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 521, 0).isSupported) {
                return
            }
            AppMethodBeat.i(135553)
            super.onSuccesses(result)
            AppLog.log("获取工具栏接口成功")
            // 空结果缓存为空列表，无结果时缓存为 null
            toolConfigs = result?.filterNotNull()?.let { if (it.isEmpty()) arrayListOf<MessageToolConfig>() else it }
            AppMethodBeat.o(135553)
        }

        override fun onFailure(code: String?, message: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code, message), this, false, 521, 1).isSupported) {
                return
            }
            AppMethodBeat.i(135557)
            super.onFailure(code, message)
            AppLog.log("获取工具栏接口失败，code: $code, msg: $message")
            AppMethodBeat.o(135557)
        }

        override fun onError(e: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 521, 2).isSupported) {
                return
            }
            AppMethodBeat.i(135561)
            super.onError(e)
            AppLog.log("获取工具栏接口失败，e: ${e.message}")
            AppMethodBeat.o(135561)
        }
    }
}
