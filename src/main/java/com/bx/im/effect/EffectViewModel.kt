/*
 * Turns incoming and history chat messages into visual effects and delivers them to the UI on the
 * main thread. Each enqueued list becomes a Runnable in a queue that runs one at a time:
 * handleMessageList scans the list on an IO thread, emits EffectResult items, and
 * EffectResultObserver posts effect models to resultLiveData. When a scan completes, the next
 * queued list starts, unless the scan produced a poke event or playback was paused, in which case
 * the queue is dropped. EggManager is acquired when the view model is created and released in
 * onCleared.
 */
package com.bx.im.effect

import android.app.Application
import androidx.annotation.WorkerThread
import app.effect.EffectModel
import app.poke.effect.EffectResult
import app.poke.effect.EggManager
import app.poke.effect.MessageExtraProvider
import app.poke.effect.PokeEffectEvent
import com.bx.baseim.extension.session.P2pMsgBxCoinGiftAttachment
import com.bx.baseim.model.UIPattern24Model
import com.bx.baseim.model.UIPattern27Model
import com.bx.baseim.model.UIPattern28Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.im.gift.EffectManager
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.MsgTypeEnum
import io.reactivex.BackpressureStrategy
import java.util.concurrent.ConcurrentLinkedQueue
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber

class EffectViewModel(application: Application) : BXBaseViewModel(application) {
    /**
     * Receives only the effectModel part of each result; poke events end the queue instead of
     * being posted here.
     */
    val resultLiveData = MutableLiveData<EffectModel>()

    private var messageExtraProvider: MessageExtraProvider? = null

    init {
        EggManager.acquire()
    }

    /**
     * Int.MAX_VALUE means history unread has not been seeded yet; the first enqueueHistoryList
     * call replaces it with initHistoryUnread.
     */
    private var unreadCount = Int.MAX_VALUE
    /**
     * True while a scan's Flowable is running; enqueue calls only start the queue head when this
     * is false.
     */
    private var processing = false

    private val pendingTasks: ConcurrentLinkedQueue<Runnable> =
        ConcurrentLinkedQueue<Runnable>()

    /**
     * One instance per scan, so stopped only reflects results from that scan.
     */
    private inner class EffectResultObserver() : DisposableSubscriber<EffectResult>() {
        var stopped: Boolean = false
        override fun onNext(result: EffectResult?) {
            // Any result reaching the UI thread ends the history unread budget, so later history
            // lists are ignored.
            unreadCount = 0
            // When paused, the result is not posted, and the queue is cleared once the scan
            // completes.
            if (!enabled) {
                stopped = true
                return
            }
            result?.effectModel?.let {
                resultLiveData.setValue(it)
            }
            // A poke event makes this the last scan: onComplete discards the remaining queued
            // lists.
            if (result?.pokeEffectEvent != null) {
                stopped = true
            }
        }

        override fun onError(e: Throwable?) {
            // Only clears the flag and does not poll the queue, so the next list waits for the
            // next enqueue call.
            processing = false
        }

        override fun onComplete() {
            processing = false
            if (stopped) {
                pendingTasks.clear()
            } else {
                pendingTasks.poll()?.run()
            }
        }
    }

    /**
     * 入队历史消息列表
     */
    fun enqueueHistoryList(list: List<IMMessageBase>, initHistoryUnread: Int) {
        // Example: initHistoryUnread 30 and two 20-message pages. The first page leaves 10 and is
        // queued, the second leaves -10 and is queued, and a third call resets the budget to 0 and
        // returns.
        if (unreadCount == Int.MAX_VALUE) {
            unreadCount = initHistoryUnread
        }
        if (unreadCount <= 0) {
            unreadCount = 0
            return
        }
        if (list.isEmpty()) {
            return
        }
        unreadCount -= list.size
        pendingTasks.add(Runnable { handleMessageList(list, true) })
        // A running scan will poll the queue itself in onComplete.
        if (processing) {
            return
        }
        pendingTasks.poll()?.run()
    }

    /**
     * 入队消息列表
     */
    fun enqueueMessageList(list: List<IMMessageBase>) {
        if (list.isEmpty()) {
            return
        }
        pendingTasks.add(Runnable { handleMessageList(list) })
        if (processing) {
            return
        }
        pendingTasks.poll()?.run()
    }

    /**
     * 通过文本内容查询特效
     */
    @WorkerThread
    fun findEffectByText(content: String?): PokeEffectEvent? {
        // Empty or null text returns null without querying EggManager.
        if (content == null || content.isEmpty()) {
            return null
        }
        return EggManager.findEffect(content)
    }

    @WorkerThread
    private fun resolveMessageEffect(
        imMessageBase: IMMessageBase,
        consumer: (EffectResult) -> Unit
    ) {
        // Extras are built only for UIPattern28Model attachments, and only when a provider has
        // been set.
        val extras = if (imMessageBase.msgAttachment is UIPattern28Model)
            messageExtraProvider?.buildExtras(imMessageBase) else null
        // A null effect produces no result, so the consumer is called at most once.
        EffectManager.createEffect(imMessageBase, true, extras)?.let {
            consumer(EffectResult(it, null))
        }
    }

    private fun handleMessageList(list: List<IMMessageBase>, receivedOnly: Boolean = false) {
        processing = true
        // Bit flags record which kinds of effect this scan has already handled, so each kind fires
        // at most once per list.
        val tempFlags = 0x0
        val tempTextMessage = 0x1
        val tempGiftMessage = 0x2
        val tempAutoTextMessage = 0x4
        val observer = EffectResultObserver()
        Flowable.create<EffectResult>({ emitter ->
            val resultHandler: (EffectResult) -> Unit = { effectResult ->
                if (!emitter.isCancelled) {
                    emitter.onNext(effectResult)
                }
            }
            var flags = tempFlags
            var effectEvent: PokeEffectEvent? = null
            // Walks from the newest message to the oldest, so the most recent match of each kind
            // wins.
            for (index in list.size - 1 downTo 0) {
                val message = list.getOrNull(index) ?: continue
                if (receivedOnly && !message.isReceived()) {
                    continue
                }
                // Stops early once both the 0x1 and 0x2 bits are set, because nothing further
                // could be emitted.
                if (flags and (tempTextMessage or tempGiftMessage) ==
                    (tempTextMessage or tempGiftMessage)
                ) {
                    break
                }
                // These attachments are resolved right away, and the 0x1 bit keeps later ones from
                // being resolved.
                if (message.msgAttachment is P2pMsgBxCoinGiftAttachment
                    || message.msgAttachment is UIPattern28Model
                ) {
                    if (flags and tempTextMessage == 0) {
                        resolveMessageEffect(message, resultHandler)
                        flags = flags or tempTextMessage
                    }
                } else if (message.isReceived()
                    && message.msgAttachment is UIPattern24Model
                ) {
                    if (flags and tempGiftMessage == 0) {
                        emitGiftEffect(message, resultHandler)
                        flags = flags or tempGiftMessage
                    }
                } else {
                    // Only plain text messages and UIPattern27Model attachments can carry a text
                    // effect.
                    if (message.msgAttachment !is UIPattern27Model
                        && message.imMessage.msgType != MsgTypeEnum.text
                    ) {
                        continue
                    }
                    // A text effect is skipped once a gift effect was emitted or a newer text
                    // match was already found.
                    if (flags and tempGiftMessage != 0 || flags and tempAutoTextMessage != 0) {
                        continue
                    }
                    val pokeEffectEvent = if (message.imMessage.msgType == MsgTypeEnum.text)
                        findEffectByText(message.imMessage.content)
                    else
                        matchAtMentionEffect(message.msgAttachment)
                    // The match is kept and not emitted yet, because an older gift message found
                    // later in the loop still suppresses it.
                    if (pokeEffectEvent != null) {
                        flags = flags or tempAutoTextMessage
                        effectEvent = pokeEffectEvent
                    }
                }
            }
            // For history, any message that yielded an effect also ends the unread budget.
            if (receivedOnly && flags != 0) {
                unreadCount = 0
            }
            // The text effect is emitted only if no gift effect was emitted during the scan.
            if (flags and tempGiftMessage == 0
                && effectEvent != null
            ) {
                resultHandler(EffectResult(null, effectEvent))
            }
            // Completion drives the observer's onComplete, which advances or clears the queue.
            if (!emitter.isCancelled) {
                emitter.onComplete()
            }
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)
        register(observer)
    }

    /**
     * 解析@消息中文本的特效
     */
    private fun matchAtMentionEffect(msgAttachment: MsgAttachment?): PokeEffectEvent? {
        (msgAttachment as? UIPattern27Model)?.let {
            val content = it.patternData?.content
            if (it.patternData == null || content == null) {
                return null
            }
            val atList = it.patternData?.atList
            if (it.patternData == null || atList == null) {
                return null
            }
            try {
                // Checks the text between @ spans. Example: "hi @Bob hello" with a span of 3–7
                // checks "hi", then the tail "hello".
                var startIndex = 0
                for (atMsgInfo in atList) {
                    val atStartIndex = atMsgInfo.spanStart
                    // A span starting at the current position leaves no text before it, so there
                    // is nothing to check.
                    if (atStartIndex > startIndex && atStartIndex < content.length) {
                        content.substring(startIndex, atStartIndex)
                            .trim()
                            .let { string ->
                                findEffectByText(string)?.let { event ->
                                    return event
                                }
                            }
                    }
                    startIndex = atMsgInfo.spanEnd
                }
                // The tail after the last span is checked only when at least two characters
                // remain.
                if (startIndex < content.length - 1) {
                    content.substring(startIndex, content.length)
                        .trim()
                        .let { string ->
                            findEffectByText(string)?.let { event ->
                                return event
                            }
                        }
                }
            } catch (e: Exception) {
                // invalid span ranges yield no effect
            }
        }
        return null
    }

    @WorkerThread
    private fun emitGiftEffect(imMessageBase: IMMessageBase, consumer: (EffectResult) -> Unit) {
        // Callers only pass received UIPattern24Model messages, so this cast matches.
        val giftExtra = imMessageBase.msgAttachment as UIPattern24Model
        giftExtra.patternData?.let {
            // The event is built from the pattern image and the attachment count; with no
            // patternData, nothing is emitted.
            PokeEffectEvent(
                it.image,
                giftExtra.count,
                1,
                null
            )
        }?.let {
            consumer(EffectResult(null, it))
        }
    }

    /**
     * 标记列表为已暂停播放
     */
    fun pause() {
        // The next result delivered to the observer marks its scan as stopped, which clears the
        // queue.
        enabled = false
    }

    /**
     * 重新开启播放
     */
    fun resume() {
        enabled = true
        // Resets the flag so the next enqueue call starts a scan at once, even if an earlier scan
        // has not completed.
        processing = false
    }

    /**
     * Read on the main thread in EffectResultObserver.onNext.
     */
    private var enabled = true

    fun setMessageExtraProvider(provider: MessageExtraProvider?) {
        messageExtraProvider = provider
    }

    override fun onCleared() {
        // Balances the EggManager.acquire call made in init.
        EggManager.release()
        super.onCleared()
    }
}
