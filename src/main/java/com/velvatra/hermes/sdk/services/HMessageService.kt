/*
 * Forwards each MessageApi call to the message manager reached through
 * ContextHolder.instance.imSessionHub, and does nothing when the hub or its manager is null.
 * Insert and send run inside CoroutinePool.scope launches, so they return before the work starts;
 * every other call reaches the manager on the caller's thread. Load, delete and listener results
 * go through handler wrappers that capture Looper.myLooper() of the calling thread. The nested
 * classes adapt the manager's callback interfaces to the caller's lambdas or ResultCallback, and
 * some of them post results to the main thread through CoroutinePool.runOnMain.
 */
package com.velvatra.hermes.sdk.services

import android.os.Looper
import app.session.sync.BooleanCallback
import app.session.sync.LoadMsgCallback
import app.session.sync.LoadMsgCallbackHandler
import app.session.sync.MsgDeleteCallback
import app.session.sync.MsgDeleteCallbackHandler
import app.session.sync.MsgListenerHandler
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.imservice.IMessage
import context.ContextHolder
import im.listener.MessageApi
import im.listener.MessageObserver
import im.recent.ResultCallback
import kotlinx.coroutines.launch
import message.ReadStateInfo
import java.util.concurrent.TimeUnit

class HMessageService : MessageApi {

  /**
   * The hub and manager are looked up when the coroutine runs, not when this method is called, and
   * a null time is passed on unchanged.
   */
  override fun insertLocalMessage(message: IMessage, time: Long?) {
    AppMethodBeat.i(98555)
    CoroutinePool.scope.launch {
      ContextHolder.instance.imSessionHub?.messageManager?.insertAndRefreshSession(
        message, time
      )
    }
    AppMethodBeat.o(98555)
  }

  override fun sendMessage(
    message: IMessage, channel: Int, callback: ResultCallback<Void?>?
  ) {
    AppMethodBeat.i(98553)
    // The callback is wrapped only when it is non-null; a null callback reaches the manager as
    // null, so no result is reported back.
    val sendCallBack = callback?.let {
      SendMessageCallback(it)
    }
    // Launching lets this method return at once, so the caller must not assume the message has
    // been handed to the manager when it returns.
    CoroutinePool.scope.launch {
      ContextHolder.instance.imSessionHub?.messageManager?.sendMessage(
        message, channel, sendCallBack
      )
    }
    AppMethodBeat.o(98553)
  }

  /**
   * Unlike sendMessage, this calls the manager directly on the caller's thread.
   */
  private fun resendMessageTask(message: IMessage, channel: Int) {
    AppMethodBeat.i(98475)
    ContextHolder.instance.imSessionHub?.messageManager?.resendMessage(message, channel)
    AppMethodBeat.o(98475)
  }

  /**
   * Pages backwards from endTime and endMsgId, up to limit messages; the manager interprets these
   * bounds.
   */
  override fun queryHistory(
    sessionId: String,
    imSessionType: Int,
    endTime: Long,
    endMsgId: String?,
    limit: Int,
    loadCallback: (isSuccess: Boolean, messages: List<IMessage>?, errCode: String?) -> Unit
  ) {
    AppMethodBeat.i(98562)
    // If the hub or manager is null, loadCallback is never called, so a caller waiting on it gets
    // no result at all.
    ContextHolder.instance.imSessionHub?.messageManager?.loadMessage(
      sessionId, imSessionType, endTime, endMsgId, limit, LoadMsgCallbackHandler(
        LoadMessagesCallback(loadCallback), Looper.myLooper()
      )
    )
    AppMethodBeat.o(98562)
  }

  override fun clearSessionUnread(sessionId: String, imSessionType: Int) {
    AppMethodBeat.i(98566)
    // Clearing unread is done only by sending a read receipt; no local count is touched here.
    ContextHolder.instance.imSessionHub?.messageManager?.sendReadReceipt(sessionId, imSessionType)
    AppMethodBeat.o(98566)
  }

  override fun queryRecentMessages(
    sessionId: String,
    msgType: Int,
    loadCallback: (isSuccess: Boolean, messages: List<IMessage>?, errCode: String?) -> Unit
  ) {
    AppMethodBeat.i(98565)
    ContextHolder.instance.imSessionHub?.messageManager?.loadMessageByType(
      sessionId, msgType, LoadMsgCallbackHandler(
        LoadMessagesByTypeCallback(loadCallback), Looper.myLooper()
      )
    )
    AppMethodBeat.o(98565)
  }

  override fun queryMessage(msgId: String, callback: ResultCallback<IMessage>?) {
    AppMethodBeat.i(98563)
    // The callback is passed as is, so it runs on whatever thread the manager uses, unlike
    // sendMessage, which wraps it for the main thread.
    ContextHolder.instance.imSessionHub?.messageManager?.queryMessage(msgId, callback)
    AppMethodBeat.o(98563)
  }

  override fun queryMembers(
    sessionId: String,
    imSessionType: Int,
    msgIds: Array<String>,
    deleteMsgCallback: (isSuccess: Boolean, msgIds: List<String?>, errCode: String?) -> Unit
  ) {
    AppMethodBeat.i(98560)
    // Deletes the given messages remotely with the session type; the result reaches
    // deleteMsgCallback through DeleteMessagesWithTypeCallback.
    ContextHolder.instance.imSessionHub?.messageManager?.deleteRemoteMessage(
      sessionId,
      imSessionType,
      msgIds.copyOf(),
      MsgDeleteCallbackHandler(
        DeleteMessagesWithTypeCallback(deleteMsgCallback),
        Looper.myLooper()
      )
    )
    AppMethodBeat.o(98560)
  }

  override fun queryTeamMembers(
    sessionId: String,
    msgIds: Array<String>,
    deleteMsgCallback: (isSuccess: Boolean, msgIds: List<String?>, errCode: String?) -> Unit
  ) {
    AppMethodBeat.i(98561)
    // Local deletion with no session type; the result reaches deleteMsgCallback through
    // DeleteMessagesCallback.
    ContextHolder.instance.imSessionHub?.messageManager?.deleteLocalMessage(
      sessionId, msgIds.copyOf(), MsgDeleteCallbackHandler(
        DeleteMessagesCallback(deleteMsgCallback), Looper.myLooper()
      )
    )
    AppMethodBeat.o(98561)
  }

  override fun setMuteDuration(
    sessionId: String, time: Int, timeUnit: TimeUnit
  ) {
    AppMethodBeat.i(98583)
    // Deletes local history for the session, with the span given by time in timeUnit.
    ContextHolder.instance.imSessionHub?.messageManager?.deleteLocalHistoryMessage(
      sessionId, time, timeUnit
    )
    AppMethodBeat.o(98583)
  }

  override fun registerListener(sessionId: String, listener: MessageObserver) {
    AppMethodBeat.i(98567)
    // The listener is registered wrapped in a MsgListenerHandler bound to the calling thread's
    // looper.
    ContextHolder.instance.imSessionHub?.messageManager?.addMsgChangeListener(
      sessionId, MsgListenerHandler(listener, Looper.myLooper())
    )
    AppMethodBeat.o(98567)
  }

  override fun setAttachStatus(sessionId: String, msgId: String, attachStatus: Int) {
    AppMethodBeat.i(98578)
    // The attach status travels in the third field of ReadStateInfo alongside the session and
    // message ids.
    val readStateInfo = ReadStateInfo(sessionId, msgId, attachStatus)
    ContextHolder.instance.imSessionHub?.messageManager?.updateMsgAttachStatus(readStateInfo)
    AppMethodBeat.o(98578)
  }

  override fun updateMessageExtension(sessionId: String, msgId: String, content: String?) {
    AppMethodBeat.i(98569)
    // A null content is passed through to the manager.
    ContextHolder.instance.imSessionHub?.messageManager?.updateMsgAttachment(
      sessionId, msgId, content
    )
    AppMethodBeat.o(98569)
  }

  override fun setSessionStatus(sessionId: String, msgId: String, msgSendState: Int) {
    AppMethodBeat.i(98574)
    // Updates the message's send state, not a session-wide status.
    ContextHolder.instance.imSessionHub?.messageManager?.updateSendStatus(sessionId, msgId, msgSendState)
    AppMethodBeat.o(98574)
  }

  override fun setSessionStatusAsync(sessionId: String, msgId: String, msgReadStatus: Int) {
    AppMethodBeat.i(98572)
    // Updates the read state of the single message identified by msgId.
    ContextHolder.instance.imSessionHub?.messageManager?.updateMsgReadState(sessionId, msgId, msgReadStatus)
    AppMethodBeat.o(98572)
  }

  override fun unregisterListener(sessionId: String, listener: MessageObserver) {
    AppMethodBeat.i(98568)
    // Removes the observer whether it was registered as is or wrapped with a looper.
    ContextHolder.instance.imSessionHub?.messageManager?.removeMsgChangeListener(sessionId, listener)
    AppMethodBeat.o(98568)
  }

  override fun insertGroupHistoryMessage(message: IMessage) {
    AppMethodBeat.i(98579)
    ContextHolder.instance.imSessionHub?.messageManager?.insertGroupHistoryMessage(
      message
    )
    AppMethodBeat.o(98579)
  }

  override fun sendCustomNotify(
    msgId: String, newMsgType: Int, newMsgContent: String, sessionId: String, sessionType: Int?
  ) {
    AppMethodBeat.i(98580)
    // Rewrites the stored message with the new type and content; sessionType may be null.
    ContextHolder.instance.imSessionHub?.messageManager?.updateMessage(
      msgId, newMsgType, newMsgContent, sessionId, sessionType
    )
    AppMethodBeat.o(98580)
  }

  // Forwards every result to the wrapped callback on the main thread.
  class SendMessageCallback(private val callback: ResultCallback<Void?>) : ResultCallback<Void?> {
    /**
     * A null exception is forwarded as null; the call returns before the wrapped callback runs.
     */
    override fun onException(exception: Throwable?) {
      AppMethodBeat.i(98522)
      CoroutinePool.runOnMain {
        callback.onException(exception)
      }
      AppMethodBeat.o(98522)
    }

    override fun onSuccess(param: Void?) {
      AppMethodBeat.i(98515)
      CoroutinePool.runOnMain {
        callback.onSuccess(param)
      }
      AppMethodBeat.o(98515)
    }

    override fun onFailed(code: Int) {
      AppMethodBeat.i(98520)
      CoroutinePool.runOnMain {
        callback.onFailed(code)
      }
      AppMethodBeat.o(98520)
    }

  }

  /**
   * Runs the lambda on whatever thread calls it, with no main-thread post; the vararg ids become a
   * List, which is empty when no ids are given.
   */
  class DeleteMessagesCallback(private val callback: (isSuccess: Boolean, msgIds: List<String?>, errCode: String?) -> Unit) :
    MsgDeleteCallback {
    override fun onMsgDeleteCallback(isSuccess: Boolean, vararg msgIds: String, errCode: String?) {
      AppMethodBeat.i(98442)
      callback.invoke(isSuccess, msgIds.toList(), errCode)
      AppMethodBeat.o(98442)
    }

  }

  /**
   * Has the same shape as DeleteMessagesCallback; this class serves the remote delete path with a
   * session type.
   */
  class DeleteMessagesWithTypeCallback(private val callback: (isSuccess: Boolean, msgIds: List<String?>, errCode: String?) -> Unit) :
    MsgDeleteCallback {
    override fun onMsgDeleteCallback(isSuccess: Boolean, vararg msgIds: String, errCode: String?) {
      AppMethodBeat.i(98447)
      callback.invoke(isSuccess, msgIds.toList(), errCode)
      AppMethodBeat.o(98447)
    }

  }

  /**
   * Adapter for queryHistory; the message list is passed on unchanged, including null.
   */
  class LoadMessagesCallback(private val callback: (isSuccess: Boolean, messages: List<IMessage>?, errCode: String?) -> Unit) :
    LoadMsgCallback {
    override fun onLoadMsgCallback(isSuccess: Boolean, messageList: List<IMessage>?, errCode: String?) {
      AppMethodBeat.i(98465)
      callback.invoke(isSuccess, messageList, errCode)
      AppMethodBeat.o(98465)
    }
  }

  /**
   * Adapter for queryRecentMessages, with the same pass-through behaviour as LoadMessagesCallback.
   */
  class LoadMessagesByTypeCallback(private val callback: (isSuccess: Boolean, messages: List<IMessage>?, errCode: String?) -> Unit) :
    LoadMsgCallback {
    override fun onLoadMsgCallback(isSuccess: Boolean, messageList: List<IMessage>?, errCode: String?) {
      AppMethodBeat.i(98471)
      callback.invoke(isSuccess, messageList, errCode)
      AppMethodBeat.o(98471)
    }
  }

  /**
   * The callback may be null; onResult still posts to the main thread, and the post then does
   * nothing.
   */
  class TransferSessionIdCallback(private val callback: ((isSuccess: Boolean) -> Unit)?) : BooleanCallback {
    override fun onResult(isSuccess: Boolean) {
      AppMethodBeat.i(98541)
      CoroutinePool.runOnMain {
        callback?.invoke(isSuccess)
      }
      AppMethodBeat.o(98541)
    }
  }
}
