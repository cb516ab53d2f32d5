/*
 * Bridges the message center's range and bookmark sync calls to MessageSyncCallback listeners,
 * turning each returned page of MessageInstant into HMessageEntity objects tied to the requested
 * session. The bookmark repository and session center are both reached lazily through the
 * ImSessionHub passed in, so neither is looked up until a method first needs it.
 * syncMessagesWithBookmark loads stored bookmarks for the span of a message list and asks for
 * messages inside those time ranges. It then converts the page and trims or deletes the bookmarks
 * through updateBookmarks on a CoroutinePool coroutine before reporting. Every method first offers
 * its arguments to PatchDispatcher and returns at once when that call reports the call as
 * supported.
 */
package com.velvatra.hermes.adapter.manager

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.adapter.session.SessionCenter
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.PageResult
import com.velvatra.hermes.channel.repository.model.TimeRange
import com.velvatra.hermes.comm.threads.CoroutinePool
import com.velvatra.hermes.db.entity.HBookmarkEntity
import com.velvatra.hermes.db.entity.HMessageEntity
import app.bookmark.BookmarkRepository
import app.hermes.log.HermesLogger
import sync.MessageSyncCallback
import app.session.ImSessionHub
import app.session.SessionConverter
import util.CollectionUtils
import im.session.ResultCallback
import kotlinx.coroutines.launch

internal class MessageManagerHelper(connectionAdapter: ImSessionHub) {

    private val logTag: String = "HERMES_sdk_MessageManagerHelper"
    /**
     * Page size passed to syncMessagesWithBookmarks for each bookmark request; syncMessages takes
     * its limit from the caller instead.
     */
    private val bookmarkLimit = 20

    /**
     * Wrapped in lazy so the repository is read from the hub's session center on first use, not at
     * construction.
     */
    private val bookMarkManagerLazy = lazy { connectionAdapter.sessionCenter.bookmarkRepository }
    private val bookMarkManager : BookmarkRepository
        get() = bookMarkManagerLazy.value

    private val sessionCenterLazy = lazy { connectionAdapter.sessionCenter }
    private val sessionCenter: SessionCenter
        get() = sessionCenterLazy.value


    /**
     * When end is true every id in bookmarkIds is deleted; otherwise the send time of the last
     * message in msgList becomes the cut-off for each bookmark in bookmarkList, which
     * syncMessagesWithBookmark builds from the same bookmarks as the ids.
     */
    fun updateBookmarks(end: Boolean, msgList: List<HMessageEntity>?, bookmarkIds: List<Long>, bookmarkList: List<HBookmarkEntity>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(end, msgList, bookmarkIds, bookmarkList), this, false, 6172, 4).isSupported) {
            return
        }
        AppMethodBeat.i(72964);
        if (end) {
            bookMarkManager.deleteBookmarks(*bookmarkIds.toLongArray())
            AppMethodBeat.o(72964);
            return
        }
        // A null msgList, or a last message whose sendTime is not positive, ends the method with
        // every bookmark unchanged.
        val lastMsg = msgList?.let { CollectionUtils.lastOf(it) }
        val endSyncTime = lastMsg?.sendTime ?: 0L
        if (endSyncTime <= 0) {
            AppMethodBeat.o(72964);
            return
        }
        val endBookmarkList = arrayListOf<HBookmarkEntity>()
        // Example with endSyncTime 500: a bookmark beginning at 600 is deleted, one spanning 300
        // to 800 has its endSyncTime cut to 500 and is saved, and one spanning 100 to 400 is left
        // as is.
        bookmarkList.forEach { bookmark ->
            if (bookmark.beginSyncTime >= endSyncTime) {
                bookMarkManager.deleteBookmarks(bookmark.bookmarkId)
            } else if (bookmark.endSyncTime > endSyncTime) {
                // This mutates the passed-in bookmark object, so the caller's list also sees the
                // new end time.
                bookmark.endSyncTime = endSyncTime
                endBookmarkList.add(bookmark)
            }
        }
        if (endBookmarkList.isNotEmpty()) {
            bookMarkManager.saveBookmarks(endBookmarkList)
        }
        AppMethodBeat.o(72964);
    }

    /**
     * Requests up to limit messages of the session between fromTime and endTime and reports
     * through listener.onSynced with a success flag, the converted messages and an end flag.
     */
    fun syncMessages(sessionId: String, imSessionType: Int, fromTime: Long, endTime: Long, limit: Int, listener: MessageSyncCallback) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(sessionId, imSessionType, fromTime, endTime, limit, listener), this, false, 6172, 3).isSupported) {
            return
        }
        AppMethodBeat.i(72961);
        sessionCenter.msgCenter.syncMessagesInRange(sessionId, imSessionType, fromTime, endTime, limit, object : ResultCallback<PageResult<MessageInstant>?> {

            override fun onFailure(t: Throwable?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6168, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(72928);
                HermesLogger.error(logTag, "syncMessage err:" + t)
                // A failure is reported with no messages and the end flag set to true.
                listener.onSynced(false, null, true)
                AppMethodBeat.o(72928);
            }

            override fun onSuccess(instantPage: PageResult<MessageInstant>?) {
                AppMethodBeat.i(72927);
                if (PatchDispatcher.dispatch(arrayOf<Any?>(instantPage), this, false, 6168, 0).isSupported) {
                    AppMethodBeat.o(72927);
                    return
                }
                AppMethodBeat.i(72926);

                val page = instantPage
                // isEnd stays true when the page is null or has no end value; result stays null
                // when the page or its list is null, which the listener sees differently from an
                // empty list.
                var isEnd = true
                var result: ArrayList<HMessageEntity>? = null
                if (page != null) {
                    val messages = page.list
                    if (messages != null) {
                        result = ArrayList(messages.size)
                        messages.forEach {
                            result.add(SessionConverter.toHMessageEntity(it,sessionId,imSessionType))
                        }
                    }
                    isEnd = page.end ?: true
                    HermesLogger.debug(logTag, "syncMessage end:" + page.end + ", count:" + page.list?.size)
                }
                listener.onSynced(true, result, isEnd)
                AppMethodBeat.o(72926);
                AppMethodBeat.o(72927);
            }
        })
        AppMethodBeat.o(72961);
    }

    fun syncMessagesWithBookmark(sessionId: String, imSessionType: Int, msgList: List<HMessageEntity>, syncMsgWithBookmarkListener: MessageSyncCallback) {
        if (PatchDispatcher.dispatch(arrayOf<Any>(sessionId, imSessionType, msgList, syncMsgWithBookmarkListener), this, false, 6172, 2).isSupported) {
            return
        }
        AppMethodBeat.i(72960);
        // first() throws on an empty list, so callers must pass at least one message.
        val firstMsg = msgList.first()
        val from = firstMsg.sendTime

        // With a single message end is 0, so the bookmark query is bounded by 0 and the first
        // message's sendTime.
        val end = if (msgList.size >= 2) msgList.last().sendTime else 0L

        val bookmarkList = bookMarkManager.getBookmarks(sessionId, end, from)
        // No stored bookmark in that span is reported as a success with null messages and the end
        // flag set.
        if (bookmarkList.isEmpty()) {
            syncMsgWithBookmarkListener.onSynced(true, null, true)
            AppMethodBeat.o(72960);
            return
        }

        // Both lists follow the order of bookmarkList, so the same index refers to the same
        // bookmark; bookmarkList itself is reused later by updateBookmarks.
        var bookmarkIds = arrayListOf<Long>()
        var bookmarks = arrayListOf<TimeRange>()
        bookmarkList.forEach { bookmark ->
            bookmarkIds.add(bookmark.bookmarkId)
            bookmarks.add(SessionConverter.toTimeRange(bookmark))
        }


        sessionCenter.msgCenter.syncMessagesWithBookmarks(sessionId, imSessionType, bookmarks, bookmarkLimit, bookmarkIds, object : ResultCallback<PageResult<MessageInstant>?> {

            override fun onFailure(t: Throwable?) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 6171, 1).isSupported) {
                    return
                }
                AppMethodBeat.i(72949);
                syncMsgWithBookmarkListener.onSynced(false, null, true)
                AppMethodBeat.o(72949);
            }

            override fun onSuccess(instantPage: PageResult<MessageInstant>?) {
                AppMethodBeat.i(72948);
                if (PatchDispatcher.dispatch(arrayOf<Any?>(instantPage), this, false, 6171, 0).isSupported) {
                    AppMethodBeat.o(72948);
                    return
                }
                AppMethodBeat.i(72947);
                val page = instantPage
                // Conversion and the bookmark update run inside a coroutine launched in
                // CoroutinePool.scope, so the listener is called from that coroutine rather than
                // directly in onSuccess.
                CoroutinePool.scope.launch {
                    AppMethodBeat.i(72943);
                    var isEnd = true
                    var result: ArrayList<HMessageEntity>? = null
                    if (page != null) {
                        val messages = page.list
                        if (messages != null) {
                            result = ArrayList(messages.size)
                            messages.forEach {
                                result.add(SessionConverter.toHMessageEntity(it, sessionId, imSessionType))
                            }
                        }
                        isEnd = page.end ?: true
                        HermesLogger.debug(logTag, "syncMessage end:" + page.end + ", count:" + page.list?.size)
                    }
                    // Bookmarks are touched only when at least one message came back; an empty or
                    // missing page leaves them as they are even when isEnd is true.
                    if (result != null && result.isNotEmpty()) {
                        updateBookmarks(isEnd, result, bookmarkIds, bookmarkList)
                    }
                    // Called after updateBookmarks, so bookmark changes are already made when the
                    // listener hears of the result.
                    syncMsgWithBookmarkListener.onSynced(true, result, isEnd)
                    AppMethodBeat.o(72943);
                }
                AppMethodBeat.o(72947);
                AppMethodBeat.o(72948);
            }
        })
        AppMethodBeat.o(72960);
    }

}
