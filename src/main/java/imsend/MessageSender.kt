/*
 * Sends IM messages over the Mercury connection and tracks each one by uuid until it is resolved.
 * sendMessage maps an IMessage with MessageMapper and rejects it when MessageLimits refuses the
 * ext length. Otherwise it records the session id and a SendTask under the uuid, then runs the
 * task on the executor, where SendTask writes the JSON as a raw frame. A later completeTask call
 * with the same uuid succeeds or fails that task, and clearTasks fails every pending task at once.
 * Failures reach the caller's callback and are also reported to MessageCenter as a false send
 * status.
 */
package imsend

import androidx.annotation.WorkerThread
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.channel.message.MessageCenter
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.comm.consts.HermesException
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.model.CustomNotification
import com.velvatra.mercury.library.core.Mercury
import com.velvatra.platform.mercury.common.global.CommandEnum
import app.task.TimedTask
import channel.state.ChannelSocket
import im.session.ResultCallback
import protocol.AccessMessage
import app.meta.JsonUtils
import com.velvatra.hermes.channel.limit.MessageLimits
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object MessageSender {
    /**
     * With zero core threads and an unbounded queue, the maximum size has no effect: tasks are
     * queued and a single worker normally runs them in submission order, exiting after 60 idle
     * seconds.
     */
    private val executor: ExecutorService
    /**
     * Keyed by message uuid. Single calls are synchronized by the wrapper, but iteration must hold
     * its lock explicitly, as clearTasks does.
     */
    private val pendingTasks: MutableMap<String, TimedTask<Boolean>>
    /**
     * Maps message uuid to session id; filled by sendMessage and read by getSessionId.
     */
    private val sessionIds: MutableMap<String, String>

    init {
        AppMethodBeat.i(83714)
        executor = ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS, LinkedBlockingQueue(), HermesThreadFactory)
        pendingTasks = Collections.synchronizedMap(mutableMapOf())
        sessionIds = mutableMapOf()
        AppMethodBeat.o(83714)
    }

    private object HermesThreadFactory : ThreadFactory {
        init {
            AppMethodBeat.i(83685)
            AppMethodBeat.o(83685)
        }

        override fun newThread(runnable: Runnable?): Thread {
            val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(runnable), this, false, 6363, 0)
            if (result.isSupported) {
                return result.result as Thread
            }
            AppMethodBeat.i(83684)
            // Each worker is a non-daemon thread named Hermes-Message.
            val thread = Thread(runnable, "Hermes-Message")
            thread.isDaemon = false
            AppMethodBeat.o(83684)
            return thread
        }
    }

    /**
     * uuid becomes the task tag, the same key sendMessage stores the task under, so the callbacks
     * can remove their own pendingTasks entry.
     */
    private class SendTask(private val instant: MessageInstant,
                           private val resultCallback: ResultCallback<Boolean>?,
                           private val message: IMessage, id: String, uuid: String) :
            TimedTask<Boolean>(taskTag = uuid) {


        /**
         * Only writes the frame. The outcome arrives separately, when completeTask or clearTasks
         * resolves this task.
         */
        override fun onStart() {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6364, 0).isSupported) {
                return
            }
            AppMethodBeat.i(83686)
            val json = JsonUtils.toJson(instant)
            // When serialization yields null, the task is failed at once and nothing is sent.
            if (null == json) {
                fail(Throwable("Json Format Exception:$json"))
            } else {
                Mercury.sendRawFrame(json.toByteArray())
            }
            AppMethodBeat.o(83686)
        }

        override fun onResponse(response: Boolean) {
            AppMethodBeat.i(83689)
            completeWithResult(response)
            AppMethodBeat.o(83689)
        }

        /**
         * Reports to the callback, then marks the message as not sent in MessageCenter. Failures
         * raised by clearTasks carry the message Exit Clear and skip the removal, which leaves
         * clearTasks to empty the map after its loop.
         */
        override fun onFailure(t: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6364, 2).isSupported) {
                return
            }
            AppMethodBeat.i(83690)
            resultCallback?.onFailure(t)
            if (t?.message != "Exit Clear") {
                getPendingTasks().remove(getTaskTag())
            }
            dispatchSend(message, false)
            AppMethodBeat.o(83690)
        }

        /**
         * Called from onResponse. Unlike onFailure, it notifies only the callback and does not
         * report a status to MessageCenter.
         */
        fun completeWithResult(ret: Boolean) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(ret), this, false, 6364, 1).isSupported) {
                return
            }
            AppMethodBeat.i(83688)
            resultCallback?.onSuccess(ret)
            getPendingTasks().remove(getTaskTag())
            AppMethodBeat.o(83688)
        }
    }

    /**
     * 清空所有任务
     * */
    fun clearTasks() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6365, 5).isSupported) {
            return
        }
        AppMethodBeat.i(83713)
        // The lock is held across the whole loop, and each task fails with Exit Clear, the message
        // that onFailure checks for.
        synchronized(pendingTasks) {
            pendingTasks.forEach {
                it.value.fail(Throwable("Exit Clear"))
            }
            pendingTasks.clear()
        }
        AppMethodBeat.o(83713)
    }

    /**
     * Returns the live map itself, which SendTask uses to remove its own entry.
     */
    fun getPendingTasks() = pendingTasks

    fun getSessionId(msgId: String): String? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(msgId), this, false, 6365, 4)
        if (result.isSupported) {
            return result.result as String?
        }
        AppMethodBeat.i(83711)
        val sessionId = sessionIds[msgId]
        AppMethodBeat.o(83711)
        return sessionId
    }

    /**
     * 处理任务回复
     * @param msgId 任务id
     * */
    @WorkerThread
    fun completeTask(msgId: String, isSuccess: Boolean, errCode: String, errMessage: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(msgId, isSuccess, errCode, errMessage), this, false, 6365, 3).isSupported) {
            return
        }
        AppMethodBeat.i(83709)
        // An unknown or already removed msgId is ignored. A failure is wrapped in HermesException,
        // with a null errMessage replaced by an empty string.
        pendingTasks[msgId]?.let {
            if (isSuccess) {
                it.succeed(isSuccess)
            } else {
                it.fail(HermesException(isSuccess, errCode, errMessage ?: ""))
            }
            // The task callbacks may also remove this key; removing a key that is already gone
            // does nothing.
            pendingTasks.remove(msgId)
        }
        AppMethodBeat.o(83709)
    }

    /**
     * 发送通知
     * */
    fun sendNotification(notification: CustomNotification) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification), this, false, 6365, 0).isSupported) {
            return
        }
        AppMethodBeat.i(83703)
        val accessMessage = AccessMessage()
        // The head, version and empty extendHeaders list are the same for every notification, and
        // null content sends an empty body. Nothing is stored in pendingTasks, so no reply is
        // tracked.
        accessMessage.head = 245
        accessMessage.command = CommandEnum.CLIENT_SEND.command
        accessMessage.version = 4
        accessMessage.extendHeaders = arrayListOf()
        accessMessage.body = (notification.content ?: "").toByteArray()
        Mercury.sendMessage(accessMessage)
        AppMethodBeat.o(83703)
    }

    /**
     * 发送消息
     * @param message 带发送消息
     * */
    fun sendMessage(message: IMessage, ext: String?, callback: ResultCallback<Boolean>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message, ext, callback), this, false, 6365, 1).isSupported) {
            return
        }
        AppMethodBeat.i(83705)
        val msg = MessageMapper.toInstant(message, ext)
        // A rejected message is reported to the callback and to MessageCenter as failed, and it is
        // never added to sessionIds or pendingTasks.
        if (!MessageLimits.isLengthAllowed(msg.ext)) {
            callback?.onFailure(Throwable("Maximum length 2048 bytes"))
            dispatchSend(message, false)
            AppMethodBeat.o(83705)
            return
        }
        val task = SendTask(msg, callback, message, message.uuid, message.uuid)
        // The !! throws a NullPointerException when the mapped session id is null, before anything
        // is recorded or queued.
        val id = msg.sessionId!!
        sessionIds[message.uuid] = id
        // Registered before execute, so the task can already be found by uuid once its frame goes
        // out.
        pendingTasks[message.uuid] = task
        executor.execute(task)
        AppMethodBeat.o(83705)
    }

    /**
     * 处理发送结果
     * */
    private fun dispatchSend(message: IMessage, result: Boolean) {
        // In this file it is called only with false, from the length check and from
        // SendTask.onFailure, and it forwards the original message's session id, uuid and time.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message, result), this, false, 6365, 2).isSupported) {
            return
        }
        AppMethodBeat.i(83707)
        MessageCenter.dispatchSendStatus(ChannelSocket, message.sessionId,
                message.uuid, result, message.time)
        AppMethodBeat.o(83707)
    }

}
